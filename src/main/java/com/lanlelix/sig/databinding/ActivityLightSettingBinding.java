/*
 * Turns the activity_light_setting layout into one object holding a typed, final reference to the
 * root FrameLayout and to 52 child views, so screen code reads fields instead of calling
 * findViewById. Control enters through either inflate overload, which inflates the layout and may
 * attach it to a parent, and then always goes through bind; bind may also be called directly on a
 * view that is already inflated. bind looks each child up by resource id in a fixed order and
 * returns a binding only when every lookup succeeds; the first absent id stops the search and is
 * reported in a NullPointerException. Every field is final and set exactly once by the private
 * constructor.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;
import com.lanlelix.sig.widget.ImageCheckBox;
import com.lanlelix.sig.widget.InfoTextLL;
import com.lanlelix.sig.widget.RGBTagView;
import com.lanlelix.sig.widget.SigTimeMinuteTextSeekBarLL;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSeekBarLL;
import com.lanlelix.sig.widget.TextSpinnerLL;
import com.lanlelix.sig.widget.TimeTextSeekBarLL;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from the static factories, because the constructor is private, and they hold the very view
 * objects found in the inflated tree, so acting on a field acts on what is on screen.
 */
public final class ActivityLightSettingBinding implements ViewBinding {
    /**
     * Every field from here on is final, non-null once bind returns, and refers to a descendant of
     * rootView found by its own resource id; the declared type must be the class the layout uses
     * for that id, or a superclass of it, otherwise bind fails with a ClassCastException.
     */
    @NonNull
    public final BlueTabSelectLinearLayout btsllLightSettingMotionSensor;
    @NonNull
    public final ImageCheckBox icbLightSettingNodeOpen;
    @NonNull
    public final IndicatorSeekBar isbLightSettingNodeCct;
    @NonNull
    public final IndicatorSeekBar isbLightSettingNodeLight;
    @NonNull
    public final InfoTextLL itllLightSettingMotionSensorTabTitle;
    /**
     * Named with an iv prefix but typed RGBTagView; bind assigns the found view straight to
     * RGBTagView, so the layout's element for iv_home_light_rgb must be that widget or a subclass
     * of it.
     */
    @NonNull
    public final RGBTagView ivHomeLightRgb;
    @NonNull
    public final ImageView ivLightSettingOutManualClose;
    @NonNull
    public final ImageView ivLightSettingOutManualKeep;
    @NonNull
    public final ImageView ivLightSettingOutManualOpen;
    @NonNull
    public final ImageView ivLightSettingRefreshLightMotionSensor;
    /**
     * Typed only as the platform container class, so any LinearLayout subclass the layout declares
     * for these ids also binds.
     */
    @NonNull
    public final LinearLayout llCreateSceneRoomLightContent;
    @NonNull
    public final LinearLayout llLightSettingHandlerTime;
    @NonNull
    public final LinearLayout llLightSettingLightCct;
    @NonNull
    public final LinearLayout llLightSettingMotionSensor;
    @NonNull
    public final LinearLayout llLightSettingMotionSensorBody;
    @NonNull
    public final LinearLayout llLightSettingOutManualClose;
    @NonNull
    public final LinearLayout llLightSettingOutManualKeep;
    @NonNull
    public final LinearLayout llLightSettingOutManualOpen;
    @NonNull
    public final LinearLayout llLightSettingOutSetting;
    @NonNull
    public final LinearLayout llLightSettingSelectScene;
    /**
     * SmartRefreshLayout comes from the scwang refresh library; this class attaches no listeners
     * to it or to any other view, it only keeps the reference.
     */
    @NonNull
    public final SmartRefreshLayout srlLightSetting;
    @NonNull
    public final TextContentTextLL tctllLightSettingCct;
    @NonNull
    public final TextContentTextLL tctllLightSettingCountDown;
    @NonNull
    public final TextContentTextLL tctllLightSettingCustomTime;
    @NonNull
    public final TextContentTextLL tctllLightSettingDailData;
    @NonNull
    public final TextContentTextLL tctllLightSettingLight;
    @NonNull
    public final TextContentTextLL tctllLightSettingMotionSensorT1Scene1;
    @NonNull
    public final TextContentTextLL tctllLightSettingMotionSensorT1Scene2;
    @NonNull
    public final TextContentTextLL tctllLightSettingMotionSensorT2Scene1;
    @NonNull
    public final TextContentTextLL tctllLightSettingMotionSensorT2Scene2;
    @NonNull
    public final TextContentTextLL tctllLightSettingReScene;
    @NonNull
    public final TextContentTextLL tctllPowerConsume;
    @NonNull
    public final TextContentTextLL tctllQueryLightnessCct;
    @NonNull
    public final TextSeekBarLL tsbllLightSettingCustomCct;
    @NonNull
    public final TextSeekBarLL tsbllLightSettingCustomLight;
    @NonNull
    public final TextSpinnerLL tsllLightSettingDaliFunction;
    @NonNull
    public final TextSpinnerLL tsllLightSettingLineLogarithm;
    @NonNull
    public final TextSpinnerLL tsllLightSettingLoadType;
    @NonNull
    public final TextSpinnerLL tsllLightSettingOutAutoWay;
    @NonNull
    public final TextSpinnerLL tsllLightSettingReElectrify;
    @NonNull
    public final TextSpinnerLL tsllLightSettingRgbwType;
    @NonNull
    public final TextSpinnerLL tspllLightSettingMotionSensorAuto;
    @NonNull
    public final TextSpinnerLL tspllLightSettingMotionSensorManualClear;
    @NonNull
    public final SigTimeMinuteTextSeekBarLL ttsbllLightSettingMotionSensorT1FadeOffTime;
    @NonNull
    public final SigTimeMinuteTextSeekBarLL ttsbllLightSettingMotionSensorT1FadeOnTime;
    @NonNull
    public final TimeTextSeekBarLL ttsbllLightSettingMotionSensorT1Time;
    @NonNull
    public final TimeTextSeekBarLL ttsbllLightSettingMotionSensorT2Time;
    /**
     * The TextView fields are held as views only; nothing in this class sets their text.
     */
    @NonNull
    public final TextView tvLightSettingHandlerTime;
    @NonNull
    public final TextView tvLightSettingHandlerTimeBall;
    @NonNull
    public final TextView tvLightSettingNodeName;
    @NonNull
    public final TextView tvLightSettingSave;
    @NonNull
    public final TextView tvLightSettingSelectScene;

