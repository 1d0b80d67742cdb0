/*
 * Gives typed access to the fragment_basic_constant_scene layout: nine child widgets and the
 * LinearLayout root. The children are one LinearLayout, two TextSeekBarLL, two TimeTextSeekBarLL,
 * one TextScopeSeekBarLL and three TextSwitchLL. The root is also exposed as
 * llOnBasicConstantContent. Both inflate overloads pass the root to bind, which finds each child
 * by id in field order. bind either returns one object of final references or throws naming the
 * first id not found. Each lookup result is cast on assignment, so the custom seek-bar and switch
 * types must match the views under their ids.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.TextScopeSeekBarLL;
import com.lanlelix.sig.widget.TextSeekBarLL;
import com.lanlelix.sig.widget.TextSwitchLL;
import com.lanlelix.sig.widget.TimeTextSeekBarLL;

public final class FragmentBasicConstantSceneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child LinearLayout that bind looks up; it is checked before every other lookup.
     */
    @NonNull
    public final LinearLayout llBasicConstantLuxOn;

    /**
     * Not a child: bind sets it to the root itself, so this field and getRoot return the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout llOnBasicConstantContent;

    @NonNull
    public final TextSeekBarLL tsbllBasicConstantLux;

    @NonNull
    public final TextSeekBarLL tsbllBasicConstantLuxTolerance;

    @NonNull
    public final TimeTextSeekBarLL tsbllBasicConstantSeekLuxOff;

    @NonNull
    public final TimeTextSeekBarLL tsbllBasicConstantSeekLuxOn;

    @NonNull
    public final TextScopeSeekBarLL tsbllBasicConstantSpeed;

    @NonNull
    public final TextSwitchLL tsbllBasicConstantSwitchFullDimRange;

    @NonNull
    public final TextSwitchLL tsllBasicConstantLuxOff;

    @NonNull
    public final TextSwitchLL tsllBasicConstantLuxOn;

    private FragmentBasicConstantSceneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBasicConstantLuxOn,
            @NonNull LinearLayout llOnBasicConstantContent, @NonNull TextSeekBarLL tsbllBasicConstantLux,
            @NonNull TextSeekBarLL tsbllBasicConstantLuxTolerance,
            @NonNull TimeTextSeekBarLL tsbllBasicConstantSeekLuxOff,
            @NonNull TimeTextSeekBarLL tsbllBasicConstantSeekLuxOn,
            @NonNull TextScopeSeekBarLL tsbllBasicConstantSpeed,
            @NonNull TextSwitchLL tsbllBasicConstantSwitchFullDimRange, @NonNull TextSwitchLL tsllBasicConstantLuxOff,
            @NonNull TextSwitchLL tsllBasicConstantLuxOn) {
        this.rootView = rootView;
        this.llBasicConstantLuxOn = llBasicConstantLuxOn;
        this.llOnBasicConstantContent = llOnBasicConstantContent;
        this.tsbllBasicConstantLux = tsbllBasicConstantLux;
        this.tsbllBasicConstantLuxTolerance = tsbllBasicConstantLuxTolerance;
        this.tsbllBasicConstantSeekLuxOff = tsbllBasicConstantSeekLuxOff;
        this.tsbllBasicConstantSeekLuxOn = tsbllBasicConstantSeekLuxOn;
        this.tsbllBasicConstantSpeed = tsbllBasicConstantSpeed;
        this.tsbllBasicConstantSwitchFullDimRange = tsbllBasicConstantSwitchFullDimRange;
        this.tsllBasicConstantLuxOff = tsllBasicConstantLuxOff;
        this.tsllBasicConstantLuxOn = tsllBasicConstantLuxOn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBasicConstantSceneBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBasicConstantSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params. Attachment happens through addView when
        // requested, which throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.fragment_basic_constant_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBasicConstantSceneBinding bind(@NonNull View rootView) {
        // Records the id being looked up so the message after the block can name the missing one.
        int id;
        missingId: {
            // Checked first, so when this id is missing the throw happens before the root cast
            // below.
            id = R.id.ll_basic_constant_lux_on;
            LinearLayout llBasicConstantLuxOn = ViewBindings.findChildViewById(rootView, id);
            if (llBasicConstantLuxOn == null) {
                break missingId;
            }

            // The root cast sits between lookups. A root that is not a LinearLayout passes the
            // first check and then throws ClassCastException here, before the remaining eight ids
            // are tried.
            LinearLayout llOnBasicConstantContent = (LinearLayout) rootView;

            // The remaining lookups follow field order. If, say, tsbll_basic_constant_speed is
            // absent, the five earlier lookups and the root cast succeed, id stays at the speed id
            // and the three later switches are never looked up.
            id = R.id.tsbll_basic_constant_lux;
            TextSeekBarLL tsbllBasicConstantLux = ViewBindings.findChildViewById(rootView, id);
            if (tsbllBasicConstantLux == null) {
                break missingId;
            }

            id = R.id.tsbll_basic_constant_lux_tolerance;
            TextSeekBarLL tsbllBasicConstantLuxTolerance = ViewBindings.findChildViewById(rootView, id);
            if (tsbllBasicConstantLuxTolerance == null) {
                break missingId;
            }

            id = R.id.tsbll_basic_constant_seek_lux_off;
            TimeTextSeekBarLL tsbllBasicConstantSeekLuxOff = ViewBindings.findChildViewById(rootView, id);
            if (tsbllBasicConstantSeekLuxOff == null) {
                break missingId;
            }

            id = R.id.tsbll_basic_constant_seek_lux_on;
            TimeTextSeekBarLL tsbllBasicConstantSeekLuxOn = ViewBindings.findChildViewById(rootView, id);
            if (tsbllBasicConstantSeekLuxOn == null) {
                break missingId;
            }

            id = R.id.tsbll_basic_constant_speed;
            TextScopeSeekBarLL tsbllBasicConstantSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tsbllBasicConstantSpeed == null) {
                break missingId;
            }

            id = R.id.tsbll_basic_constant_switch_full_dim_range;
            TextSwitchLL tsbllBasicConstantSwitchFullDimRange = ViewBindings.findChildViewById(rootView, id);
            if (tsbllBasicConstantSwitchFullDimRange == null) {
                break missingId;
            }

            id = R.id.tsll_basic_constant_lux_off;
            TextSwitchLL tsllBasicConstantLuxOff = ViewBindings.findChildViewById(rootView, id);
            if (tsllBasicConstantLuxOff == null) {
                break missingId;
            }

            // Last lookup; reaching the return means all nine children were found.
            id = R.id.tsll_basic_constant_lux_on;
            TextSwitchLL tsllBasicConstantLuxOn = ViewBindings.findChildViewById(rootView, id);
            if (tsllBasicConstantLuxOn == null) {
                break missingId;
            }

            // Casts the root again for rootView, so both root fields hold one object.
            return new FragmentBasicConstantSceneBinding((LinearLayout) rootView, llBasicConstantLuxOn,
                    llOnBasicConstantContent, tsbllBasicConstantLux, tsbllBasicConstantLuxTolerance,
                    tsbllBasicConstantSeekLuxOff, tsbllBasicConstantSeekLuxOn, tsbllBasicConstantSpeed,
                    tsbllBasicConstantSwitchFullDimRange, tsllBasicConstantLuxOff, tsllBasicConstantLuxOn);
        }
        // getResourceName turns the recorded id into a package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
