/*
 * Gives typed access to the fragment_centre_screen_recyclerview layout, whose root is a
 * DragViewGroup. It also covers the root's four children: a FrameLayout, a RecyclerView, a
 * ScreenSaverFrameLayout and a VpIndicatorView. bind casts the root first, then finds each child
 * by id in field order. It returns one object of final references or throws with the name of the
 * first id not found. Both inflate overloads end in bind.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.gateway.centre.DragViewGroup;
import com.lanlelix.sig.widget.ScreenSaverFrameLayout;
import com.lanlelix.sig.widget.VpIndicatorView;

public final class FragmentCentreScreenRecyclerviewBinding implements ViewBinding {
    @NonNull
    private final DragViewGroup rootView;

    /**
     * The root itself, not a child. bind assigns it and rootView from the same cast, so both point
     * to one object.
     */
    @NonNull
    public final DragViewGroup dragViewGroup;

    @NonNull
    public final FrameLayout flCentreScreen4rv;

    @NonNull
    public final RecyclerView rvCenterScreen;

    @NonNull
    public final ScreenSaverFrameLayout ssflCentreScreen4rv;

    @NonNull
    public final VpIndicatorView vivCentreScreen4rv;

    private FragmentCentreScreenRecyclerviewBinding(@NonNull DragViewGroup rootView,
            @NonNull DragViewGroup dragViewGroup, @NonNull FrameLayout flCentreScreen4rv,
            @NonNull RecyclerView rvCenterScreen, @NonNull ScreenSaverFrameLayout ssflCentreScreen4rv,
            @NonNull VpIndicatorView vivCentreScreen4rv) {
        this.rootView = rootView;
        this.dragViewGroup = dragViewGroup;
        this.flCentreScreen4rv = flCentreScreen4rv;
        this.rvCenterScreen = rvCenterScreen;
        this.ssflCentreScreen4rv = ssflCentreScreen4rv;
        this.vivCentreScreen4rv = vivCentreScreen4rv;
    }

    @Override
    @NonNull
    public DragViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCentreScreenRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root: null parent, no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCentreScreenRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params. addView attaches on request, and throws
        // NullPointerException if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_centre_screen_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCentreScreenRecyclerviewBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type throws ClassCastException
        // before the missing-id check.
        DragViewGroup dragViewGroup = (DragViewGroup) rootView;

        int id;
        // Each null lookup breaks here with id left at the failing id. For example, if only
        // ssfl_centre_screen_4rv is absent, the frame and recycler lookups pass and the indicator
        // is never looked up.
        missingId: {
            id = R.id.fl_centre_screen_4rv;
            FrameLayout flCentreScreen4rv = ViewBindings.findChildViewById(rootView, id);
            if (flCentreScreen4rv == null) {
                break missingId;
            }

            id = R.id.rv_center_screen;
            RecyclerView rvCenterScreen = ViewBindings.findChildViewById(rootView, id);
            if (rvCenterScreen == null) {
                break missingId;
            }

            id = R.id.ssfl_centre_screen_4rv;
            // The custom types are cast on assignment. A view of another class under the id
            // therefore throws ClassCastException rather than the missing-view error.
            ScreenSaverFrameLayout ssflCentreScreen4rv = ViewBindings.findChildViewById(rootView, id);
            if (ssflCentreScreen4rv == null) {
                break missingId;
            }

            id = R.id.viv_centre_screen_4rv;
            VpIndicatorView vivCentreScreen4rv = ViewBindings.findChildViewById(rootView, id);
            if (vivCentreScreen4rv == null) {
                break missingId;
            }

            return new FragmentCentreScreenRecyclerviewBinding((DragViewGroup) rootView, dragViewGroup,
                    flCentreScreen4rv, rvCenterScreen, ssflCentreScreen4rv, vivCentreScreen4rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