    /**
     * Takes the root first and then one argument per field, in the order the fields are declared.
     * bind passes them by position, so two neighbouring parameters of the same type, such as the
     * many TextContentTextLL ones, could be swapped without a compile error and would point fields
     * at the wrong views.
     */
    private ActivityLightSettingBinding(@NonNull FrameLayout rootView,
                                        @NonNull BlueTabSelectLinearLayout btsllLightSettingMotionSensor,
                                        @NonNull ImageCheckBox icbLightSettingNodeOpen,
                                        @NonNull IndicatorSeekBar isbLightSettingNodeCct,
                                        @NonNull IndicatorSeekBar isbLightSettingNodeLight,
                                        @NonNull InfoTextLL itllLightSettingMotionSensorTabTitle,
                                        @NonNull RGBTagView ivHomeLightRgb,
                                        @NonNull ImageView ivLightSettingOutManualClose,
                                        @NonNull ImageView ivLightSettingOutManualKeep,
                                        @NonNull ImageView ivLightSettingOutManualOpen,
                                        @NonNull ImageView ivLightSettingRefreshLightMotionSensor,
                                        @NonNull LinearLayout llCreateSceneRoomLightContent,
                                        @NonNull LinearLayout llLightSettingHandlerTime,
                                        @NonNull LinearLayout llLightSettingLightCct,
                                        @NonNull LinearLayout llLightSettingMotionSensor,
                                        @NonNull LinearLayout llLightSettingMotionSensorBody,
                                        @NonNull LinearLayout llLightSettingOutManualClose,
                                        @NonNull LinearLayout llLightSettingOutManualKeep,
                                        @NonNull LinearLayout llLightSettingOutManualOpen,
                                        @NonNull LinearLayout llLightSettingOutSetting,
                                        @NonNull LinearLayout llLightSettingSelectScene,
                                        @NonNull SmartRefreshLayout srlLightSetting,
                                        @NonNull TextContentTextLL tctllLightSettingCct,
                                        @NonNull TextContentTextLL tctllLightSettingCountDown,
                                        @NonNull TextContentTextLL tctllLightSettingCustomTime,
                                        @NonNull TextContentTextLL tctllLightSettingDailData,
                                        @NonNull TextContentTextLL tctllLightSettingLight,
                                        @NonNull TextContentTextLL tctllLightSettingMotionSensorT1Scene1,
                                        @NonNull TextContentTextLL tctllLightSettingMotionSensorT1Scene2,
                                        @NonNull TextContentTextLL tctllLightSettingMotionSensorT2Scene1,
                                        @NonNull TextContentTextLL tctllLightSettingMotionSensorT2Scene2,
                                        @NonNull TextContentTextLL tctllLightSettingReScene,
                                        @NonNull TextContentTextLL tctllPowerConsume,
                                        @NonNull TextContentTextLL tctllQueryLightnessCct,
                                        @NonNull TextSeekBarLL tsbllLightSettingCustomCct,
                                        @NonNull TextSeekBarLL tsbllLightSettingCustomLight,
                                        @NonNull TextSpinnerLL tsllLightSettingDaliFunction,
                                        @NonNull TextSpinnerLL tsllLightSettingLineLogarithm,
                                        @NonNull TextSpinnerLL tsllLightSettingLoadType,
                                        @NonNull TextSpinnerLL tsllLightSettingOutAutoWay,
                                        @NonNull TextSpinnerLL tsllLightSettingReElectrify,
                                        @NonNull TextSpinnerLL tsllLightSettingRgbwType,
                                        @NonNull TextSpinnerLL tspllLightSettingMotionSensorAuto,
                                        @NonNull TextSpinnerLL tspllLightSettingMotionSensorManualClear,
                                        @NonNull SigTimeMinuteTextSeekBarLL ttsbllLightSettingMotionSensorT1FadeOffTime,
                                        @NonNull SigTimeMinuteTextSeekBarLL ttsbllLightSettingMotionSensorT1FadeOnTime,
                                        @NonNull TimeTextSeekBarLL ttsbllLightSettingMotionSensorT1Time,
                                        @NonNull TimeTextSeekBarLL ttsbllLightSettingMotionSensorT2Time,
                                        @NonNull TextView tvLightSettingHandlerTime,
                                        @NonNull TextView tvLightSettingHandlerTimeBall,
                                        @NonNull TextView tvLightSettingNodeName,
                                        @NonNull TextView tvLightSettingSave,
                                        @NonNull TextView tvLightSettingSelectScene) {
        // The root is stored first; it is what getRoot hands back and the view whose subtree holds
        // every other reference.
        this.rootView = rootView;
        // Each remaining assignment copies one parameter into the field of the same name; no null
        // check is repeated, because bind has already rejected null for every one of them.
        this.btsllLightSettingMotionSensor = btsllLightSettingMotionSensor;
        this.icbLightSettingNodeOpen = icbLightSettingNodeOpen;
        this.isbLightSettingNodeCct = isbLightSettingNodeCct;
        this.isbLightSettingNodeLight = isbLightSettingNodeLight;
        this.itllLightSettingMotionSensorTabTitle = itllLightSettingMotionSensorTabTitle;
        this.ivHomeLightRgb = ivHomeLightRgb;
        this.ivLightSettingOutManualClose = ivLightSettingOutManualClose;
        this.ivLightSettingOutManualKeep = ivLightSettingOutManualKeep;
        this.ivLightSettingOutManualOpen = ivLightSettingOutManualOpen;
        this.ivLightSettingRefreshLightMotionSensor = ivLightSettingRefreshLightMotionSensor;
        this.llCreateSceneRoomLightContent = llCreateSceneRoomLightContent;
        this.llLightSettingHandlerTime = llLightSettingHandlerTime;
        this.llLightSettingLightCct = llLightSettingLightCct;
        this.llLightSettingMotionSensor = llLightSettingMotionSensor;
        this.llLightSettingMotionSensorBody = llLightSettingMotionSensorBody;
        this.llLightSettingOutManualClose = llLightSettingOutManualClose;
        this.llLightSettingOutManualKeep = llLightSettingOutManualKeep;
        this.llLightSettingOutManualOpen = llLightSettingOutManualOpen;
        this.llLightSettingOutSetting = llLightSettingOutSetting;
        this.llLightSettingSelectScene = llLightSettingSelectScene;
        this.srlLightSetting = srlLightSetting;
        this.tctllLightSettingCct = tctllLightSettingCct;
        this.tctllLightSettingCountDown = tctllLightSettingCountDown;
        this.tctllLightSettingCustomTime = tctllLightSettingCustomTime;
        this.tctllLightSettingDailData = tctllLightSettingDailData;
        this.tctllLightSettingLight = tctllLightSettingLight;
        this.tctllLightSettingMotionSensorT1Scene1 = tctllLightSettingMotionSensorT1Scene1;
        this.tctllLightSettingMotionSensorT1Scene2 = tctllLightSettingMotionSensorT1Scene2;
        this.tctllLightSettingMotionSensorT2Scene1 = tctllLightSettingMotionSensorT2Scene1;
        this.tctllLightSettingMotionSensorT2Scene2 = tctllLightSettingMotionSensorT2Scene2;
        this.tctllLightSettingReScene = tctllLightSettingReScene;
        this.tctllPowerConsume = tctllPowerConsume;
        this.tctllQueryLightnessCct = tctllQueryLightnessCct;
        this.tsbllLightSettingCustomCct = tsbllLightSettingCustomCct;
        this.tsbllLightSettingCustomLight = tsbllLightSettingCustomLight;
        this.tsllLightSettingDaliFunction = tsllLightSettingDaliFunction;
        this.tsllLightSettingLineLogarithm = tsllLightSettingLineLogarithm;
        this.tsllLightSettingLoadType = tsllLightSettingLoadType;
        this.tsllLightSettingOutAutoWay = tsllLightSettingOutAutoWay;
        this.tsllLightSettingReElectrify = tsllLightSettingReElectrify;
        this.tsllLightSettingRgbwType = tsllLightSettingRgbwType;
        this.tspllLightSettingMotionSensorAuto = tspllLightSettingMotionSensorAuto;
        this.tspllLightSettingMotionSensorManualClear = tspllLightSettingMotionSensorManualClear;
        this.ttsbllLightSettingMotionSensorT1FadeOffTime = ttsbllLightSettingMotionSensorT1FadeOffTime;
        this.ttsbllLightSettingMotionSensorT1FadeOnTime = ttsbllLightSettingMotionSensorT1FadeOnTime;
        this.ttsbllLightSettingMotionSensorT1Time = ttsbllLightSettingMotionSensorT1Time;
        this.ttsbllLightSettingMotionSensorT2Time = ttsbllLightSettingMotionSensorT2Time;
        this.tvLightSettingHandlerTime = tvLightSettingHandlerTime;
        this.tvLightSettingHandlerTimeBall = tvLightSettingHandlerTimeBall;
        this.tvLightSettingNodeName = tvLightSettingNodeName;
        this.tvLightSettingSave = tvLightSettingSave;
        this.tvLightSettingSelectScene = tvLightSettingSelectScene;
    }

