/*
 * Holds typed references to the views of the item_send_order layout: a LinearLayout root with a
 * CircleProgressView, an OnlyOneViewGroup and three TextViews. Both inflate overloads end in bind,
 * and bind is the only way to create an instance because the constructor is private. bind looks up
 * every required child by id and returns a binding only when all of them are found. Otherwise it
 * stops at the first missing id in its lookup order and throws a NullPointerException naming that
 * resource. The stored views are final, so a binding stays tied to the one view tree it was built
 * from.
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
import com.lanlelix.sig.widget.CircleProgressView;
import com.lanlelix.sig.widget.OnlyOneViewGroup;

/**
 * ItemSendOrderBinding
 */
public final class ItemSendOrderBinding implements ViewBinding {

    /**
     * rootView
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * cpvItemSendOrder
     */
    @NonNull
    public final CircleProgressView cpvItemSendOrder;

    /**
     * oovgItemSendOrder
     */
    @NonNull
    public final OnlyOneViewGroup oovgItemSendOrder;

    /**
     * tvItemSendOrderName
     */
    @NonNull
    public final TextView tvItemSendOrderName;

    /**
     * tvItemSendOrderRetry
     */
    @NonNull
    public final TextView tvItemSendOrderRetry;

    /**
     * tvItemSendOrderStateStr
     */
    @NonNull
    public final TextView tvItemSendOrderStateStr;

    /**
     * ItemSendOrderBinding construct
     *
     * @param rootView                rootView
     * @param cpvItemSendOrder        cpvItemSendOrder
     * @param oovgItemSendOrder       oovgItemSendOrder
     * @param tvItemSendOrderName     tvItemSendOrderName
     * @param tvItemSendOrderRetry    tvItemSendOrderRetry
     * @param tvItemSendOrderStateStr tvItemSendOrderStateStr
     */
    private ItemSendOrderBinding(@NonNull LinearLayout rootView, @NonNull CircleProgressView cpvItemSendOrder, @NonNull OnlyOneViewGroup oovgItemSendOrder, @NonNull TextView tvItemSendOrderName, @NonNull TextView tvItemSendOrderRetry, @NonNull TextView tvItemSendOrderStateStr) {
        // Only bind calls this constructor, after every lookup has returned a non-null view, so
        // each final field holds a view from the same inflated tree.
        this.rootView = rootView;
        this.cpvItemSendOrder = cpvItemSendOrder;
        this.oovgItemSendOrder = oovgItemSendOrder;
        this.tvItemSendOrderName = tvItemSendOrderName;
        this.tvItemSendOrderRetry = tvItemSendOrderRetry;
        this.tvItemSendOrderStateStr = tvItemSendOrderStateStr;
    }

    /**
     * Returns the LinearLayout that bind cast from its argument, so it is the very view passed to
     * bind or created by inflate.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @return ItemSendOrderBinding
     */
    @NonNull
    public static ItemSendOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached to one.
        return inflate(inflater, null, false);
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @param parent parent
     * @param attachToParent attachToParent
     * @return ItemSendOrderBinding
     */
    @NonNull
    public static ItemSendOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; a non-null parent only supplies layout params for
        // root. When attachToParent is true, parent must be non-null, since addView is called on
        // it directly.
        View root = inflater.inflate(R.layout.item_send_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind
     *
     * @param rootView rootView
     * @return ItemSendOrderBinding
     */
    @NonNull
    public static ItemSendOrderBinding bind(@NonNull View rootView) {

        // id is assigned before each lookup so that, on a break, it still holds the id of the view
        // that was not found.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the exception.
        // The first null lookup wins, so if both the name and retry TextViews are absent the error
        // reports tv_item_send_order_name.
        missingId:
        {
            id = R.id.cpv_item_send_order;
            CircleProgressView cpvItemSendOrder = ViewBindings.findChildViewById(rootView, id);
            if (cpvItemSendOrder == null) {
                break missingId;
            }

            id = R.id.oovg_item_send_order;
            OnlyOneViewGroup oovgItemSendOrder = ViewBindings.findChildViewById(rootView, id);
            if (oovgItemSendOrder == null) {
                break missingId;
            }

            id = R.id.tv_item_send_order_name;
            TextView tvItemSendOrderName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemSendOrderName == null) {
                break missingId;
            }

            id = R.id.tv_item_send_order_retry;
            TextView tvItemSendOrderRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvItemSendOrderRetry == null) {
                break missingId;
            }

            id = R.id.tv_item_send_order_state_str;
            TextView tvItemSendOrderStateStr = ViewBindings.findChildViewById(rootView, id);
            if (tvItemSendOrderStateStr == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type makes
            // bind throw a ClassCastException here.
            return new ItemSendOrderBinding((LinearLayout) rootView, cpvItemSendOrder, oovgItemSendOrder, tvItemSendOrderName, tvItemSendOrderRetry, tvItemSendOrderStateStr);
        }
        // Reached only through one of the breaks above; getResourceName turns the numeric id into
        // a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
