/*
 * Binds the views of the activity_create_group_emergency_setting layout to typed fields so callers
 * can skip findViewById and casts. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up nine required descendant views by id and either builds the binding or
 * throws, naming the first id it could not find. Instances are immutable after construction.
 * getRoot returns the root that bind cast to FrameLayout, so the layout's root element must be a
 * FrameLayout.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.IconTextLinearLayout;
import com.lanlelix.sig.widget.SubTextAddLinearLayout;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSpinnerLL;

/**
 * Final, and created only through the private constructor, so every instance comes from bind with
 * every field already checked for null.
 */
public final class ActivityCreateGroupEmergencySettingBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed through getRoot with its concrete
     * FrameLayout type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The three IconTextLinearLayout fields are told apart only by their ids. Swapping those ids
     * in the layout would silently swap which field a caller reaches.
     */
    @NonNull
    public final IconTextLinearLayout itllCreateGroupDaliEmergencyExtendTime;

    @NonNull
    public final IconTextLinearLayout itllCreateGroupEmergencyExtendTime;

    @NonNull
    public final IconTextLinearLayout itllCreateGroupEmergencySelfCheckTime;

    /**
     * Nothing here sets an adapter or layout manager on this RecyclerView; code using the binding
     * has to attach them.
     */
    @NonNull
    public final RecyclerView rvCreateGroupEmergencyMonthSetting;

    @NonNull
    public final SubTextAddLinearLayout stallCreateGroupEmergencyHoldTimeSetting;

    @NonNull
    public final TextContentTextLL tctllCreateGroupDaliEmergencyDataTimeMaxTime;

    @NonNull
    public final TextSpinnerLL tspllCreateGroupEmergencyYearCheckEndTime;

    @NonNull
    public final TextSpinnerLL tspllCreateGroupEmergencyYearCheckStartTime;

    @NonNull
    public final TextView tvCreateGroupEmergencyNext;

    /**
     * Only copies its arguments into fields and checks nothing, relying on bind to pass views it
     * has already tested for null.
     */
    private ActivityCreateGroupEmergencySettingBinding(@NonNull FrameLayout rootView,
            @NonNull IconTextLinearLayout itllCreateGroupDaliEmergencyExtendTime,
            @NonNull IconTextLinearLayout itllCreateGroupEmergencyExtendTime,
            @NonNull IconTextLinearLayout itllCreateGroupEmergencySelfCheckTime,
            @NonNull RecyclerView rvCreateGroupEmergencyMonthSetting,
            @NonNull SubTextAddLinearLayout stallCreateGroupEmergencyHoldTimeSetting,
            @NonNull TextContentTextLL tctllCreateGroupDaliEmergencyDataTimeMaxTime,
            @NonNull TextSpinnerLL tspllCreateGroupEmergencyYearCheckEndTime,
            @NonNull TextSpinnerLL tspllCreateGroupEmergencyYearCheckStartTime,
            @NonNull TextView tvCreateGroupEmergencyNext) {
        this.rootView = rootView;
        this.itllCreateGroupDaliEmergencyExtendTime = itllCreateGroupDaliEmergencyExtendTime;
        this.itllCreateGroupEmergencyExtendTime = itllCreateGroupEmergencyExtendTime;
        this.itllCreateGroupEmergencySelfCheckTime = itllCreateGroupEmergencySelfCheckTime;
        this.rvCreateGroupEmergencyMonthSetting = rvCreateGroupEmergencyMonthSetting;
        this.stallCreateGroupEmergencyHoldTimeSetting = stallCreateGroupEmergencyHoldTimeSetting;
        this.tctllCreateGroupDaliEmergencyDataTimeMaxTime = tctllCreateGroupDaliEmergencyDataTimeMaxTime;
        this.tspllCreateGroupEmergencyYearCheckEndTime = tspllCreateGroupEmergencyYearCheckEndTime;
        this.tspllCreateGroupEmergencyYearCheckStartTime = tspllCreateGroupEmergencyYearCheckStartTime;
        this.tvCreateGroupEmergencyNext = tvCreateGroupEmergencyNext;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params derived from a parent and stays
     * detached.
     */
    @NonNull
    public static ActivityCreateGroupEmergencySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is then called on
     * it.
     */
    @NonNull
    public static ActivityCreateGroupEmergencySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params; the
        // explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_create_group_emergency_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether or not the root was attached, a layout that lacks any required id fails inside
        // bind.
        return bind(root);
    }

    @NonNull
    public static ActivityCreateGroupEmergencySettingBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing id is reported.
        int id;
        // Each break leaves id holding the id that was not found. Because success returns from
        // inside the block, the code after it runs only on failure.
        missingId: {
            id = R.id.itll_create_group_dali_emergency_extend_time;
            IconTextLinearLayout itllCreateGroupDaliEmergencyExtendTime = ViewBindings.findChildViewById(rootView, id);
            if (itllCreateGroupDaliEmergencyExtendTime == null) {
                break missingId;
            }

            id = R.id.itll_create_group_emergency_extend_time;
            IconTextLinearLayout itllCreateGroupEmergencyExtendTime = ViewBindings.findChildViewById(rootView, id);
            if (itllCreateGroupEmergencyExtendTime == null) {
                break missingId;
            }

            id = R.id.itll_create_group_emergency_self_check_time;
            IconTextLinearLayout itllCreateGroupEmergencySelfCheckTime = ViewBindings.findChildViewById(rootView, id);
            if (itllCreateGroupEmergencySelfCheckTime == null) {
                break missingId;
            }

            id = R.id.rv_create_group_emergency_month_setting;
            RecyclerView rvCreateGroupEmergencyMonthSetting = ViewBindings.findChildViewById(rootView, id);
            if (rvCreateGroupEmergencyMonthSetting == null) {
                break missingId;
            }

            id = R.id.stall_create_group_emergency_hold_time_setting;
            SubTextAddLinearLayout stallCreateGroupEmergencyHoldTimeSetting = ViewBindings.findChildViewById(rootView, id);
            if (stallCreateGroupEmergencyHoldTimeSetting == null) {
                break missingId;
            }

            id = R.id.tctll_create_group_dali_emergency_data_time_max_time;
            TextContentTextLL tctllCreateGroupDaliEmergencyDataTimeMaxTime = ViewBindings.findChildViewById(rootView, id);
            if (tctllCreateGroupDaliEmergencyDataTimeMaxTime == null) {
                break missingId;
            }

            id = R.id.tspll_create_group_emergency_year_check_end_time;
            TextSpinnerLL tspllCreateGroupEmergencyYearCheckEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tspllCreateGroupEmergencyYearCheckEndTime == null) {
                break missingId;
            }

            id = R.id.tspll_create_group_emergency_year_check_start_time;
            TextSpinnerLL tspllCreateGroupEmergencyYearCheckStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tspllCreateGroupEmergencyYearCheckStartTime == null) {
                break missingId;
            }

            // Example: if only this view is absent, the eight lookups above succeed and id stays
            // at R.id.tv_create_group_emergency_next. The message then ends with that entry's
            // package:id/tv_create_group_emergency_next name.
            id = R.id.tv_create_group_emergency_next;
            TextView tvCreateGroupEmergencyNext = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateGroupEmergencyNext == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a FrameLayout. Any other root type throws
            // ClassCastException, but only after all nine lookups have passed.
            return new ActivityCreateGroupEmergencySettingBinding((FrameLayout) rootView, itllCreateGroupDaliEmergencyExtendTime, itllCreateGroupEmergencyExtendTime, itllCreateGroupEmergencySelfCheckTime, rvCreateGroupEmergencyMonthSetting, stallCreateGroupEmergencyHoldTimeSetting, tctllCreateGroupDaliEmergencyDataTimeMaxTime, tspllCreateGroupEmergencyYearCheckEndTime, tspllCreateGroupEmergencyYearCheckStartTime, tvCreateGroupEmergencyNext);
        }
        // getResourceName turns the int id into its readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
