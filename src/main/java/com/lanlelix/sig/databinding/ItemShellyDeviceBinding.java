/*
 * Binds the item_shelly_device layout to fields for two ImageViews, a RelativeLayout and two
 * TextViews, and also stores the LinearLayout root as llShellyDevice. bind looks up five ids in
 * order, uses the root itself for llShellyDevice, and throws a NullPointerException naming the
 * first id it cannot find. Both inflate methods create the view tree and pass it to bind, which is
 * the only caller of the private constructor.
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
 * ItemShellyDeviceBinding
 */
public final class ItemShellyDeviceBinding implements ViewBinding {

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
     * ivShellyIcon
     */
    @NonNull
    public final ImageView ivShellyIcon;

    /**
     * llShellyDevice
     */
    @NonNull
    public final LinearLayout llShellyDevice;

    /**
     * rlIconRightMore
     */
    @NonNull
    public final RelativeLayout rlIconRightMore;

    /**
     * tvShellyDeviceName
     */
    @NonNull
    public final TextView tvShellyDeviceName;

    /**
     * tvShellyDeviceStatus
     */
    @NonNull
    public final TextView tvShellyDeviceStatus;

    /**
     * ItemShellyDeviceBinding construct
     *
     * @param rootView                  rootView
     * @param ivIconRightMore           ivIconRightMore
     * @param ivShellyIcon              ivShellyIcon
     * @param llShellyDevice            llShellyDevice
     * @param rlIconRightMore           rlIconRightMore
     * @param tvShellyDeviceName        tvShellyDeviceName
     * @param tvShellyDeviceStatus      tvShellyDeviceStatus
     */
    private ItemShellyDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconRightMore, @NonNull ImageView ivShellyIcon, @NonNull LinearLayout llShellyDevice, @NonNull RelativeLayout rlIconRightMore, @NonNull TextView tvShellyDeviceName, @NonNull TextView tvShellyDeviceStatus) {
        // Reached only from bind, with every view non-null and with rootView and llShellyDevice
        // being one object.
        this.rootView = rootView;
        this.ivIconRightMore = ivIconRightMore;
        this.ivShellyIcon = ivShellyIcon;
        this.llShellyDevice = llShellyDevice;
        this.rlIconRightMore = rlIconRightMore;
        this.tvShellyDeviceName = tvShellyDeviceName;
        this.tvShellyDeviceStatus = tvShellyDeviceStatus;
    }

    /**
     * Returns the root, which is also the view held in llShellyDevice.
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
     * @return ItemShellyDeviceBinding
     */
    @NonNull
    public static ItemShellyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @param parent parent
     * @param attachToParent attachToParent
     * @return ItemShellyDeviceBinding
     */
    @NonNull
    public static ItemShellyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; a non-null parent supplies layout params, and attachToParent
        // true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_shelly_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind
     *
     * @param rootView rootView
     * @return ItemShellyDeviceBinding
     */
    @NonNull
    public static ItemShellyDeviceBinding bind(@NonNull View rootView) {

        // Stores the id under lookup so the error after the block can name it.
        int id;
        // A break skips the rest of the block. For instance, if iv_shelly_icon is missing the
        // error names it and rl_icon_right_more is never looked up.
        missingId:
        {
            id = R.id.iv_icon_right_more;
            ImageView ivIconRightMore = ViewBindings.findChildViewById(rootView, id);
            if (ivIconRightMore == null) {
                break missingId;
            }

            id = R.id.iv_shelly_icon;
            ImageView ivShellyIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivShellyIcon == null) {
                break missingId;
            }

            // The root layout itself is the llShellyDevice view
            LinearLayout llShellyDevice = (LinearLayout) rootView;

            // The root cast just above runs first, so after both ImageViews are found, a root that
            // is not a LinearLayout throws ClassCastException rather than the missing-view error.
            id = R.id.rl_icon_right_more;
            RelativeLayout rlIconRightMore = ViewBindings.findChildViewById(rootView, id);
            if (rlIconRightMore == null) {
                break missingId;
            }

            id = R.id.tv_shelly_device_name;
            TextView tvShellyDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvShellyDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_shelly_device_status;
            TextView tvShellyDeviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvShellyDeviceStatus == null) {
                break missingId;
            }

            // Passes the root twice, as rootView and as llShellyDevice, so both fields refer to
            // one view.
            return new ItemShellyDeviceBinding((LinearLayout) rootView, ivIconRightMore, ivShellyIcon, llShellyDevice, rlIconRightMore, tvShellyDeviceName, tvShellyDeviceStatus);
        }
        // Converts the failed id into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
