/*
 * Wraps the activity_selector_motion_sensor layout, a LinearLayout root with a RecyclerView and a
 * TextView beneath it, in typed fields. The inflate overloads create the tree and give its root to
 * bind. bind confirms that both children exist before building an immutable holder, so callers
 * never see a null field.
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

public final class ActivitySelectorMotionSensorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the root view itself, not a looked-up child, so main and getRoot are the same object.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final RecyclerView rvSelectorMotionSensor;

    @NonNull
    public final TextView tvTestMotionSensorDone;

    private ActivitySelectorMotionSensorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
            @NonNull RecyclerView rvSelectorMotionSensor, @NonNull TextView tvTestMotionSensorDone) {
        this.rootView = rootView;
        this.main = main;
        this.rvSelectorMotionSensor = rvSelectorMotionSensor;
        this.tvTestMotionSensorDone = tvTestMotionSensorDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectorMotionSensorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectorMotionSensorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root for bind. The attach is done
        // separately below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_selector_motion_sensor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectorMotionSensorBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below with its id.
        int id;
        missingId: {
            // Casting first means a root that is not a LinearLayout throws ClassCastException
            // before id is used.
            LinearLayout main = (LinearLayout) rootView;

            // Lookups run in this order, and id keeps the value of the current search. After a
            // break, the message therefore names the first view that was not found, for example
            // rv_selector_motion_sensor if neither view exists.
            id = R.id.rv_selector_motion_sensor;
            RecyclerView rvSelectorMotionSensor = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectorMotionSensor == null) {
                break missingId;
            }

            id = R.id.tv_test_motion_sensor_done;
            TextView tvTestMotionSensorDone = ViewBindings.findChildViewById(rootView, id);
            if (tvTestMotionSensorDone == null) {
                break missingId;
            }

            return new ActivitySelectorMotionSensorBinding((LinearLayout) rootView, main, rvSelectorMotionSensor,
                    tvTestMotionSensorDone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