    /**
     * Returns the FrameLayout itself rather than a plain View, narrowing the ViewBinding return
     * type, so callers can pass it to setContentView or add it to a container without a cast.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Kept private and exposed only through getRoot; its FrameLayout type is why bind casts the
     * root view before calling the constructor.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Inflates with no parent and no attachment. With a null parent the inflater has no parent to
     * build LayoutParams from, so the root's layout_width and layout_height are not applied until
     * the view is added to a container.
     */
    @NonNull
    public static ActivityLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds it. parent may be null only
     * when attachToParent is false; with true and a null parent the addView call throws a
     * NullPointerException before bind runs.
     */
    @NonNull
    public static ActivityLightSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // false is passed even when attaching, so inflate returns the layout's own root instead of
        // parent; a non-null parent still lets the inflater create LayoutParams suited to it for
        // that root.
        View root = inflater.inflate(R.layout.activity_light_setting, parent, false);
        if (attachToParent) {
            // Adds root as the last child of parent, keeping the LayoutParams made during
            // inflation. This happens before bind, so if bind then throws, root stays attached to
            // parent.
            parent.addView(root);
        }
        // Both inflate paths share bind for the lookups and for failure handling.
        return bind(root);
    }

    /**
     * Accepts any already-inflated view; it must be a FrameLayout whose descendants include every
     * required id, which are checked in the order of the lookups below.
     */
    @NonNull
    public static ActivityLightSettingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after any break, it still holds the id whose
        // lookup just failed and can be turned into a name at the end.
        int id;
        // Labeled block: each break missingId jumps past the return to the error code at the
        // bottom, so the method either returns a complete binding or reaches the throw; no path
        // returns a partly filled one.
        missingId:
        {
            // Each lookup repeats three steps: record the id, search rootView's children and their
            // subtrees for it, and leave the block on null. Lookups run in alphabetical order of
            // field name, the same order as the fields and constructor parameters, so when two ids
            // are absent the one checked earlier here is reported.
            id = R.id.btsll_light_setting_motion_sensor;
            // findChildViewById is generic in its return type, so the cast to
            // BlueTabSelectLinearLayout happens at this assignment; a view of another class
            // carrying this id throws ClassCastException here, which bypasses the missing-id
            // message.
            BlueTabSelectLinearLayout btsllLightSettingMotionSensor = ViewBindings.findChildViewById(rootView, id);
            if (btsllLightSettingMotionSensor == null) {
                break missingId;
            }

            id = R.id.icb_light_setting_node_open;
            ImageCheckBox icbLightSettingNodeOpen = ViewBindings.findChildViewById(rootView, id);
            if (icbLightSettingNodeOpen == null) {
                break missingId;
            }

            // The Cct and Light seek bars both come from the warkiz IndicatorSeekBar library and
            // share one Java type, so only their ids keep them apart; swapping the two ids in the
            // layout would still compile and bind without error.
            id = R.id.isb_light_setting_node_cct;
            IndicatorSeekBar isbLightSettingNodeCct = ViewBindings.findChildViewById(rootView, id);
            if (isbLightSettingNodeCct == null) {
                break missingId;
            }

            id = R.id.isb_light_setting_node_light;
            IndicatorSeekBar isbLightSettingNodeLight = ViewBindings.findChildViewById(rootView, id);
            if (isbLightSettingNodeLight == null) {
                break missingId;
            }

            id = R.id.itll_light_setting_motion_sensor_tab_title;
            InfoTextLL itllLightSettingMotionSensorTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (itllLightSettingMotionSensorTabTitle == null) {
                break missingId;
            }

            id = R.id.iv_home_light_rgb;
            RGBTagView ivHomeLightRgb = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeLightRgb == null) {
                break missingId;
            }

            // Close, keep and open each have an ImageView here and a LinearLayout further down,
            // six separate ids in all, and any one of them missing stops binding.
            id = R.id.iv_light_setting_out_manual_close;
            ImageView ivLightSettingOutManualClose = ViewBindings.findChildViewById(rootView, id);
            if (ivLightSettingOutManualClose == null) {
                break missingId;
            }

            id = R.id.iv_light_setting_out_manual_keep;
            ImageView ivLightSettingOutManualKeep = ViewBindings.findChildViewById(rootView, id);
            if (ivLightSettingOutManualKeep == null) {
                break missingId;
            }

            id = R.id.iv_light_setting_out_manual_open;
            ImageView ivLightSettingOutManualOpen = ViewBindings.findChildViewById(rootView, id);
            if (ivLightSettingOutManualOpen == null) {
                break missingId;
            }

            id = R.id.iv_light_setting_refresh_light_motion_sensor;
            ImageView ivLightSettingRefreshLightMotionSensor = ViewBindings.findChildViewById(rootView, id);
            if (ivLightSettingRefreshLightMotionSensor == null) {
                break missingId;
            }

            // llCreateSceneRoomLightContent sits among the light-setting containers only because
            // of alphabetical order; its id must still be present in this layout like every other.
            id = R.id.ll_create_scene_room_light_content;
            LinearLayout llCreateSceneRoomLightContent = ViewBindings.findChildViewById(rootView, id);
            if (llCreateSceneRoomLightContent == null) {
                break missingId;
            }

            id = R.id.ll_light_setting_handler_time;
            LinearLayout llLightSettingHandlerTime = ViewBindings.findChildViewById(rootView, id);
            if (llLightSettingHandlerTime == null) {
                break missingId;
            }

            id = R.id.ll_light_setting_light_cct;
            LinearLayout llLightSettingLightCct = ViewBindings.findChildViewById(rootView, id);
            if (llLightSettingLightCct == null) {
                break missingId;
            }

            id = R.id.ll_light_setting_motion_sensor;
            LinearLayout llLightSettingMotionSensor = ViewBindings.findChildViewById(rootView, id);
            if (llLightSettingMotionSensor == null) {
                break missingId;
            }

            id = R.id.ll_light_setting_motion_sensor_body;
            LinearLayout llLightSettingMotionSensorBody = ViewBindings.findChildViewById(rootView, id);
            if (llLightSettingMotionSensorBody == null) {
                break missingId;
            }

            id = R.id.ll_light_setting_out_manual_close;
            LinearLayout llLightSettingOutManualClose = ViewBindings.findChildViewById(rootView, id);
            if (llLightSettingOutManualClose == null) {
                break missingId;
            }

            id = R.id.ll_light_setting_out_manual_keep;
            LinearLayout llLightSettingOutManualKeep = ViewBindings.findChildViewById(rootView, id);
            if (llLightSettingOutManualKeep == null) {
                break missingId;
            }

            id = R.id.ll_light_setting_out_manual_open;
            LinearLayout llLightSettingOutManualOpen = ViewBindings.findChildViewById(rootView, id);
            if (llLightSettingOutManualOpen == null) {
                break missingId;
            }

            id = R.id.ll_light_setting_out_setting;
            LinearLayout llLightSettingOutSetting = ViewBindings.findChildViewById(rootView, id);
            if (llLightSettingOutSetting == null) {
                break missingId;
            }

            id = R.id.ll_light_setting_select_scene;
            LinearLayout llLightSettingSelectScene = ViewBindings.findChildViewById(rootView, id);
            if (llLightSettingSelectScene == null) {
                break missingId;
            }

            // The refresh layout is looked up among the descendants, so it cannot be the root
            // itself; the root is the FrameLayout that is cast at the end.
            id = R.id.srl_light_setting;
            SmartRefreshLayout srlLightSetting = ViewBindings.findChildViewById(rootView, id);
            if (srlLightSetting == null) {
                break missingId;
            }

            id = R.id.tctll_light_setting_cct;
            TextContentTextLL tctllLightSettingCct = ViewBindings.findChildViewById(rootView, id);
            if (tctllLightSettingCct == null) {
                break missingId;
            }

            id = R.id.tctll_light_setting_count_down;
            TextContentTextLL tctllLightSettingCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tctllLightSettingCountDown == null) {
                break missingId;
            }

            id = R.id.tctll_light_setting_custom_time;
            TextContentTextLL tctllLightSettingCustomTime = ViewBindings.findChildViewById(rootView, id);
            if (tctllLightSettingCustomTime == null) {
                break missingId;
            }

            // This id is spelled in camel case, unlike its snake_case neighbours, so the layout
            // must declare exactly tctllLightSettingDailData; searching the layout for a
            // snake_case form of the name will not find it.
            id = R.id.tctllLightSettingDailData;
            TextContentTextLL tctllLightSettingDailData = ViewBindings.findChildViewById(rootView, id);
            if (tctllLightSettingDailData == null) {
                break missingId;
            }

            id = R.id.tctll_light_setting_light;
            TextContentTextLL tctllLightSettingLight = ViewBindings.findChildViewById(rootView, id);
            if (tctllLightSettingLight == null) {
                break missingId;
            }

            id = R.id.tctll_light_setting_motion_sensor_t1_scene_1;
            TextContentTextLL tctllLightSettingMotionSensorT1Scene1 = ViewBindings.findChildViewById(rootView, id);
            if (tctllLightSettingMotionSensorT1Scene1 == null) {
                break missingId;
            }

            id = R.id.tctll_light_setting_motion_sensor_t1_scene_2;
            TextContentTextLL tctllLightSettingMotionSensorT1Scene2 = ViewBindings.findChildViewById(rootView, id);
            if (tctllLightSettingMotionSensorT1Scene2 == null) {
                break missingId;
            }

            id = R.id.tctll_light_setting_motion_sensor_t2_scene_1;
            TextContentTextLL tctllLightSettingMotionSensorT2Scene1 = ViewBindings.findChildViewById(rootView, id);
            if (tctllLightSettingMotionSensorT2Scene1 == null) {
                break missingId;
            }

            id = R.id.tctll_light_setting_motion_sensor_t2_scene_2;
            TextContentTextLL tctllLightSettingMotionSensorT2Scene2 = ViewBindings.findChildViewById(rootView, id);
            if (tctllLightSettingMotionSensorT2Scene2 == null) {
                break missingId;
            }

            id = R.id.tctll_light_setting_re_scene;
            TextContentTextLL tctllLightSettingReScene = ViewBindings.findChildViewById(rootView, id);
            if (tctllLightSettingReScene == null) {
                break missingId;
            }

            id = R.id.tctll_power_consume;
            TextContentTextLL tctllPowerConsume = ViewBindings.findChildViewById(rootView, id);
            if (tctllPowerConsume == null) {
                break missingId;
            }

            id = R.id.tctll_query_lightness_cct;
            TextContentTextLL tctllQueryLightnessCct = ViewBindings.findChildViewById(rootView, id);
            if (tctllQueryLightnessCct == null) {
                break missingId;
            }

            id = R.id.tsbll_light_setting_custom_cct;
            TextSeekBarLL tsbllLightSettingCustomCct = ViewBindings.findChildViewById(rootView, id);
            if (tsbllLightSettingCustomCct == null) {
                break missingId;
            }

            id = R.id.tsbll_light_setting_custom_light;
            TextSeekBarLL tsbllLightSettingCustomLight = ViewBindings.findChildViewById(rootView, id);
            if (tsbllLightSettingCustomLight == null) {
                break missingId;
            }

            // Eight TextSpinnerLL lookups follow under the tsll and tspll prefixes. They share one
            // type, so if two of their ids were swapped in the layout, no cast in this method
            // would catch it.
            id = R.id.tsll_light_setting_dali_function;
            TextSpinnerLL tsllLightSettingDaliFunction = ViewBindings.findChildViewById(rootView, id);
            if (tsllLightSettingDaliFunction == null) {
                break missingId;
            }

            id = R.id.tsll_light_setting_line_logarithm;
            TextSpinnerLL tsllLightSettingLineLogarithm = ViewBindings.findChildViewById(rootView, id);
            if (tsllLightSettingLineLogarithm == null) {
                break missingId;
            }

            id = R.id.tsll_light_setting_load_type;
            TextSpinnerLL tsllLightSettingLoadType = ViewBindings.findChildViewById(rootView, id);
            if (tsllLightSettingLoadType == null) {
                break missingId;
            }

            id = R.id.tsll_light_setting_out_auto_way;
            TextSpinnerLL tsllLightSettingOutAutoWay = ViewBindings.findChildViewById(rootView, id);
            if (tsllLightSettingOutAutoWay == null) {
                break missingId;
            }

            id = R.id.tsll_light_setting_re_electrify;
            TextSpinnerLL tsllLightSettingReElectrify = ViewBindings.findChildViewById(rootView, id);
            if (tsllLightSettingReElectrify == null) {
                break missingId;
            }

            id = R.id.tsll_light_setting_rgbw_type;
            TextSpinnerLL tsllLightSettingRgbwType = ViewBindings.findChildViewById(rootView, id);
            if (tsllLightSettingRgbwType == null) {
                break missingId;
            }

            id = R.id.tspll_light_setting_motion_sensor_auto;
            TextSpinnerLL tspllLightSettingMotionSensorAuto = ViewBindings.findChildViewById(rootView, id);
            if (tspllLightSettingMotionSensorAuto == null) {
                break missingId;
            }

            id = R.id.tspll_light_setting_motion_sensor_manual_clear;
            TextSpinnerLL tspllLightSettingMotionSensorManualClear = ViewBindings.findChildViewById(rootView, id);
            if (tspllLightSettingMotionSensorManualClear == null) {
                break missingId;
            }

            // The two fade-time lookups assign to SigTimeMinuteTextSeekBarLL and the next two to
            // TimeTextSeekBarLL; a layout that declares the other of these classes for one of
            // these ids fails with ClassCastException unless that class extends the expected one.
            id = R.id.ttsbll_light_setting_motion_sensor_t1_fade_off_time;
            SigTimeMinuteTextSeekBarLL ttsbllLightSettingMotionSensorT1FadeOffTime = ViewBindings.findChildViewById(rootView, id);
            if (ttsbllLightSettingMotionSensorT1FadeOffTime == null) {
                break missingId;
            }

            id = R.id.ttsbll_light_setting_motion_sensor_t1_fade_on_time;
            SigTimeMinuteTextSeekBarLL ttsbllLightSettingMotionSensorT1FadeOnTime = ViewBindings.findChildViewById(rootView, id);
            if (ttsbllLightSettingMotionSensorT1FadeOnTime == null) {
                break missingId;
            }

            id = R.id.ttsbll_light_setting_motion_sensor_t1_time;
            TimeTextSeekBarLL ttsbllLightSettingMotionSensorT1Time = ViewBindings.findChildViewById(rootView, id);
            if (ttsbllLightSettingMotionSensorT1Time == null) {
                break missingId;
            }

            id = R.id.ttsbll_light_setting_motion_sensor_t2_time;
            TimeTextSeekBarLL ttsbllLightSettingMotionSensorT2Time = ViewBindings.findChildViewById(rootView, id);
            if (ttsbllLightSettingMotionSensorT2Time == null) {
                break missingId;
            }

            // The last five lookups are plain TextViews, so any TextView subclass in the layout,
            // such as a Button, satisfies them.
            id = R.id.tv_light_setting_handler_time;
            TextView tvLightSettingHandlerTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLightSettingHandlerTime == null) {
                break missingId;
            }

            id = R.id.tv_light_setting_handler_time_ball;
            TextView tvLightSettingHandlerTimeBall = ViewBindings.findChildViewById(rootView, id);
            if (tvLightSettingHandlerTimeBall == null) {
                break missingId;
            }

            id = R.id.tv_light_setting_node_name;
            TextView tvLightSettingNodeName = ViewBindings.findChildViewById(rootView, id);
            if (tvLightSettingNodeName == null) {
                break missingId;
            }

            id = R.id.tv_light_setting_save;
            TextView tvLightSettingSave = ViewBindings.findChildViewById(rootView, id);
            if (tvLightSettingSave == null) {
                break missingId;
            }

            // Final check; reaching the return below means all 52 child lookups found a view.
            id = R.id.tv_light_setting_select_scene;
            TextView tvLightSettingSelectScene = ViewBindings.findChildViewById(rootView, id);
            if (tvLightSettingSelectScene == null) {
                break missingId;
            }

            // The cast requires the bound root to be a FrameLayout; any other root class throws
            // ClassCastException here, after every lookup has passed. Arguments follow the
            // constructor's parameter order, which is the alphabetical field order.
            return new ActivityLightSettingBinding((FrameLayout) rootView, btsllLightSettingMotionSensor,
                    icbLightSettingNodeOpen, isbLightSettingNodeCct, isbLightSettingNodeLight,
                    itllLightSettingMotionSensorTabTitle, ivHomeLightRgb, ivLightSettingOutManualClose,
                    ivLightSettingOutManualKeep, ivLightSettingOutManualOpen,
                    ivLightSettingRefreshLightMotionSensor, llCreateSceneRoomLightContent,
                    llLightSettingHandlerTime, llLightSettingLightCct, llLightSettingMotionSensor,
                    llLightSettingMotionSensorBody, llLightSettingOutManualClose,
                    llLightSettingOutManualKeep, llLightSettingOutManualOpen, llLightSettingOutSetting,
                    llLightSettingSelectScene, srlLightSetting, tctllLightSettingCct,
                    tctllLightSettingCountDown, tctllLightSettingCustomTime, tctllLightSettingDailData,
                    tctllLightSettingLight, tctllLightSettingMotionSensorT1Scene1,
                    tctllLightSettingMotionSensorT1Scene2, tctllLightSettingMotionSensorT2Scene1,
                    tctllLightSettingMotionSensorT2Scene2, tctllLightSettingReScene, tctllPowerConsume,
                    tctllQueryLightnessCct, tsbllLightSettingCustomCct, tsbllLightSettingCustomLight,
                    tsllLightSettingDaliFunction, tsllLightSettingLineLogarithm, tsllLightSettingLoadType,
                    tsllLightSettingOutAutoWay, tsllLightSettingReElectrify, tsllLightSettingRgbwType,
                    tspllLightSettingMotionSensorAuto, tspllLightSettingMotionSensorManualClear,
                    ttsbllLightSettingMotionSensorT1FadeOffTime,
                    ttsbllLightSettingMotionSensorT1FadeOnTime, ttsbllLightSettingMotionSensorT1Time,
                    ttsbllLightSettingMotionSensorT2Time, tvLightSettingHandlerTime,
                    tvLightSettingHandlerTimeBall, tvLightSettingNodeName, tvLightSettingSave,
                    tvLightSettingSelectScene);
        }
        // Only reached through a break, so id names the lookup that returned null. getResourceName
        // gives the full package:type/entry form, for instance a name ending in
        // id/tv_light_setting_save when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown rather than returned as null, so callers of bind and both inflate
        // overloads never receive a binding with missing views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
