/*
 * Wraps the activity_send_order layout, a LinearLayout root holding one RecyclerView and two
 * TextViews, in typed fields. Both inflate overloads build the tree and pass the root to bind.
 * bind looks up the three children in field order and either returns an immutable holder or throws
 * an exception naming the first missing id.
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

public final class ActivitySendOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvSendOrder;

    /**
     * This field and tvSendOrderSave are both required TextViews. bind fails unless each is
     * present under the root.
     */
    @NonNull
    public final TextView tvSendOrderRetry;

    @NonNull
    public final TextView tvSendOrderSave;

    /**
     * The constructor is private, so instances exist only after bind has checked every view for
     * null.
     */
    private ActivitySendOrderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSendOrder,
            @NonNull TextView tvSendOrderRetry, @NonNull TextView tvSendOrderSave) {
        this.rootView = rootView;
        this.rvSendOrder = rvSendOrder;
        this.tvSendOrderRetry = tvSendOrderRetry;
        this.tvSendOrderSave = tvSendOrderSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySendOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent, so the root has no container layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySendOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With false, the inflater returns the layout's root rather than parent, and bind needs
        // that root. The addView below attaches it and fails if parent is null while
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_send_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySendOrderBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below with its id.
        int id;
        missingId: {
            // id always holds the id being searched, so after a break it names the first missing
            // view. For example, if rv_send_order is found but tv_send_order_retry is not, the
            // error names tv_send_order_retry and tv_send_order_save is never searched.
            id = R.id.rv_send_order;
            RecyclerView rvSendOrder = ViewBindings.findChildViewById(rootView, id);
            if (rvSendOrder == null) {
                break missingId;
            }

            id = R.id.tv_send_order_retry;
            TextView tvSendOrderRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvSendOrderRetry == null) {
                break missingId;
            }

            id = R.id.tv_send_order_save;
            TextView tvSendOrderSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSendOrderSave == null) {
                break missingId;
            }

            // The root is cast only here, after all three lookups succeed. A root that is not a
            // LinearLayout then fails with ClassCastException.
            return new ActivitySendOrderBinding((LinearLayout) rootView, rvSendOrder, tvSendOrderRetry,
                    tvSendOrderSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
