/*
 * Gives typed access to the dialog_remote_project_list layout: two RecyclerViews, a done text view
 * and the LinearLayout root. bind casts the root first, then finds each child by id. It returns
 * one object of final references, or throws with the name of the first id not found; both inflate
 * overloads end in bind.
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

public final class DialogRemoteProjectListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind assigns both from the one root.
     */
    @NonNull
    public final LinearLayout llRemotePopView;

    @NonNull
    public final RecyclerView rvRemoteNetwork;

    @NonNull
    public final RecyclerView rvRemoteProject;

    @NonNull
    public final TextView tvRemoteSelectorDone;

    private DialogRemoteProjectListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRemotePopView,
            @NonNull RecyclerView rvRemoteNetwork, @NonNull RecyclerView rvRemoteProject,
            @NonNull TextView tvRemoteSelectorDone) {
        this.rootView = rootView;
        this.llRemotePopView = llRemotePopView;
        this.rvRemoteNetwork = rvRemoteNetwork;
        this.rvRemoteProject = rvRemoteProject;
        this.tvRemoteSelectorDone = tvRemoteSelectorDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRemoteProjectListBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root: no parent, not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRemoteProjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_remote_project_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRemoteProjectListBinding bind(@NonNull View rootView) {
        // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
        // before any missing-id check.
        LinearLayout llRemotePopView = (LinearLayout) rootView;

        int id;
        // A break skips the return, and id then still holds the id whose lookup gave null. For
        // example, it holds rv_remote_project when only the network list exists.
        missingId: {
            id = R.id.rv_remote_network;
            RecyclerView rvRemoteNetwork = ViewBindings.findChildViewById(rootView, id);
            if (rvRemoteNetwork == null) {
                break missingId;
            }

            id = R.id.rv_remote_project;
            RecyclerView rvRemoteProject = ViewBindings.findChildViewById(rootView, id);
            if (rvRemoteProject == null) {
                break missingId;
            }

            id = R.id.tv_remote_selector_done;
            TextView tvRemoteSelectorDone = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoteSelectorDone == null) {
                break missingId;
            }

            return new DialogRemoteProjectListBinding((LinearLayout) rootView, llRemotePopView, rvRemoteNetwork,
                    rvRemoteProject, tvRemoteSelectorDone);
        }
        // Turns the int id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
