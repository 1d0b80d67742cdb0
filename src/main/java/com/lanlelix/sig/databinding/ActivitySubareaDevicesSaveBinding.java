/*
 * Binds the subarea devices save layout, a LinearLayout root with a RecyclerView and a TextView,
 * to public final fields. Inflation and binding are separate steps: inflate builds the tree, then
 * bind searches below the root for each id in turn. bind refuses to build a partial binding and
 * instead throws with the first missing id's name.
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

public final class ActivitySubareaDevicesSaveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null for the lifetime of the binding, since bind only constructs an instance after this
     * view is found.
     */
    @NonNull
    public final RecyclerView rvSubareaDevices;

    @NonNull
    public final TextView tvSubareaDeviceSave;

    private ActivitySubareaDevicesSaveBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvSubareaDevices, @NonNull TextView tvSubareaDeviceSave) {
        this.rootView = rootView;
        this.rvSubareaDevices = rvSubareaDevices;
        this.tvSubareaDeviceSave = tvSubareaDeviceSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubareaDevicesSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubareaDevicesSaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call and done by addView below, which requires
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_subarea_devices_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubareaDevicesSaveBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with its id still in "id".
        int id;
        missingId: {
            id = R.id.rv_subarea_devices;
            RecyclerView rvSubareaDevices = ViewBindings.findChildViewById(rootView, id);
            if (rvSubareaDevices == null) {
                break missingId;
            }

            id = R.id.tv_subarea_device_save;
            TextView tvSubareaDeviceSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSubareaDeviceSave == null) {
                break missingId;
            }

            return new ActivitySubareaDevicesSaveBinding((LinearLayout) rootView, rvSubareaDevices,
                    tvSubareaDeviceSave);
        }
        // Example: with the RecyclerView absent, the block exits at the first check, id holds
        // R.id.rv_subarea_devices, and the TextView is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
