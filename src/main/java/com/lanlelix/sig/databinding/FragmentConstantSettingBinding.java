/*
 * Binds the fragment_constant_setting layout to a class with one final field per required view: a
 * chart, five image check boxes, a numeric-style text view and three text views. inflate creates
 * the view tree and hands it to bind, and bind looks up each id in turn below the LinearLayout
 * root. The first missing id ends the lookups and is reported in a NullPointerException, so a
 * returned binding has no null references.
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

import com.lanlelix.linechart.ConstantChartView;
import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.ImageCheckBox;
import com.lanlelix.sig.widget.NumberStyleTextView;

/**
 * Each field is set once in the private constructor; bind is the only way in, and it runs after
 * inflate or on a tree supplied by the caller.
 */
public final class FragmentConstantSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstantChartView ccvConstantSetting;

  /**
   * The five check boxes have separate ids and fields, one through five; bind needs all five, so a
   * layout with fewer fails at the first absent number.
   */
  @NonNull
  public final ImageCheckBox icbConstantSetting1;

  @NonNull
  public final ImageCheckBox icbConstantSetting2;

  @NonNull
  public final ImageCheckBox icbConstantSetting3;

  @NonNull
  public final ImageCheckBox icbConstantSetting4;

  @NonNull
  public final ImageCheckBox icbConstantSetting5;

  @NonNull
  public final NumberStyleTextView nstvConstantSettingDes;

  @NonNull
  public final TextView tvConstantSettingLuxOff;

  @NonNull
  public final TextView tvConstantSettingLuxOn;

  @NonNull
  public final TextView tvConstantSettingMaxToLux;

  /**
   * Private and unchecked; callers use inflate or bind, which verify that every view exists first.
   */
  private FragmentConstantSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstantChartView ccvConstantSetting, @NonNull ImageCheckBox icbConstantSetting1,
      @NonNull ImageCheckBox icbConstantSetting2, @NonNull ImageCheckBox icbConstantSetting3,
      @NonNull ImageCheckBox icbConstantSetting4, @NonNull ImageCheckBox icbConstantSetting5,
      @NonNull NumberStyleTextView nstvConstantSettingDes, @NonNull TextView tvConstantSettingLuxOff,
      @NonNull TextView tvConstantSettingLuxOn, @NonNull TextView tvConstantSettingMaxToLux) {
    this.rootView = rootView;
    this.ccvConstantSetting = ccvConstantSetting;
    this.icbConstantSetting1 = icbConstantSetting1;
    this.icbConstantSetting2 = icbConstantSetting2;
    this.icbConstantSetting3 = icbConstantSetting3;
    this.icbConstantSetting4 = icbConstantSetting4;
    this.icbConstantSetting5 = icbConstantSetting5;
    this.nstvConstantSettingDes = nstvConstantSettingDes;
    this.tvConstantSettingLuxOff = tvConstantSettingLuxOff;
    this.tvConstantSettingLuxOn = tvConstantSettingLuxOn;
    this.tvConstantSettingMaxToLux = tvConstantSettingMaxToLux;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the returned root is detached.
   */
  @NonNull
  public static FragmentConstantSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null because it receives addView.
   */
  @NonNull
  public static FragmentConstantSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the inflater uses parent only for layout
    // params and the attach happens in the check below.
    View root = inflater.inflate(R.layout.fragment_constant_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root; the cast happens only at the return, after every lookup has
   * passed.
   */
  @NonNull
  public static FragmentConstantSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any check below jumps past the return to the throw, with id naming the view
    // that was not found.
    missingId: {
      id = R.id.ccv_constant_setting;
      ConstantChartView ccvConstantSetting = ViewBindings.findChildViewById(rootView, id);
      if (ccvConstantSetting == null) {
        break missingId;
      }

      // Lookups run in numeric order, so with boxes 2 and 4 both missing the error names
      // icb_constant_setting_2.
      id = R.id.icb_constant_setting_1;
      ImageCheckBox icbConstantSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (icbConstantSetting1 == null) {
        break missingId;
      }

      id = R.id.icb_constant_setting_2;
      ImageCheckBox icbConstantSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (icbConstantSetting2 == null) {
        break missingId;
      }

      id = R.id.icb_constant_setting_3;
      ImageCheckBox icbConstantSetting3 = ViewBindings.findChildViewById(rootView, id);
      if (icbConstantSetting3 == null) {
        break missingId;
      }

      id = R.id.icb_constant_setting_4;
      ImageCheckBox icbConstantSetting4 = ViewBindings.findChildViewById(rootView, id);
      if (icbConstantSetting4 == null) {
        break missingId;
      }

      id = R.id.icb_constant_setting_5;
      ImageCheckBox icbConstantSetting5 = ViewBindings.findChildViewById(rootView, id);
      if (icbConstantSetting5 == null) {
        break missingId;
      }

      id = R.id.nstv_constant_setting_des;
      NumberStyleTextView nstvConstantSettingDes = ViewBindings.findChildViewById(rootView, id);
      if (nstvConstantSettingDes == null) {
        break missingId;
      }

      id = R.id.tv_constant_setting_lux_off;
      TextView tvConstantSettingLuxOff = ViewBindings.findChildViewById(rootView, id);
      if (tvConstantSettingLuxOff == null) {
        break missingId;
      }

      id = R.id.tv_constant_setting_lux_on;
      TextView tvConstantSettingLuxOn = ViewBindings.findChildViewById(rootView, id);
      if (tvConstantSettingLuxOn == null) {
        break missingId;
      }

      id = R.id.tv_constant_setting_max_to_lux;
      TextView tvConstantSettingMaxToLux = ViewBindings.findChildViewById(rootView, id);
      if (tvConstantSettingMaxToLux == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all the child
      // lookups have passed.
      return new FragmentConstantSettingBinding((LinearLayout) rootView, ccvConstantSetting,
          icbConstantSetting1, icbConstantSetting2, icbConstantSetting3, icbConstantSetting4,
          icbConstantSetting5, nstvConstantSettingDes, tvConstantSettingLuxOff,
          tvConstantSettingLuxOn, tvConstantSettingMaxToLux);
    }
    // Runs only after a break; getResourceName resolves the stored id to its full name so the
    // message points to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
