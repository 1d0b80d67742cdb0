/*
 * Binds the item_send_scene_order layout, a LinearLayout root with an OnlyOneViewGroup and two
 * TextViews, to final fields. The inflate methods create the view tree and pass it to bind. bind
 * resolves the three ids in order and either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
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
import com.lanlelix.sig.widget.OnlyOneViewGroup;

/**
 * ItemSendSceneOrderBinding
 */
public final class ItemSendSceneOrderBinding implements ViewBinding {

    /**
     * rootView
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * oovgSendSceneOrder
     */
    @NonNull
    public final OnlyOneViewGroup oovgSendSceneOrder;

    /**
     * tvSendSceneOrderName
     */
    @NonNull
    public final TextView tvSendSceneOrderName;

    /**
     * tvSendSceneOrderStateStr
     */
    @NonNull
    public final TextView tvSendSceneOrderStateStr;

    /**
     * ItemSendSceneOrderBinding construct
     *
     * @param rootView                  rootView
     * @param oovgSendSceneOrder        oovgSendSceneOrder
     * @param tvSendSceneOrderName      tvSendSceneOrderName
     * @param tvSendSceneOrderStateStr  tvSendSceneOrderStateStr
     */
    private ItemSendSceneOrderBinding(@NonNull LinearLayout rootView, @NonNull OnlyOneViewGroup oovgSendSceneOrder, @NonNull TextView tvSendSceneOrderName, @NonNull TextView tvSendSceneOrderStateStr) {
        // Called only from bind, once all three lookups are non-null.
        this.rootView = rootView;
        this.oovgSendSceneOrder = oovgSendSceneOrder;
        this.tvSendSceneOrderName = tvSendSceneOrderName;
        this.tvSendSceneOrderStateStr = tvSendSceneOrderStateStr;
    }

    /**
     * Returns the root cast in bind, the same object that was passed to bind.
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
     * @return ItemSendSceneOrderBinding
     */
    @NonNull
    public static ItemSendSceneOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @param parent parent
     * @param attachToParent attachToParent
     * @return ItemSendSceneOrderBinding
     */
    @NonNull
    public static ItemSendSceneOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false; any attaching is done by parent.addView below, which
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_send_scene_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind
     *
     * @param rootView rootView
     * @return ItemSendSceneOrderBinding
     */
    @NonNull
    public static ItemSendSceneOrderBinding bind(@NonNull View rootView) {

        // Updated before every lookup so that after a break it names the view that was missing.
        int id;
        // A break jumps past the return to the exception. For example, a missing
        // tv_send_scene_order_name is reported even if the state TextView is also absent, because
        // it is checked first.
        missingId:
        {
            id = R.id.oovg_send_scene_order;
            OnlyOneViewGroup oovgSendSceneOrder = ViewBindings.findChildViewById(rootView, id);
            if (oovgSendSceneOrder == null) {
                break missingId;
            }

            id = R.id.tv_send_scene_order_name;
            TextView tvSendSceneOrderName = ViewBindings.findChildViewById(rootView, id);
            if (tvSendSceneOrderName == null) {
                break missingId;
            }

            id = R.id.tv_send_scene_order_state_str;
            TextView tvSendSceneOrderStateStr = ViewBindings.findChildViewById(rootView, id);
            if (tvSendSceneOrderStateStr == null) {
                break missingId;
            }

            // The root must be a LinearLayout, else this cast throws ClassCastException.
            return new ItemSendSceneOrderBinding((LinearLayout) rootView, oovgSendSceneOrder, tvSendSceneOrderName, tvSendSceneOrderStateStr);
        }
        // getResourceName turns the integer id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
