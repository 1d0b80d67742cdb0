/*
 * Wraps the activity_select_wifi layout so that callers reach its views through typed fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind checks that the RecyclerView rv_select_wifi exists, then wraps the root, which is
 * itself a SmartRefreshLayout, in an immutable holder. A missing view or a root of another type
 * stops construction with an exception.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySelectWifiBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView rvSelectWifi;

    /**
     * This is the same object as rootView. bind casts the root instead of looking it up, so this
     * field and getRoot return one view.
     */
    @NonNull
    public final SmartRefreshLayout srlSelectWifi;

    private ActivitySelectWifiBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rvSelectWifi,
            @NonNull SmartRefreshLayout srlSelectWifi) {
        this.rootView = rootView;
        this.rvSelectWifi = rvSelectWifi;
        this.srlSelectWifi = srlSelectWifi;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets parent supply layout params without attaching, and the call then
        // returns the inflated root rather than parent, which is what bind needs. Attaching
        // happens by hand below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_select_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectWifiBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.rv_select_wifi;
            RecyclerView rvSelectWifi = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectWifi == null) {
                break missingId;
            }

            // No id is set for this view, so a root that is not a SmartRefreshLayout fails here
            // with ClassCastException, not with the missing-id message.
            SmartRefreshLayout srlSelectWifi = (SmartRefreshLayout) rootView;

            return new ActivitySelectWifiBinding((SmartRefreshLayout) rootView, rvSelectWifi,
                    srlSelectWifi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
