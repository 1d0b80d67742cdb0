/*
 * Binds the activity_create_net layout's five required views to typed, immutable fields. inflate
 * builds the tree from R.layout.activity_create_net and hands the root to bind. bind either
 * constructs the binding or throws with the name of the first missing id. The layout's root must
 * be a LinearLayout, because bind casts it and getRoot returns it with that type.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;
import com.lanlelix.sig.widget.TextSpinnerLL;
import com.lanlelix.sig.widget.YellowClearEditTextLL;

public final class ActivityCreateNetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BlueTabSelectLinearLayout btsllCreateNet;

    @NonNull
    public final TextSpinnerLL tsllCreateNetSelectProject;

    @NonNull
    public final TextView tvCreateNetEstablish;

    @NonNull
    public final TextView tvCreateNetNewProject;

    /**
     * Last of the five ids checked, so a layout that lacks this view and others reports whichever
     * missing one comes earlier in bind's order.
     */
    @NonNull
    public final YellowClearEditTextLL ycetCreateNetName;

    /**
     * Private, so bind is the only way to obtain an instance; it stores the views it is given
     * without checking them.
     */
    private ActivityCreateNetBinding(@NonNull LinearLayout rootView,
            @NonNull BlueTabSelectLinearLayout btsllCreateNet,
            @NonNull TextSpinnerLL tsllCreateNetSelectProject, @NonNull TextView tvCreateNetEstablish,
            @NonNull TextView tvCreateNetNewProject,
            @NonNull YellowClearEditTextLL ycetCreateNetName) {
        this.rootView = rootView;
        this.btsllCreateNet = btsllCreateNet;
        this.tsllCreateNetSelectProject = tsllCreateNetSelectProject;
        this.tvCreateNetEstablish = tvCreateNetEstablish;
        this.tvCreateNetNewProject = tvCreateNetNewProject;
        this.ycetCreateNetName = ycetCreateNetName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateNetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and its layout params come only from the layout
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateNetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true: the parent only shapes the
        // layout params, and addView below attaches. A null parent with attachToParent true fails
        // at addView.
        View root = inflater.inflate(R.layout.activity_create_net, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateNetBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing id is reported.
        int id;
        // A break jumps past the block with id set to the lookup that failed; the return inside
        // the block is the only success path.
        missingId: {
            id = R.id.btsll_create_net;
            BlueTabSelectLinearLayout btsllCreateNet = ViewBindings.findChildViewById(rootView, id);
            if (btsllCreateNet == null) {
                break missingId;
            }

            id = R.id.tsll_create_net_select_project;
            TextSpinnerLL tsllCreateNetSelectProject = ViewBindings.findChildViewById(rootView, id);
            if (tsllCreateNetSelectProject == null) {
                break missingId;
            }

            id = R.id.tv_create_net_establish;
            TextView tvCreateNetEstablish = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateNetEstablish == null) {
                break missingId;
            }

            id = R.id.tv_create_net_new_project;
            TextView tvCreateNetNewProject = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateNetNewProject == null) {
                break missingId;
            }

            // Example: if ycet_create_net_name is absent, the four lookups above succeed and the
            // thrown message names this id.
            id = R.id.ycet_create_net_name;
            YellowClearEditTextLL ycetCreateNetName = ViewBindings.findChildViewById(rootView, id);
            if (ycetCreateNetName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a LinearLayout.
            return new ActivityCreateNetBinding((LinearLayout) rootView, btsllCreateNet, tsllCreateNetSelectProject, tvCreateNetEstablish, tvCreateNetNewProject, ycetCreateNetName);
        }
        // Turns the numeric id into its package:type/entry name so the exception says which view
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
