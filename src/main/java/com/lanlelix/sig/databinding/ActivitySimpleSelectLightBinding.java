/*
 * Binds the simple light selection layout, a LinearLayout root holding a FrameLayout and a
 * TextView, to final public fields. bind checks the FrameLayout first and the TextView second and
 * stops at the first one missing, so only a fully matched layout produces an instance. The two
 * inflate overloads are thin wrappers that inflate the layout and delegate to bind.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ActivitySimpleSelectLightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This class only holds the reference to this container and never changes its contents.
     */
    @NonNull
    public final FrameLayout flSimpleSelectLightActivity;

    @NonNull
    public final TextView tvSimpleSelectLightActivityNext;

    private ActivitySimpleSelectLightBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flSimpleSelectLightActivity,
            @NonNull TextView tvSimpleSelectLightActivityNext) {
        this.rootView = rootView;
        this.flSimpleSelectLightActivity = flSimpleSelectLightActivity;
        this.tvSimpleSelectLightActivityNext = tvSimpleSelectLightActivityNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was passed to bind, not a copy.
        return rootView;
    }

    @NonNull
    public static ActivitySimpleSelectLightBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attachment; the caller places getRoot() into a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySimpleSelectLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_simple_select_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySimpleSelectLightBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with its id still in "id".
        int id;
        missingId: {
            id = R.id.fl_simple_select_light_activity;
            FrameLayout flSimpleSelectLightActivity = ViewBindings.findChildViewById(rootView, id);
            if (flSimpleSelectLightActivity == null) {
                break missingId;
            }

            id = R.id.tv_simple_select_light_activity_next;
            TextView tvSimpleSelectLightActivityNext = ViewBindings.findChildViewById(rootView, id);
            if (tvSimpleSelectLightActivityNext == null) {
                break missingId;
            }

            return new ActivitySimpleSelectLightBinding((LinearLayout) rootView, flSimpleSelectLightActivity,
                    tvSimpleSelectLightActivityNext);
        }
        // Example: with both views absent, the check stops at
        // R.id.fl_simple_select_light_activity, so the message names the FrameLayout and the
        // TextView is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
