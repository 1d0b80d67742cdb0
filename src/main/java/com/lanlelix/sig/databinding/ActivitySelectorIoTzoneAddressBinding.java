/*
 * Wraps the activity_selector_io_tzone_address layout, a LinearLayout root holding a RecyclerView
 * and a TextView, in typed fields. inflate builds the tree and passes its root to bind. bind
 * checks both children by id and returns an immutable holder, or throws an exception naming the
 * first id it could not find.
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

public final class ActivitySelectorIoTzoneAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is not a child view. bind stores the root itself here, so main and getRoot refer to the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final RecyclerView rvIotZone;

    @NonNull
    public final TextView tvIotZoneSave;

    /**
     * The constructor is private, so every instance comes from bind with all three views already
     * confirmed non-null.
     */
    private ActivitySelectorIoTzoneAddressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
            @NonNull RecyclerView rvIotZone, @NonNull TextView tvIotZoneSave) {
        this.rootView = rootView;
        this.main = main;
        this.rvIotZone = rvIotZone;
        this.tvIotZoneSave = tvIotZoneSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectorIoTzoneAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectorIoTzoneAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's root instead of parent. The addView below does
        // the attaching, so parent may be null only while attachToParent is false.
        View root = inflater.inflate(R.layout.activity_selector_io_tzone_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectorIoTzoneAddressBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below with its id.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type fails with
            // ClassCastException and never reaches the missing-id message.
            LinearLayout main = (LinearLayout) rootView;

            // rv_iot_zone is checked before tv_iot_zone_save. When both are absent, only
            // rv_iot_zone appears in the error.
            id = R.id.rv_iot_zone;
            RecyclerView rvIotZone = ViewBindings.findChildViewById(rootView, id);
            if (rvIotZone == null) {
                break missingId;
            }

            id = R.id.tv_iot_zone_save;
            TextView tvIotZoneSave = ViewBindings.findChildViewById(rootView, id);
            if (tvIotZoneSave == null) {
                break missingId;
            }

            return new ActivitySelectorIoTzoneAddressBinding((LinearLayout) rootView, main, rvIotZone, tvIotZoneSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
