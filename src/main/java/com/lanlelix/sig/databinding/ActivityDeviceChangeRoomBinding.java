/*
 * Binds the activity_device_change_room layout, whose root is a LinearLayout holding a nested
 * LinearLayout, a RecyclerView and two TextViews. Inflating goes through the three-argument
 * inflate, which always ends in bind. bind resolves the four children by ID, in declaration order,
 * and returns a binding only if every lookup succeeds. The first absent ID stops the process with
 * an exception that names it.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

/**
 * The constructor is private, so the checks in bind are the only way fields get set, and none of
 * them can be null.
 */
public final class ActivityDeviceChangeRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llScanBottom;

    @NonNull
    public final RecyclerView rvDeviceChangeRoom;

    @NonNull
    public final TextView tvDeviceChangeRoomCreate;

    @NonNull
    public final TextView tvDeviceChangeRoomCreateDone;

    private ActivityDeviceChangeRoomBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llScanBottom, @NonNull RecyclerView rvDeviceChangeRoom,
            @NonNull TextView tvDeviceChangeRoomCreate,
            @NonNull TextView tvDeviceChangeRoomCreateDone) {
        this.rootView = rootView;
        this.llScanBottom = llScanBottom;
        this.rvDeviceChangeRoom = rvDeviceChangeRoom;
        this.tvDeviceChangeRoomCreate = tvDeviceChangeRoomCreate;
        this.tvDeviceChangeRoomCreateDone = tvDeviceChangeRoomCreateDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the top LinearLayout of the layout, which is distinct from llScanBottom.
        return rootView;
    }

    @NonNull
    public static ActivityDeviceChangeRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so any layout attributes on the root are
        // dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceChangeRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the root's LayoutParams, and the inflater is told not
        // to attach. Attaching is left to the check below.
        View root = inflater.inflate(R.layout.activity_device_change_room, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or a
            // NullPointerException follows.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceChangeRoomBinding bind(@NonNull View rootView) {
        int id;
        // A break from inside this block skips the constructor and falls through to the throw,
        // with id set to the failing ID.
        missingId: {
            id = R.id.ll_scan_bottom;
            // Returns null when no view below rootView carries this ID, and that null is what
            // triggers the break.
            LinearLayout llScanBottom = ViewBindings.findChildViewById(rootView, id);
            if (llScanBottom == null) {
                break missingId;
            }

            id = R.id.rv_device_change_room;
            RecyclerView rvDeviceChangeRoom = ViewBindings.findChildViewById(rootView, id);
            if (rvDeviceChangeRoom == null) {
                break missingId;
            }

            id = R.id.tv_device_change_room_create;
            TextView tvDeviceChangeRoomCreate = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceChangeRoomCreate == null) {
                break missingId;
            }

            id = R.id.tv_device_change_room_create_done;
            TextView tvDeviceChangeRoomCreateDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceChangeRoomCreateDone == null) {
                break missingId;
            }

            // Reached only after all four lookups succeeded. The cast then requires the root to be
            // a LinearLayout.
            return new ActivityDeviceChangeRoomBinding((LinearLayout) rootView, llScanBottom,
                    rvDeviceChangeRoom, tvDeviceChangeRoomCreate, tvDeviceChangeRoomCreateDone);
        }
        // The message carries the full name, for example
        // "com.lanlelix.sig:id/rv_device_change_room", instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
