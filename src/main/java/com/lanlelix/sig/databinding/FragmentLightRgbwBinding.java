/*
 * Wraps the fragment_light_rgbw layout in an object whose final fields point at its fifteen
 * required child views. Control flows from either inflate overload, through optional attachment to
 * a parent, into bind. bind resolves every child by ID in a fixed order and only then calls the
 * private constructor. If any child is missing, no binding is created and a NullPointerException
 * naming that view's resource is thrown instead.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.CustomBrightnessSlideBar;
import com.skydoves.colorpickerview.ColorPickerView;
import com.warkiz.widget.IndicatorSeekBar;

public final class FragmentLightRgbwBinding implements ViewBinding {
    /**
     * The bound root, kept private and reachable only through getRoot, which returns it typed as
     * NestedScrollView rather than View.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The fifteen public fields that follow are assigned only in the constructor and are never
     * null, because bind rejects the layout before construction if any of them is missing.
     */
    @NonNull
    public final CustomBrightnessSlideBar bsbGrayLevel;

    @NonNull
    public final ColorPickerView colorPickerView;

    @NonNull
    public final EditText etColorBlue;

    @NonNull
    public final EditText etColorGreen;

    @NonNull
    public final EditText etColorRed;

    @NonNull
    public final EditText etColorWhite;

    @NonNull
    public final FrameLayout flGrayLevel;

    @NonNull
    public final IndicatorSeekBar isbColorBlue;

    @NonNull
    public final IndicatorSeekBar isbColorGreen;

    @NonNull
    public final IndicatorSeekBar isbColorRed;

    @NonNull
    public final IndicatorSeekBar isbColorWhite;

    @NonNull
    public final LinearLayout llColorTip;

    @NonNull
    public final LinearLayout llColorWhite;

    @NonNull
    public final RecyclerView rvDefaultColor;

    @NonNull
    public final TextView tvColorRgb;

    /**
     * Private, so bind is the only way to build an instance; the arguments must come in the same
     * order as the fields they fill.
     */
    private FragmentLightRgbwBinding(@NonNull NestedScrollView rootView,
            @NonNull CustomBrightnessSlideBar bsbGrayLevel,
            @NonNull ColorPickerView colorPickerView, @NonNull EditText etColorBlue,
            @NonNull EditText etColorGreen, @NonNull EditText etColorRed,
            @NonNull EditText etColorWhite, @NonNull FrameLayout flGrayLevel,
            @NonNull IndicatorSeekBar isbColorBlue, @NonNull IndicatorSeekBar isbColorGreen,
            @NonNull IndicatorSeekBar isbColorRed, @NonNull IndicatorSeekBar isbColorWhite,
            @NonNull LinearLayout llColorTip, @NonNull LinearLayout llColorWhite,
            @NonNull RecyclerView rvDefaultColor, @NonNull TextView tvColorRgb) {
        this.rootView = rootView;
        this.bsbGrayLevel = bsbGrayLevel;
        this.colorPickerView = colorPickerView;
        this.etColorBlue = etColorBlue;
        this.etColorGreen = etColorGreen;
        this.etColorRed = etColorRed;
        this.etColorWhite = etColorWhite;
        this.flGrayLevel = flGrayLevel;
        this.isbColorBlue = isbColorBlue;
        this.isbColorGreen = isbColorGreen;
        this.isbColorRed = isbColorRed;
        this.isbColorWhite = isbColorWhite;
        this.llColorTip = llColorTip;
        this.llColorWhite = llColorWhite;
        this.rvDefaultColor = rvDefaultColor;
        this.tvColorRgb = tvColorRgb;
    }

    /**
     * Covariant override of ViewBinding.getRoot, so callers get the NestedScrollView without
     * casting.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLightRgbwBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent container, so the returned root is detached and carries no
        // layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLightRgbwBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the new layout root itself;
        // attaching is done separately below, so bind receives that root instead of parent.
        View root = inflater.inflate(R.layout.fragment_light_rgbw, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLightRgbwBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so its value survives a break and names the view that
        // was not found.
        int id;
        // Fifteen lookups run in this order, and the first null breaks out, skips every later
        // lookup and leaves id on the failed one. If bsb_gray_level and colorPickerView are found
        // but et_color_blue is not, id equals R.id.et_color_blue and the error names
        // et_color_blue, even if other views are also missing.
        missingId: {
            id = R.id.bsb_gray_level;
            CustomBrightnessSlideBar bsbGrayLevel = ViewBindings.findChildViewById(rootView, id);
            if (bsbGrayLevel == null) {
                break missingId;
            }

            id = R.id.colorPickerView;
            ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerView == null) {
                break missingId;
            }

            id = R.id.et_color_blue;
            EditText etColorBlue = ViewBindings.findChildViewById(rootView, id);
            if (etColorBlue == null) {
                break missingId;
            }

            id = R.id.et_color_green;
            EditText etColorGreen = ViewBindings.findChildViewById(rootView, id);
            if (etColorGreen == null) {
                break missingId;
            }

            id = R.id.et_color_red;
            EditText etColorRed = ViewBindings.findChildViewById(rootView, id);
            if (etColorRed == null) {
                break missingId;
            }

            id = R.id.et_color_white;
            EditText etColorWhite = ViewBindings.findChildViewById(rootView, id);
            if (etColorWhite == null) {
                break missingId;
            }

            id = R.id.fl_gray_level;
            FrameLayout flGrayLevel = ViewBindings.findChildViewById(rootView, id);
            if (flGrayLevel == null) {
                break missingId;
            }

            id = R.id.isb_color_blue;
            IndicatorSeekBar isbColorBlue = ViewBindings.findChildViewById(rootView, id);
            if (isbColorBlue == null) {
                break missingId;
            }

            id = R.id.isb_color_green;
            IndicatorSeekBar isbColorGreen = ViewBindings.findChildViewById(rootView, id);
            if (isbColorGreen == null) {
                break missingId;
            }

            id = R.id.isb_color_red;
            IndicatorSeekBar isbColorRed = ViewBindings.findChildViewById(rootView, id);
            if (isbColorRed == null) {
                break missingId;
            }

            id = R.id.isb_color_white;
            IndicatorSeekBar isbColorWhite = ViewBindings.findChildViewById(rootView, id);
            if (isbColorWhite == null) {
                break missingId;
            }

            id = R.id.ll_color_tip;
            LinearLayout llColorTip = ViewBindings.findChildViewById(rootView, id);
            if (llColorTip == null) {
                break missingId;
            }

            id = R.id.ll_color_white;
            LinearLayout llColorWhite = ViewBindings.findChildViewById(rootView, id);
            if (llColorWhite == null) {
                break missingId;
            }

            id = R.id.rv_default_color;
            RecyclerView rvDefaultColor = ViewBindings.findChildViewById(rootView, id);
            if (rvDefaultColor == null) {
                break missingId;
            }

            id = R.id.tv_color_rgb;
            TextView tvColorRgb = ViewBindings.findChildViewById(rootView, id);
            if (tvColorRgb == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view; the NestedScrollView cast throws
            // ClassCastException for a root of any other type.
            return new FragmentLightRgbwBinding((NestedScrollView) rootView, bsbGrayLevel,
                    colorPickerView, etColorBlue, etColorGreen, etColorRed, etColorWhite,
                    flGrayLevel, isbColorBlue, isbColorGreen, isbColorRed, isbColorWhite, llColorTip,
                    llColorWhite, rvDefaultColor, tvColorRgb);
        }
        // getResourceName maps the failed numeric ID to its package:type/entry name, which is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
