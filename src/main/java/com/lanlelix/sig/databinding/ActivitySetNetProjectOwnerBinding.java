/*
 * Wraps the activity_set_net_project_owner layout, a LinearLayout root holding a RecyclerView and
 * two TextViews, in typed fields. Both inflate overloads create the tree and pass its root to
 * bind. bind looks up the three children in a fixed order and builds an immutable holder only if
 * all are present. Otherwise it throws an exception naming the first missing id.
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

public final class ActivitySetNetProjectOwnerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvProjectOwner;

    /**
     * This field and tvCreateProject are both required. bind throws rather than leave either one
     * null.
     */
    @NonNull
    public final TextView tvChangeProjectDone;

    @NonNull
    public final TextView tvCreateProject;

    /**
     * The constructor is private, so instances come only from bind, after every view has been
     * checked.
     */
    private ActivitySetNetProjectOwnerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvProjectOwner,
            @NonNull TextView tvChangeProjectDone, @NonNull TextView tvCreateProject) {
        this.rootView = rootView;
        this.rvProjectOwner = rvProjectOwner;
        this.tvChangeProjectDone = tvChangeProjectDone;
        this.tvCreateProject = tvCreateProject;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetNetProjectOwnerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and is left detached for
        // the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetNetProjectOwnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's root rather than parent, which is what bind
        // needs. The manual addView that follows needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_set_net_project_owner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetNetProjectOwnerBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below with its id.
        int id;
        missingId: {
            // id holds the id being searched at each step. When rv_project_owner is present but
            // tv_change_project_done is absent, the error names tv_change_project_done and
            // tv_create_project is not searched.
            id = R.id.rv_project_owner;
            RecyclerView rvProjectOwner = ViewBindings.findChildViewById(rootView, id);
            if (rvProjectOwner == null) {
                break missingId;
            }

            id = R.id.tv_change_project_done;
            TextView tvChangeProjectDone = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeProjectDone == null) {
                break missingId;
            }

            id = R.id.tv_create_project;
            TextView tvCreateProject = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateProject == null) {
                break missingId;
            }

            // The cast comes after all lookups succeed, so a root of another type fails here with
            // ClassCastException.
            return new ActivitySetNetProjectOwnerBinding((LinearLayout) rootView, rvProjectOwner, tvChangeProjectDone,
                    tvCreateProject);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
