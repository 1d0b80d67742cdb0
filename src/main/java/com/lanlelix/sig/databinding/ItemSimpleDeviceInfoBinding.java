/*
 * Gives typed access to the item_simple_device_info layout: an ImageView, an inner LinearLayout
 * and two TextViews under a LinearLayout root. The inflate methods create the tree and call bind.
 * bind looks up the four ids in order and builds the binding only when all are found. Otherwise it
 * throws a NullPointerException that names the first missing id.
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
 * ItemSimpleDeviceInfoBinding
 */
public final class ItemSimpleDeviceInfoBinding implements ViewBinding {

    /**
     * rootView
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * ivSimpleDevice
     */
    @NonNull
    public final ImageView ivSimpleDevice;

    /**
     * llSimpleDeviceItem
     */
    @NonNull
    public final LinearLayout llSimpleDeviceItem;

    /**
     * tvSimpleDeviceDes
     */
    @NonNull
    public final TextView tvSimpleDeviceDes;

    /**
     * tvSimpleDeviceName
     */
    @NonNull
    public final TextView tvSimpleDeviceName;

    /**
     * ItemSimpleDeviceInfoBinding construct
     *
     * @param rootView                  rootView
     * @param ivSimpleDevice            ivSimpleDevice
     * @param llSimpleDeviceItem        llSimpleDeviceItem
     * @param tvSimpleDeviceDes         tvSimpleDeviceDes
     * @param tvSimpleDeviceName        tvSimpleDeviceName
     */
    private ItemSimpleDeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSimpleDevice, @NonNull LinearLayout llSimpleDeviceItem, @NonNull TextView tvSimpleDeviceDes, @NonNull TextView tvSimpleDeviceName) {
        // Only bind calls this, with every view already checked.
        this.rootView = rootView;
        this.ivSimpleDevice = ivSimpleDevice;
        this.llSimpleDeviceItem = llSimpleDeviceItem;
        this.tvSimpleDeviceDes = tvSimpleDeviceDes;
        this.tvSimpleDeviceName = tvSimpleDeviceName;
    }

    /**
     * Returns the root cast by bind; llSimpleDeviceItem is looked up by its own id, not taken from
     * the root.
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
     * @return ItemSimpleDeviceInfoBinding
     */
    @NonNull
    public static ItemSimpleDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @param parent parent
     * @param attachToParent attachToParent
     * @return ItemSimpleDeviceInfoBinding
     */
    @NonNull
    public static ItemSimpleDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; parent, when non-null, only supplies layout params, and
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_simple_device_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind
     *
     * @param rootView rootView
     * @return ItemSimpleDeviceInfoBinding
     */
    @NonNull
    public static ItemSimpleDeviceInfoBinding bind(@NonNull View rootView) {

        // Assigned before every lookup so a break leaves the failed id here.
        int id;
        // The first null lookup breaks out. For example, with tv_simple_device_des missing, the
        // message names it and tv_simple_device_name is not searched.
        missingId:
        {
            id = R.id.iv_simple_device;
            ImageView ivSimpleDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivSimpleDevice == null) {
                break missingId;
            }

            id = R.id.ll_simple_device_item;
            LinearLayout llSimpleDeviceItem = ViewBindings.findChildViewById(rootView, id);
            if (llSimpleDeviceItem == null) {
                break missingId;
            }

            id = R.id.tv_simple_device_des;
            TextView tvSimpleDeviceDes = ViewBindings.findChildViewById(rootView, id);
            if (tvSimpleDeviceDes == null) {
                break missingId;
            }

            id = R.id.tv_simple_device_name;
            TextView tvSimpleDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvSimpleDeviceName == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type makes this cast throw
            // ClassCastException.
            return new ItemSimpleDeviceInfoBinding((LinearLayout) rootView, ivSimpleDevice, llSimpleDeviceItem, tvSimpleDeviceDes, tvSimpleDeviceName);
        }
        // Converts the failed id into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
