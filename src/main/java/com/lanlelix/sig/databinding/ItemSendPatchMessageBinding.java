/*
 * Gives typed access to the seven views of the item_send_patch_message layout: an ImageView, two
 * ProgressBars and four TextViews under a LinearLayout root. Callers either inflate the layout
 * through one of the two inflate methods or hand an already inflated tree to bind. Both paths
 * create the binding only inside bind. bind checks the seven ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding never holds a
 * null view.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

/**
 * ItemSendPatchMessageBinding
 */
public final class ItemSendPatchMessageBinding implements ViewBinding {

    /**
     * rootView
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * ivSendSuccess
     */
    @NonNull
    public final ImageView ivSendSuccess;

    /**
     * pbItemSending
     */
    @NonNull
    public final ProgressBar pbItemSending;

    /**
     * pbItemSuccessProgress
     */
    @NonNull
    public final ProgressBar pbItemSuccessProgress;

    /**
     * tvItemErr
     */
    @NonNull
    public final TextView tvItemErr;

    /**
     * tvItemSendRetry
     */
    @NonNull
    public final TextView tvItemSendRetry;

    /**
     * tvItemTip
     */
    @NonNull
    public final TextView tvItemTip;

    /**
     * tvItemTitle
     */
    @NonNull
    public final TextView tvItemTitle;

    /**
     * ItemSendPatchMessageBinding construct
     *
     * @param rootView                rootView
     * @param ivSendSuccess           ivSendSuccess
     * @param pbItemSending           pbItemSending
     * @param pbItemSuccessProgress   pbItemSuccessProgress
     * @param tvItemErr               tvItemErr
     * @param tvItemSendRetry         tvItemSendRetry
     * @param tvItemTip               tvItemTip
     * @param tvItemTitle             tvItemTitle
     */
    private ItemSendPatchMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSendSuccess, @NonNull ProgressBar pbItemSending, @NonNull ProgressBar pbItemSuccessProgress, @NonNull TextView tvItemErr, @NonNull TextView tvItemSendRetry, @NonNull TextView tvItemTip, @NonNull TextView tvItemTitle) {
        // Private, so every instance comes from bind with all seven views already checked; the
        // fields are final and cannot later point at another tree.
        this.rootView = rootView;
        this.ivSendSuccess = ivSendSuccess;
        this.pbItemSending = pbItemSending;
        this.pbItemSuccessProgress = pbItemSuccessProgress;
        this.tvItemErr = tvItemErr;
        this.tvItemSendRetry = tvItemSendRetry;
        this.tvItemTip = tvItemTip;
        this.tvItemTitle = tvItemTitle;
    }

    /**
     * Returns the same LinearLayout object that was passed to bind, for callers that need the
     * top-level view.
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
     * @return ItemSendPatchMessageBinding
     */
    @NonNull
    public static ItemSendPatchMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached view: with a null parent and no attaching, layout params
        // declared on the layout's root tag are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * inflate
     *
     * @param inflater       inflater
     * @param parent         parent
     * @param attachToParent attachToParent
     * @return ItemSendPatchMessageBinding
     */
    @NonNull
    public static ItemSendPatchMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here even when attaching, then adds root by hand, so the returned view is
        // always the inflated root while a non-null parent still supplies layout params.
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_send_patch_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind
     *
     * @param rootView rootView
     * @return ItemSendPatchMessageBinding
     */
    @NonNull
    public static ItemSendPatchMessageBinding bind(@NonNull View rootView) {

        // Holds the id currently being looked up; the code after the block reads it to name the
        // missing view.
        int id;
        // Each break leaves this block with id set to the failing lookup. For example, if
        // ivSendSuccess is found but pbItemSending is not, the exception names pb_item_sending and
        // the later five ids are never checked.
        missingId:
        {
            id = R.id.iv_send_success;
            ImageView ivSendSuccess = ViewBindings.findChildViewById(rootView, id);
            if (ivSendSuccess == null) {
                break missingId;
            }

            id = R.id.pb_item_sending;
            ProgressBar pbItemSending = ViewBindings.findChildViewById(rootView, id);
            if (pbItemSending == null) {
                break missingId;
            }

            id = R.id.pb_item_success_progress;
            ProgressBar pbItemSuccessProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbItemSuccessProgress == null) {
                break missingId;
            }

            id = R.id.tv_item_err;
            TextView tvItemErr = ViewBindings.findChildViewById(rootView, id);
            if (tvItemErr == null) {
                break missingId;
            }

            id = R.id.tv_item_send_retry;
            TextView tvItemSendRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvItemSendRetry == null) {
                break missingId;
            }

            id = R.id.tv_item_tip;
            TextView tvItemTip = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTip == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast needs the root to be a
            // LinearLayout, otherwise a ClassCastException is thrown.
            return new ItemSendPatchMessageBinding((LinearLayout) rootView, ivSendSuccess, pbItemSending, pbItemSuccessProgress, tvItemErr, tvItemSendRetry, tvItemTip, tvItemTitle);
        }
        // Runs only after a break; getResourceName converts the stored id into its resource name,
        // and the NullPointerException carries that name in its message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
