/*
 * Wraps the activity_send_scene_order layout, a LinearLayout root holding one RecyclerView and
 * three TextViews, in typed fields. The inflate overloads build the tree and pass its root to
 * bind. bind requires all four children and returns an immutable holder only when each is found.
 * Otherwise it throws an exception naming the first id that is missing.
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

public final class ActivitySendSceneOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvSendSceneOrder;

    /**
     * This field and the two other TextViews below are all required. bind stops at the first one
     * absent, so none of them is ever null here.
     */
    @NonNull
    public final TextView tvSendSceneOrderDevice;

    @NonNull
    public final TextView tvSendSceneOrderRetry;

    @NonNull
    public final TextView tvSendSceneOrderSave;

    /**
     * The constructor is private, so every instance passes through bind's null checks first.
     */
    private ActivitySendSceneOrderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSendSceneOrder,
            @NonNull TextView tvSendSceneOrderDevice, @NonNull TextView tvSendSceneOrderRetry,
            @NonNull TextView tvSendSceneOrderSave) {
        this.rootView = rootView;
        this.rvSendSceneOrder = rvSendSceneOrder;
        this.tvSendSceneOrderDevice = tvSendSceneOrderDevice;
        this.tvSendSceneOrderRetry = tvSendSceneOrderRetry;
        this.tvSendSceneOrderSave = tvSendSceneOrderSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySendSceneOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no container layout params and the
        // caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySendSceneOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With false, the inflater returns the layout's own root, which is what bind expects. The
        // addView below attaches it and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_send_scene_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySendSceneOrderBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below with its id.
        int id;
        missingId: {
            // Children are searched in the order of the fields, and id keeps the id being
            // searched. If the RecyclerView and tv_send_scene_order_device are found but
            // tv_send_scene_order_retry is not, the error names tv_send_scene_order_retry, and
            // tv_send_scene_order_save is never searched.
            id = R.id.rv_send_scene_order;
            RecyclerView rvSendSceneOrder = ViewBindings.findChildViewById(rootView, id);
            if (rvSendSceneOrder == null) {
                break missingId;
            }

            id = R.id.tv_send_scene_order_device;
            TextView tvSendSceneOrderDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvSendSceneOrderDevice == null) {
                break missingId;
            }

            id = R.id.tv_send_scene_order_retry;
            TextView tvSendSceneOrderRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvSendSceneOrderRetry == null) {
                break missingId;
            }

            id = R.id.tv_send_scene_order_save;
            TextView tvSendSceneOrderSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSendSceneOrderSave == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed. A root that is not a
            // LinearLayout then fails with ClassCastException rather than the missing-id error.
            return new ActivitySendSceneOrderBinding((LinearLayout) rootView, rvSendSceneOrder,
                    tvSendSceneOrderDevice, tvSendSceneOrderRetry, tvSendSceneOrderSave);
        }
        // getResourceName turns the integer id into a package:type/entry string, so the message
        // shows the id's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
