/*
 * Gives typed access to the simulation gateway layout's two TextViews under a LinearLayout root.
 * inflate produces the view tree, and bind resolves the children by id in declaration order. If a
 * child is missing, bind throws a NullPointerException that names the first unresolved id rather
 * than returning a partial binding.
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

public final class ActivitySimulationGatewayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSimulationGatewayMeshStatus;

    @NonNull
    public final TextView tvSimulationGatewayStart;

    private ActivitySimulationGatewayBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvSimulationGatewayMeshStatus,
            @NonNull TextView tvSimulationGatewayStart) {
        this.rootView = rootView;
        this.tvSimulationGatewayMeshStatus = tvSimulationGatewayMeshStatus;
        this.tvSimulationGatewayStart = tvSimulationGatewayStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySimulationGatewayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySimulationGatewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach even when a parent is given. When attachToParent is
        // true, addView attaches the view instead and needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_simulation_gateway, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySimulationGatewayBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with its id still in "id".
        int id;
        missingId: {
            id = R.id.tv_simulation_gateway_mesh_status;
            TextView tvSimulationGatewayMeshStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSimulationGatewayMeshStatus == null) {
                break missingId;
            }

            id = R.id.tv_simulation_gateway_start;
            // Reached only after the mesh status view was found, so a failure here leaves this id
            // for the error message.
            TextView tvSimulationGatewayStart = ViewBindings.findChildViewById(rootView, id);
            if (tvSimulationGatewayStart == null) {
                break missingId;
            }

            return new ActivitySimulationGatewayBinding((LinearLayout) rootView, tvSimulationGatewayMeshStatus,
                    tvSimulationGatewayStart);
        }
        // getResourceName turns the int id into its package:id/name text, so the exception shows
        // the layout's id name rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
