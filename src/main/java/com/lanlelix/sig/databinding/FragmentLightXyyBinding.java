/*
 * Binds the fragment_light_xyy layout to eight typed, final fields plus its NestedScrollView root.
 * inflate builds the view tree, optionally adds it to a parent, and then delegates to bind. bind
 * looks up every child by ID before constructing anything, so a returned binding always has all
 * fields set. If any child is missing, bind throws and no binding is created.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.ColorGamutView;
import com.warkiz.widget.IndicatorSeekBar;

public final class FragmentLightXyyBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Assigned once in the constructor; like the other public fields, it is guaranteed non-null
     * because bind checks it first.
     */
    @NonNull
    public final ColorGamutView colorGamutView;

    @NonNull
    public final EditText etColorBlue;

    @NonNull
    public final EditText etColorGreen;

    @NonNull
    public final EditText etColorRed;

    @NonNull
    public final IndicatorSeekBar isbColorBlue;

    @NonNull
    public final IndicatorSeekBar isbColorGreen;

    @NonNull
    public final IndicatorSeekBar isbColorRed;

    @NonNull
    public final RecyclerView rvDefaultColor;

    /**
     * Only bind calls this private constructor, after all eight child views have been found.
     */
    private FragmentLightXyyBinding(@NonNull NestedScrollView rootView,
            @NonNull ColorGamutView colorGamutView, @NonNull EditText etColorBlue,
            @NonNull EditText etColorGreen, @NonNull EditText etColorRed,
            @NonNull IndicatorSeekBar isbColorBlue, @NonNull IndicatorSeekBar isbColorGreen,
            @NonNull IndicatorSeekBar isbColorRed, @NonNull RecyclerView rvDefaultColor) {
        this.rootView = rootView;
        this.colorGamutView = colorGamutView;
        this.etColorBlue = etColorBlue;
        this.etColorGreen = etColorGreen;
        this.etColorRed = etColorRed;
        this.isbColorBlue = isbColorBlue;
        this.isbColorGreen = isbColorGreen;
        this.isbColorRed = isbColorRed;
        this.rvDefaultColor = rvDefaultColor;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLightXyyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLightXyyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot keeps the return value as the inflated root, which bind
        // needs; parent, if non-null, is used here only for layout params.
        View root = inflater.inflate(R.layout.fragment_light_xyy, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLightXyyBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the ID of the lookup that failed is still available
        // after the break.
        int id;
        // Checks run top to bottom, and the first null ends the block. If colorGamutView is
        // absent, id stays R.id.colorGamutView and no other lookup happens, so the message reports
        // only that first gap.
        missingId: {
            id = R.id.colorGamutView;
            ColorGamutView colorGamutView = ViewBindings.findChildViewById(rootView, id);
            if (colorGamutView == null) {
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

            id = R.id.rv_default_color;
            RecyclerView rvDefaultColor = ViewBindings.findChildViewById(rootView, id);
            if (rvDefaultColor == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view; the cast throws ClassCastException
            // if rootView is not a NestedScrollView.
            return new FragmentLightXyyBinding((NestedScrollView) rootView, colorGamutView,
                    etColorBlue, etColorGreen, etColorRed, isbColorBlue, isbColorGreen, isbColorRed,
                    rvDefaultColor);
        }
        // Converts the numeric ID into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
