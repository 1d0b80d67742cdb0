/*
 * Binds the views of the activity_bp_setting layout, whose root is a FrameLayout, to typed final
 * fields so callers reach each widget without their own lookups. Callers either go through one of
 * the two inflate methods, which both end in bind, or pass an already inflated view tree straight
 * to bind. bind looks up nineteen child ids in a fixed order and calls the private constructor
 * only once every one is found; otherwise it throws, naming the first absent id. The resulting
 * object keeps no state beyond these view references, and getRoot hands back the tree they were
 * found in.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;
import com.lanlelix.sig.widget.IconTextLinearLayout;
import com.lanlelix.sig.widget.SigTimeMinuteTextSeekBarLL;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSeekBarLL;
import com.lanlelix.sig.widget.TextSpinnerLL;
import com.lanlelix.sig.widget.TextSwitchLL;

/**
 * Instances come only from bind, so holding one means every field below refers to a view that was
 * present in the tree.
 */
public final class ActivityBpSettingBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; it is private and reached through getRoot, while
   * each child reference below is a public final field set once.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the descendant whose id matches its name, e.g. btsllOnOffType comes
   * from R.id.btsll_on_off_type; none can be null, because bind throws before construction if any
   * lookup fails.
   */
  @NonNull
  public final BlueTabSelectLinearLayout btsllOnOffType;

  @NonNull
  public final BlueTabSelectLinearLayout btsllVibration;

  @NonNull
  public final CardView cvDeviceSettingVersionMore;

  @NonNull
  public final ImageView ivDeviceSettingVersionArrow;

  @NonNull
  public final LinearLayout llBpSettingVibration;

  @NonNull
  public final LinearLayout llDeviceSettingVersionTitle;

  @NonNull
  public final IconTextLinearLayout tctllBpSettingCctDelta;

  @NonNull
  public final TextContentTextLL tctllBpSettingControlObject;

  @NonNull
  public final IconTextLinearLayout tctllBpSettingDimming;

  @NonNull
  public final IconTextLinearLayout tctllBpSettingSceneSetting;

  @NonNull
  public final TextSeekBarLL tsbllBpSettingOutClearTime;

  @NonNull
  public final TextSwitchLL tsllBpSettingSounds;

  @NonNull
  public final TextSwitchLL tsllBpSettingVibration;

  @NonNull
  public final TextSpinnerLL tspllBpSettingAuthorityTime;

  @NonNull
  public final SigTimeMinuteTextSeekBarLL ttsbllBpDimmingOff;

  @NonNull
  public final SigTimeMinuteTextSeekBarLL ttsbllBpDimmingOn;

  @NonNull
  public final TextView tvBpPanelSave;

  @NonNull
  public final TextView tvDeviceSettingVersion;

  @NonNull
  public final TextView tvDeviceSettingVersionMore;

  /**
   * Private so that bind, which has already checked every argument for null, is the only caller;
   * the constructor itself only stores references and checks nothing.
   */
  private ActivityBpSettingBinding(@NonNull FrameLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllOnOffType,
      @NonNull BlueTabSelectLinearLayout btsllVibration,
      @NonNull CardView cvDeviceSettingVersionMore, @NonNull ImageView ivDeviceSettingVersionArrow,
      @NonNull LinearLayout llBpSettingVibration, @NonNull LinearLayout llDeviceSettingVersionTitle,
      @NonNull IconTextLinearLayout tctllBpSettingCctDelta,
      @NonNull TextContentTextLL tctllBpSettingControlObject,
      @NonNull IconTextLinearLayout tctllBpSettingDimming,
      @NonNull IconTextLinearLayout tctllBpSettingSceneSetting,
      @NonNull TextSeekBarLL tsbllBpSettingOutClearTime, @NonNull TextSwitchLL tsllBpSettingSounds,
      @NonNull TextSwitchLL tsllBpSettingVibration,
      @NonNull TextSpinnerLL tspllBpSettingAuthorityTime,
      @NonNull SigTimeMinuteTextSeekBarLL ttsbllBpDimmingOff,
      @NonNull SigTimeMinuteTextSeekBarLL ttsbllBpDimmingOn, @NonNull TextView tvBpPanelSave,
      @NonNull TextView tvDeviceSettingVersion, @NonNull TextView tvDeviceSettingVersionMore) {
    this.rootView = rootView;
    this.btsllOnOffType = btsllOnOffType;
    this.btsllVibration = btsllVibration;
    this.cvDeviceSettingVersionMore = cvDeviceSettingVersionMore;
    this.ivDeviceSettingVersionArrow = ivDeviceSettingVersionArrow;
    this.llBpSettingVibration = llBpSettingVibration;
    this.llDeviceSettingVersionTitle = llDeviceSettingVersionTitle;
    this.tctllBpSettingCctDelta = tctllBpSettingCctDelta;
    this.tctllBpSettingControlObject = tctllBpSettingControlObject;
    this.tctllBpSettingDimming = tctllBpSettingDimming;
    this.tctllBpSettingSceneSetting = tctllBpSettingSceneSetting;
    this.tsbllBpSettingOutClearTime = tsbllBpSettingOutClearTime;
    this.tsllBpSettingSounds = tsllBpSettingSounds;
    this.tsllBpSettingVibration = tsllBpSettingVibration;
    this.tspllBpSettingAuthorityTime = tspllBpSettingAuthorityTime;
    this.ttsbllBpDimmingOff = ttsbllBpDimmingOff;
    this.ttsbllBpDimmingOn = ttsbllBpDimmingOn;
    this.tvBpPanelSave = tvBpPanelSave;
    this.tvDeviceSettingVersion = tvDeviceSettingVersion;
    this.tvDeviceSettingVersionMore = tvDeviceSettingVersionMore;
  }

  /**
   * Returns the FrameLayout that bind received, with no new lookup; every child field is a
   * descendant of this view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, the same as inflate(inflater, null, false), so the
   * root gets no layout params from a container.
   */
  @NonNull
  public static ActivityBpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_bp_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws only after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBpSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so after a break, id names the view that
      // failed; ViewBindings.findChildViewById searches the root's children and returns null when
      // nothing matches.
      id = R.id.btsll_on_off_type;
      BlueTabSelectLinearLayout btsllOnOffType = ViewBindings.findChildViewById(rootView, id);
      if (btsllOnOffType == null) {
        break missingId;
      }

      id = R.id.btsll_vibration;
      BlueTabSelectLinearLayout btsllVibration = ViewBindings.findChildViewById(rootView, id);
      if (btsllVibration == null) {
        break missingId;
      }

      id = R.id.cv_device_setting_version_more;
      CardView cvDeviceSettingVersionMore = ViewBindings.findChildViewById(rootView, id);
      if (cvDeviceSettingVersionMore == null) {
        break missingId;
      }

      id = R.id.iv_device_setting_version_arrow;
      ImageView ivDeviceSettingVersionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceSettingVersionArrow == null) {
        break missingId;
      }

      id = R.id.ll_bp_setting_vibration;
      LinearLayout llBpSettingVibration = ViewBindings.findChildViewById(rootView, id);
      if (llBpSettingVibration == null) {
        break missingId;
      }

      id = R.id.ll_device_setting_version_title;
      LinearLayout llDeviceSettingVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceSettingVersionTitle == null) {
        break missingId;
      }

      id = R.id.tctll_bp_setting_cct_delta;
      IconTextLinearLayout tctllBpSettingCctDelta = ViewBindings.findChildViewById(rootView, id);
      if (tctllBpSettingCctDelta == null) {
        break missingId;
      }

      id = R.id.tctll_bp_setting_control_object;
      TextContentTextLL tctllBpSettingControlObject = ViewBindings.findChildViewById(rootView, id);
      if (tctllBpSettingControlObject == null) {
        break missingId;
      }

      id = R.id.tctll_bp_setting_dimming;
      IconTextLinearLayout tctllBpSettingDimming = ViewBindings.findChildViewById(rootView, id);
      if (tctllBpSettingDimming == null) {
        break missingId;
      }

      id = R.id.tctll_bp_setting_scene_setting;
      IconTextLinearLayout tctllBpSettingSceneSetting = ViewBindings.findChildViewById(rootView, id);
      if (tctllBpSettingSceneSetting == null) {
        break missingId;
      }

      id = R.id.tsbll_bp_setting_out_clear_time;
      TextSeekBarLL tsbllBpSettingOutClearTime = ViewBindings.findChildViewById(rootView, id);
      if (tsbllBpSettingOutClearTime == null) {
        break missingId;
      }

      id = R.id.tsll_bp_setting_sounds;
      TextSwitchLL tsllBpSettingSounds = ViewBindings.findChildViewById(rootView, id);
      if (tsllBpSettingSounds == null) {
        break missingId;
      }

      id = R.id.tsll_bp_setting_vibration;
      TextSwitchLL tsllBpSettingVibration = ViewBindings.findChildViewById(rootView, id);
      if (tsllBpSettingVibration == null) {
        break missingId;
      }

      id = R.id.tspll_bp_setting_authority_time;
      TextSpinnerLL tspllBpSettingAuthorityTime = ViewBindings.findChildViewById(rootView, id);
      if (tspllBpSettingAuthorityTime == null) {
        break missingId;
      }

      id = R.id.ttsbll_bp_dimming_off;
      SigTimeMinuteTextSeekBarLL ttsbllBpDimmingOff = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllBpDimmingOff == null) {
        break missingId;
      }

      id = R.id.ttsbll_bp_dimming_on;
      SigTimeMinuteTextSeekBarLL ttsbllBpDimmingOn = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllBpDimmingOn == null) {
        break missingId;
      }

      id = R.id.tv_bp_panel_save;
      TextView tvBpPanelSave = ViewBindings.findChildViewById(rootView, id);
      if (tvBpPanelSave == null) {
        break missingId;
      }

      id = R.id.tv_device_setting_version;
      TextView tvDeviceSettingVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSettingVersion == null) {
        break missingId;
      }

      id = R.id.tv_device_setting_version_more;
      TextView tvDeviceSettingVersionMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSettingVersionMore == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the arguments follow the
      // constructor's parameter order, which matches the field order.
      return new ActivityBpSettingBinding((FrameLayout) rootView, btsllOnOffType, btsllVibration,
          cvDeviceSettingVersionMore, ivDeviceSettingVersionArrow, llBpSettingVibration,
          llDeviceSettingVersionTitle, tctllBpSettingCctDelta, tctllBpSettingControlObject,
          tctllBpSettingDimming, tctllBpSettingSceneSetting, tsbllBpSettingOutClearTime,
          tsllBpSettingSounds, tsllBpSettingVibration, tspllBpSettingAuthorityTime,
          ttsbllBpDimmingOff, ttsbllBpDimmingOn, tvBpPanelSave, tvDeviceSettingVersion,
          tvDeviceSettingVersionMore);
    }
    // getResourceName turns the int id into "package:id/entry" form; e.g. a missing dimming row
    // gives "Missing required view with ID: <package>:id/tctll_bp_setting_dimming".
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException rather than a dedicated type, so callers that want to handle
    // a missing view must catch that; no binding is built in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
