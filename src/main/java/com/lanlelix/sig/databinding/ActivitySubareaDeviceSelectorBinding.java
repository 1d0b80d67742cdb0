/*
 * Holds typed references for the subarea device selector layout: a RecyclerView and a TextView
 * under a LinearLayout root. bind looks up the RecyclerView first and the TextView second, and
 * builds the immutable binding only when both are found. Otherwise it throws a
 * NullPointerException naming the id that was missing.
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

public final class ActivitySubareaDeviceSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvSubareaDevice;

    @NonNull
    public final TextView tvSubareaDeviceDone;

    private ActivitySubareaDeviceSelectorBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvSubareaDevice, @NonNull TextView tvSubareaDeviceDone) {
        this.rootView = rootView;
        this.rvSubareaDevice = rvSubareaDevice;
        this.tvSubareaDeviceDone = tvSubareaDeviceDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubareaDeviceSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that never attaches, so no parent is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubareaDeviceSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Handing over the parent lets the inflater create layout params suited to it, while false
        // leaves attachment to the check below. With attachToParent true and a null parent,
        // addView throws.
        View root = inflater.inflate(R.layout.activity_subarea_device_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubareaDeviceSelectorBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with its id still in "id".
        int id;
        missingId: {
            id = R.id.rv_subarea_device;
            RecyclerView rvSubareaDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvSubareaDevice == null) {
                break missingId;
            }

            id = R.id.tv_subarea_device_done;
            TextView tvSubareaDeviceDone = ViewBindings.findChildViewById(rootView, id);
            if (tvSubareaDeviceDone == null) {
                break missingId;
            }

            // The root is cast here, so it must be a LinearLayout.
            return new ActivitySubareaDeviceSelectorBinding((LinearLayout) rootView, rvSubareaDevice,
                    tvSubareaDeviceDone);
        }
        // Example: a layout missing only tv_subarea_device_done passes the first check and leaves
        // that id in place, so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
