/*
 * Wraps the activity_send_patch_message layout, a LinearLayout root holding a RecyclerView and two
 * TextViews, in typed fields. inflate creates the tree and hands the root to bind. bind stores the
 * root as main, checks the three children in order, and returns an immutable holder or throws an
 * exception naming the first missing id.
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

public final class ActivitySendPatchMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the root itself, not a child, so main and getRoot return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final RecyclerView rvSendNodes;

    @NonNull
    public final TextView tvIgnoreSave;

    @NonNull
    public final TextView tvSendRetry;

    /**
     * The constructor is private, so construction goes through bind, which guarantees that none of
     * these views is null.
     */
    private ActivitySendPatchMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
            @NonNull RecyclerView rvSendNodes, @NonNull TextView tvIgnoreSave, @NonNull TextView tvSendRetry) {
        this.rootView = rootView;
        this.main = main;
        this.rvSendNodes = rvSendNodes;
        this.tvIgnoreSave = tvIgnoreSave;
        this.tvSendRetry = tvSendRetry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySendPatchMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root receives no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySendPatchMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's root for bind, while parent, if given,
        // still supplies layout params. The attach below requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_send_patch_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySendPatchMessageBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below with its id.
        int id;
        missingId: {
            // Casting before any lookup means a root of the wrong type fails with
            // ClassCastException, never with the missing-id message.
            LinearLayout main = (LinearLayout) rootView;

            // The search order is rv_send_nodes, tv_ignore_save, tv_send_retry. id is updated
            // before each search, so the thrown message names whichever of these is missing first.
            id = R.id.rv_send_nodes;
            RecyclerView rvSendNodes = ViewBindings.findChildViewById(rootView, id);
            if (rvSendNodes == null) {
                break missingId;
            }

            id = R.id.tv_ignore_save;
            TextView tvIgnoreSave = ViewBindings.findChildViewById(rootView, id);
            if (tvIgnoreSave == null) {
                break missingId;
            }

            id = R.id.tv_send_retry;
            TextView tvSendRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvSendRetry == null) {
                break missingId;
            }

            return new ActivitySendPatchMessageBinding((LinearLayout) rootView, main, rvSendNodes, tvIgnoreSave,
                    tvSendRetry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
