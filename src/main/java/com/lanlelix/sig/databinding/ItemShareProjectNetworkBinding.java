/*
 * Gives typed access to the item_share_project_network layout: a LinearLayout root holding an
 * ImageView, an inner LinearLayout and two TextViews. Instances are built only by bind, reached
 * directly or through either inflate method. bind finds each child by id in declaration order and
 * throws a NullPointerException naming the first id it cannot find. Unlike the root,
 * llShareNetwork is looked up by its own id rather than taken from the root.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

/**
 * ItemShareProjectNetworkBinding
 */
public final class ItemShareProjectNetworkBinding implements ViewBinding {

    /**
     * rootView
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * ivShareNetworkArrow
     */
    @NonNull
    public final ImageView ivShareNetworkArrow;

    /**
     * llShareNetwork
     */
    @NonNull
    public final LinearLayout llShareNetwork;

    /**
     * tvShareNetworkName
     */
    @NonNull
    public final TextView tvShareNetworkName;

    /**
     * tvShareNetworkPermission
     */
    @NonNull
    public final TextView tvShareNetworkPermission;

    /**
     * ItemShareProjectNetworkBinding construct
     *
     * @param rootView                  rootView
     * @param ivShareNetworkArrow       ivShareNetworkArrow
     * @param llShareNetwork            llShareNetwork
     * @param tvShareNetworkName        tvShareNetworkName
     * @param tvShareNetworkPermission  tvShareNetworkPermission
     */
    private ItemShareProjectNetworkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShareNetworkArrow, @NonNull LinearLayout llShareNetwork, @NonNull TextView tvShareNetworkName, @NonNull TextView tvShareNetworkPermission) {
        // Only bind calls this, after all four lookups have returned views.
        this.rootView = rootView;
        this.ivShareNetworkArrow = ivShareNetworkArrow;
        this.llShareNetwork = llShareNetwork;
        this.tvShareNetworkName = tvShareNetworkName;
        this.tvShareNetworkPermission = tvShareNetworkPermission;
    }

    /**
     * Returns the root cast by bind; llShareNetwork is a separate field found by id, not this
     * object.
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
     * @return ItemShareProjectNetworkBinding
     */
    @NonNull
    public static ItemShareProjectNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @param parent parent
     * @param attachToParent attachToParent
     * @return ItemShareProjectNetworkBinding
     */
    @NonNull
    public static ItemShareProjectNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so root stays the layout's own top view; a non-null parent
        // still gives it layout params. attachToParent true requires parent to be non-null for
        // addView.
        View root = inflater.inflate(R.layout.item_share_project_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind
     *
     * @param rootView rootView
     * @return ItemShareProjectNetworkBinding
     */
    @NonNull
    public static ItemShareProjectNetworkBinding bind(@NonNull View rootView) {

        // Set before each lookup; after a break it holds the id that failed.
        int id;
        // The first failed lookup ends the block. For example, if ll_share_network is missing, the
        // exception names it and the two TextViews are never looked up.
        missingId:
        {
            id = R.id.iv_share_network_arrow;
            ImageView ivShareNetworkArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivShareNetworkArrow == null) {
                break missingId;
            }

            id = R.id.ll_share_network;
            LinearLayout llShareNetwork = ViewBindings.findChildViewById(rootView, id);
            if (llShareNetwork == null) {
                break missingId;
            }

            id = R.id.tv_share_network_name;
            TextView tvShareNetworkName = ViewBindings.findChildViewById(rootView, id);
            if (tvShareNetworkName == null) {
                break missingId;
            }

            id = R.id.tv_share_network_permission;
            TextView tvShareNetworkPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvShareNetworkPermission == null) {
                break missingId;
            }

            // Needs the root to be a LinearLayout; otherwise the cast throws ClassCastException.
            return new ItemShareProjectNetworkBinding((LinearLayout) rootView, ivShareNetworkArrow, llShareNetwork, tvShareNetworkName, tvShareNetworkPermission);
        }
        // Converts the failed id into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
