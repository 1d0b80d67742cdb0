/*
 * Holds typed references to the views of the fragment_light_duv layout, so callers read them as
 * fields instead of looking them up. Either inflate overload creates the layout and hands its root
 * to bind. bind finds each required child by ID, throws at the first one that is absent, and
 * otherwise passes all of them to the private constructor. No field changes after construction,
 * and getRoot returns the same root view that was bound.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.DUVGamutView;
import com.lanlelix.sig.widget.ImageCheckBox;
import com.warkiz.widget.IndicatorSeekBar;

public final class FragmentLightDuvBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Public final fields set once by the constructor; each is known to be non-null because bind
     * checks it before construction.
     */
    @NonNull
    public final DUVGamutView dgvDuv;

    @NonNull
    public final ImageCheckBox icbColorLightOpen;

    @NonNull
    public final IndicatorSeekBar isbColorLightCct;

    @NonNull
    public final IndicatorSeekBar isbColorLightDim;

    @NonNull
    public final IndicatorSeekBar isbColorLightDuv;

    @NonNull
    public final TextView tvColorLightCct;

    @NonNull
    public final TextView tvColorLightDim;

    @NonNull
    public final TextView tvColorLightDuv;

    private FragmentLightDuvBinding(@NonNull NestedScrollView rootView,
            @NonNull DUVGamutView dgvDuv, @NonNull ImageCheckBox icbColorLightOpen,
            @NonNull IndicatorSeekBar isbColorLightCct, @NonNull IndicatorSeekBar isbColorLightDim,
            @NonNull IndicatorSeekBar isbColorLightDuv, @NonNull TextView tvColorLightCct,
            @NonNull TextView tvColorLightDim, @NonNull TextView tvColorLightDuv) {
        this.rootView = rootView;
        this.dgvDuv = dgvDuv;
        this.icbColorLightOpen = icbColorLightOpen;
        this.isbColorLightCct = isbColorLightCct;
        this.isbColorLightDim = isbColorLightDim;
        this.isbColorLightDuv = isbColorLightDuv;
        this.tvColorLightCct = tvColorLightCct;
        this.tvColorLightDim = tvColorLightDim;
        this.tvColorLightDuv = tvColorLightDuv;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLightDuvBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLightDuvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the inflated view rather
        // than parent, which is what bind needs; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_light_duv, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLightDuvBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order and break out of this labeled block at the first null,
        // leaving id set to that view's ID. For example, if dgv_duv is found but
        // icb_color_light_open is not, the exception names icb_color_light_open and no later
        // lookup runs.
        missingId: {
            id = R.id.dgv_duv;
            DUVGamutView dgvDuv = ViewBindings.findChildViewById(rootView, id);
            if (dgvDuv == null) {
                break missingId;
            }

            id = R.id.icb_color_light_open;
            ImageCheckBox icbColorLightOpen = ViewBindings.findChildViewById(rootView, id);
            if (icbColorLightOpen == null) {
                break missingId;
            }

            id = R.id.isb_color_light_cct;
            IndicatorSeekBar isbColorLightCct = ViewBindings.findChildViewById(rootView, id);
            if (isbColorLightCct == null) {
                break missingId;
            }

            id = R.id.isb_color_light_dim;
            IndicatorSeekBar isbColorLightDim = ViewBindings.findChildViewById(rootView, id);
            if (isbColorLightDim == null) {
                break missingId;
            }

            id = R.id.isb_color_light_duv;
            IndicatorSeekBar isbColorLightDuv = ViewBindings.findChildViewById(rootView, id);
            if (isbColorLightDuv == null) {
                break missingId;
            }

            id = R.id.tv_color_light_cct;
            TextView tvColorLightCct = ViewBindings.findChildViewById(rootView, id);
            if (tvColorLightCct == null) {
                break missingId;
            }

            id = R.id.tv_color_light_dim;
            TextView tvColorLightDim = ViewBindings.findChildViewById(rootView, id);
            if (tvColorLightDim == null) {
                break missingId;
            }

            id = R.id.tv_color_light_duv;
            TextView tvColorLightDuv = ViewBindings.findChildViewById(rootView, id);
            if (tvColorLightDuv == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast throws ClassCastException if
            // the bound root is not a NestedScrollView.
            return new FragmentLightDuvBinding((NestedScrollView) rootView, dgvDuv, icbColorLightOpen, isbColorLightCct, isbColorLightDim, isbColorLightDuv, tvColorLightCct, tvColorLightDim, tvColorLightDuv);
        }
        // Turns the numeric ID into its package:type/entry resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
