/*
 * Binds the activity_create_room layout's three required views to immutable typed fields. inflate
 * creates the tree and calls bind. bind looks up each id below the root and returns a binding only
 * if all three are present; otherwise it throws and names the missing id.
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
import com.lanlelix.sig.widget.TextContentTextLL;

public final class ActivityCreateRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nothing in the binding sets an adapter or layout manager on this list; the caller has to
     * supply both.
     */
    @NonNull
    public final RecyclerView rvCreateRoom;

    @NonNull
    public final TextContentTextLL tctllCreateRoomSelectName;

    @NonNull
    public final TextView tvCreateRoomDone;

    /**
     * Private and check-free; bind guarantees the arguments are non-null before calling it.
     */
    private ActivityCreateRoomBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvCreateRoom,
            @NonNull TextContentTextLL tctllCreateRoomSelectName,
            @NonNull TextView tvCreateRoomDone) {
        this.rootView = rootView;
        this.rvCreateRoom = rvCreateRoom;
        this.tctllCreateRoomSelectName = tctllCreateRoomSelectName;
        this.tvCreateRoomDone = tvCreateRoomDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; otherwise addView is called on it.
     */
    @NonNull
    public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent provide layout params without
        // attaching. Attaching happens only through the explicit addView.
        View root = inflater.inflate(R.layout.activity_create_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateRoomBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing id is reported.
        int id;
        // Each failed lookup breaks out with id still set to that view's id, so the code after the
        // block runs only on failure.
        missingId: {
            id = R.id.rv_create_room;
            RecyclerView rvCreateRoom = ViewBindings.findChildViewById(rootView, id);
            if (rvCreateRoom == null) {
                break missingId;
            }

            id = R.id.tctll_create_room_select_name;
            TextContentTextLL tctllCreateRoomSelectName = ViewBindings.findChildViewById(rootView, id);
            if (tctllCreateRoomSelectName == null) {
                break missingId;
            }

            id = R.id.tv_create_room_done;
            TextView tvCreateRoomDone = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateRoomDone == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws after all lookups
            // succeed.
            return new ActivityCreateRoomBinding((LinearLayout) rootView, rvCreateRoom, tctllCreateRoomSelectName, tvCreateRoomDone);
        }
        // Converts the failing int id to its readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
