/*
 * Connects the Shelly Wi-Fi selection layout to typed references: a LinearLayout root with a
 * RecyclerView and a SmartRefreshLayout beneath it. Both inflate overloads end in bind, which
 * finds each child by id in a fixed order and builds an instance only when all are present, so the
 * public fields are never null.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityShellySelectWifiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvShellySelectWifi;

    @NonNull
    public final SmartRefreshLayout srlShellySelectWifi;

    private ActivityShellySelectWifiBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvShellySelectWifi, @NonNull SmartRefreshLayout srlShellySelectWifi) {
        this.rootView = rootView;
        this.rvShellySelectWifi = rvShellySelectWifi;
        this.srlShellySelectWifi = srlShellySelectWifi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShellySelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes have nothing to resolve against, and the
        // view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShellySelectWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed but attachment is always deferred, so the inflater can still build
        // fitting layout params. With attachToParent true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.activity_shelly_select_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShellySelectWifiBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with its id still in "id".
        int id;
        missingId: {
            id = R.id.rv_shelly_select_wifi;
            RecyclerView rvShellySelectWifi = ViewBindings.findChildViewById(rootView, id);
            if (rvShellySelectWifi == null) {
                break missingId;
            }

            id = R.id.srl_shelly_select_wifi;
            SmartRefreshLayout srlShellySelectWifi = ViewBindings.findChildViewById(rootView, id);
            if (srlShellySelectWifi == null) {
                break missingId;
            }

            return new ActivityShellySelectWifiBinding((LinearLayout) rootView, rvShellySelectWifi,
                    srlShellySelectWifi);
        }
        // Example: if the list is found but the refresh layout is not, id still holds
        // R.id.srl_shelly_select_wifi, and its package:id/name form goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
