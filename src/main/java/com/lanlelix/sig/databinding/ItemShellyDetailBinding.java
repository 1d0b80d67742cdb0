/*
 * Binds the item_shelly_detail layout to fields for an ImageView, a RelativeLayout and two
 * TextViews; its LinearLayout root also serves as llShellyDetail. bind resolves four ids in order
 * and throws a NullPointerException naming the first one not found. llShellyDetail has no lookup,
 * so it can never cause that error. Both inflate methods produce the tree and hand it to bind, the
 * only place a binding is built.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

/**
 * ItemShellyDetailBinding
 */
public final class ItemShellyDetailBinding implements ViewBinding {

    /**
     * rootView
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * ivIconRightMore
     */
    @NonNull
    public final ImageView ivIconRightMore;

    /**
     * llShellyDetail
     */
    @NonNull
    public final LinearLayout llShellyDetail;

    /**
     * rlIconRightMore
     */
    @NonNull
    public final RelativeLayout rlIconRightMore;

    /**
     * tvShellyDetailContent
     */
    @NonNull
    public final TextView tvShellyDetailContent;

    /**
     * tvShellyDetailTitle
     */
    @NonNull
    public final TextView tvShellyDetailTitle;

    /**
     * ItemShellyDetailBinding construct
     *
     * @param rootView                  rootView
     * @param ivIconRightMore           ivIconRightMore
     * @param llShellyDetail            llShellyDetail
     * @param rlIconRightMore           rlIconRightMore
     * @param tvShellyDetailContent     tvShellyDetailContent
     * @param tvShellyDetailTitle       tvShellyDetailTitle
     */
    private ItemShellyDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconRightMore, @NonNull LinearLayout llShellyDetail, @NonNull RelativeLayout rlIconRightMore, @NonNull TextView tvShellyDetailContent, @NonNull TextView tvShellyDetailTitle) {
        // Invoked only by bind, where rootView and llShellyDetail arrive as the same object.
        this.rootView = rootView;
        this.ivIconRightMore = ivIconRightMore;
        this.llShellyDetail = llShellyDetail;
        this.rlIconRightMore = rlIconRightMore;
        this.tvShellyDetailContent = tvShellyDetailContent;
        this.tvShellyDetailTitle = tvShellyDetailTitle;
    }

    /**
     * Returns the root, which is also the object stored in llShellyDetail.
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
     * @return ItemShellyDetailBinding
     */
    @NonNull
    public static ItemShellyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @param parent parent
     * @param attachToParent attachToParent
     * @return ItemShellyDetailBinding
     */
    @NonNull
    public static ItemShellyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; when attachToParent is true the root is added through
        // parent.addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_shelly_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind
     *
     * @param rootView rootView
     * @return ItemShellyDetailBinding
     */
    @NonNull
    public static ItemShellyDetailBinding bind(@NonNull View rootView) {

        // Holds the id under lookup so the code after the block can name a missing view.
        int id;
        missingId:
        {
            // Checked first, so if iv_icon_right_more is absent the error names it whatever the
            // state of the other three ids.
            id = R.id.iv_icon_right_more;
            ImageView ivIconRightMore = ViewBindings.findChildViewById(rootView, id);
            if (ivIconRightMore == null) {
                break missingId;
            }

            // The root layout itself is the llShellyDetail view
            LinearLayout llShellyDetail = (LinearLayout) rootView;

            // The root cast just above runs before this lookup. Once iv_icon_right_more has been
            // found, a root that is not a LinearLayout throws ClassCastException at that cast,
            // even if later views are missing.
            id = R.id.rl_icon_right_more;
            RelativeLayout rlIconRightMore = ViewBindings.findChildViewById(rootView, id);
            if (rlIconRightMore == null) {
                break missingId;
            }

            id = R.id.tv_shelly_detail_content;
            TextView tvShellyDetailContent = ViewBindings.findChildViewById(rootView, id);
            if (tvShellyDetailContent == null) {
                break missingId;
            }

            id = R.id.tv_shelly_detail_title;
            TextView tvShellyDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShellyDetailTitle == null) {
                break missingId;
            }

            // The root is passed both as rootView and, through llShellyDetail, as a view field, so
            // changes made through either reference affect one view.
            return new ItemShellyDetailBinding((LinearLayout) rootView, ivIconRightMore, llShellyDetail, rlIconRightMore, tvShellyDetailContent, tvShellyDetailTitle);
        }
        // Reached only after a break; converts the failed id to its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
