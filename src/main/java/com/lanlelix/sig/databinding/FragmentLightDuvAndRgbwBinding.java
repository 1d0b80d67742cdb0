/*
 * Binds the fragment_light_duv_and_rgbw layout's twenty-nine descendant views, plus a LinearLayout
 * root, into one object. The views include colour inputs, sliders, layout sections and labels.
 * inflate builds the tree and passes the root to bind. bind resolves each view by id in the order
 * the fields are declared and aborts at the first absent one with an exception naming that id. The
 * private constructor copies every found view into a final field, so a successful binding exposes
 * only non-null references.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;
import com.lanlelix.sig.widget.CustomBrightnessSlideBar;
import com.lanlelix.sig.widget.ImageCheckBox;
import com.skydoves.colorpickerview.ColorPickerView;
import com.warkiz.widget.IndicatorSeekBar;

public final class FragmentLightDuvAndRgbwBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the inflated root to LinearLayout to obtain
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom slide bar found under bsb_gray_level; its class comes from the app's widget package, so
   * the layout must declare that exact class for the assignment in bind to succeed.
   */
  @NonNull
  public final CustomBrightnessSlideBar bsbGrayLevel;

  @NonNull
  public final BlueTabSelectLinearLayout btsllLightOrRgbw;

  /**
   * cardColorDefaultRgbw and cardColorRgbw below are both CardViews, as is llLightView, so these
   * three cannot be told apart by type alone.
   */
  @NonNull
  public final CardView cardColorDefaultRgbw;

  @NonNull
  public final CardView cardColorRgbw;

  /**
   * Picker view from the skydoves colorpickerview library, looked up under the id named
   * colorPickerView, which the layout declares in camelCase unlike the other ids.
   */
  @NonNull
  public final ColorPickerView colorPickerView;

  /**
   * Four EditText fields follow, for blue, green, red and white; they share one type, so swapping
   * two in the constructor call would still compile.
   */
  @NonNull
  public final EditText etColorBlue;

  @NonNull
  public final EditText etColorGreen;

  @NonNull
  public final EditText etColorRed;

  @NonNull
  public final EditText etColorWhite;

  /**
   * FrameLayout found under fl_gray_level, held apart from bsbGrayLevel and checked on its own in
   * bind.
   */
  @NonNull
  public final FrameLayout flGrayLevel;

  /**
   * ImageCheckBox from the app's widget package; like the other custom types, a view of a
   * different class under this id fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ImageCheckBox icbColorLightOpen;

  /**
   * Seven IndicatorSeekBar fields start here, for blue, green, CCT, dim, DUV, red and white; they
   * all share one type.
   */
  @NonNull
  public final IndicatorSeekBar isbColorBlue;

  @NonNull
  public final IndicatorSeekBar isbColorGreen;

  @NonNull
  public final IndicatorSeekBar isbColorLightCct;

  @NonNull
  public final IndicatorSeekBar isbColorLightDim;

  @NonNull
  public final IndicatorSeekBar isbColorLightDuv;

  @NonNull
  public final IndicatorSeekBar isbColorRed;

  @NonNull
  public final IndicatorSeekBar isbColorWhite;

  /**
   * Five LinearLayout fields are bound besides the root: llColorCct, llColorDuv, llColorTip,
   * llColorWhite and llRgbwView.
   */
  @NonNull
  public final LinearLayout llColorCct;

  @NonNull
  public final LinearLayout llColorDuv;

  @NonNull
  public final LinearLayout llColorTip;

  @NonNull
  public final LinearLayout llColorWhite;

  /**
   * Typed CardView despite the ll prefix its siblings use for LinearLayout; the field type must
   * match the layout element for bind to succeed.
   */
  @NonNull
  public final CardView llLightView;

  @NonNull
  public final LinearLayout llRgbwView;

  /**
   * RecyclerView found under rv_default_color; the binding only holds the reference and attaches
   * no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvDefaultColor;

  /**
   * Four TextView labels follow, for CCT, dim, DUV and RGB, looked up last in bind.
   */
  @NonNull
  public final TextView tvColorLightCct;

  @NonNull
  public final TextView tvColorLightDim;

  @NonNull
  public final TextView tvColorLightDuv;

  @NonNull
  public final TextView tvColorRgb;

  private FragmentLightDuvAndRgbwBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBrightnessSlideBar bsbGrayLevel,
      @NonNull BlueTabSelectLinearLayout btsllLightOrRgbw,
      @NonNull CardView cardColorDefaultRgbw, @NonNull CardView cardColorRgbw,
      @NonNull ColorPickerView colorPickerView, @NonNull EditText etColorBlue,
      @NonNull EditText etColorGreen, @NonNull EditText etColorRed, @NonNull EditText etColorWhite,
      @NonNull FrameLayout flGrayLevel, @NonNull ImageCheckBox icbColorLightOpen,
      @NonNull IndicatorSeekBar isbColorBlue, @NonNull IndicatorSeekBar isbColorGreen,
      @NonNull IndicatorSeekBar isbColorLightCct, @NonNull IndicatorSeekBar isbColorLightDim,
      @NonNull IndicatorSeekBar isbColorLightDuv, @NonNull IndicatorSeekBar isbColorRed,
      @NonNull IndicatorSeekBar isbColorWhite, @NonNull LinearLayout llColorCct,
      @NonNull LinearLayout llColorDuv, @NonNull LinearLayout llColorTip,
      @NonNull LinearLayout llColorWhite, @NonNull CardView llLightView,
      @NonNull LinearLayout llRgbwView, @NonNull RecyclerView rvDefaultColor,
      @NonNull TextView tvColorLightCct, @NonNull TextView tvColorLightDim,
      @NonNull TextView tvColorLightDuv, @NonNull TextView tvColorRgb) {
    // Arguments are positional and many share a type: seven IndicatorSeekBars, five LinearLayouts,
    // four EditTexts, four TextViews and three CardViews. A call with two same-typed arguments
    // swapped still compiles and binds the wrong view to a field.
    this.rootView = rootView;
    this.bsbGrayLevel = bsbGrayLevel;
    this.btsllLightOrRgbw = btsllLightOrRgbw;
    this.cardColorDefaultRgbw = cardColorDefaultRgbw;
    this.cardColorRgbw = cardColorRgbw;
    this.colorPickerView = colorPickerView;
    this.etColorBlue = etColorBlue;
    this.etColorGreen = etColorGreen;
    this.etColorRed = etColorRed;
    this.etColorWhite = etColorWhite;
    this.flGrayLevel = flGrayLevel;
    this.icbColorLightOpen = icbColorLightOpen;
    this.isbColorBlue = isbColorBlue;
    this.isbColorGreen = isbColorGreen;
    this.isbColorLightCct = isbColorLightCct;
    this.isbColorLightDim = isbColorLightDim;
    this.isbColorLightDuv = isbColorLightDuv;
    this.isbColorRed = isbColorRed;
    this.isbColorWhite = isbColorWhite;
    this.llColorCct = llColorCct;
    this.llColorDuv = llColorDuv;
    this.llColorTip = llColorTip;
    this.llColorWhite = llColorWhite;
    this.llLightView = llLightView;
    this.llRgbwView = llRgbwView;
    this.rvDefaultColor = rvDefaultColor;
    this.tvColorLightCct = tvColorLightCct;
    this.tvColorLightDim = tvColorLightDim;
    this.tvColorLightDuv = tvColorLightDuv;
    this.tvColorRgb = tvColorRgb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLightDuvAndRgbwBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned tree is detached and its root
    // layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLightDuvAndRgbwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for resolving layout attributes; attaching happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_light_duv_and_rgbw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLightDuvAndRgbwBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the block that any failed lookup leaves; id always holds the last id
    // assigned, so after a break it names the missing view. Up to twenty-nine lookups run before
    // construction, and if, say, et_color_green is absent, the loop over ids stops after six and
    // reports it.
    missingId: {
      id = R.id.bsb_gray_level;
      // findChildViewById is generic, so its result is cast to the declared variable type on
      // assignment; a null result means the id was not found under rootView.
      CustomBrightnessSlideBar bsbGrayLevel = ViewBindings.findChildViewById(rootView, id);
      if (bsbGrayLevel == null) {
        break missingId;
      }

      id = R.id.btsll_light_or_rgbw;
      BlueTabSelectLinearLayout btsllLightOrRgbw = ViewBindings.findChildViewById(rootView, id);
      if (btsllLightOrRgbw == null) {
        break missingId;
      }

      id = R.id.card_color_default_rgbw;
      CardView cardColorDefaultRgbw = ViewBindings.findChildViewById(rootView, id);
      if (cardColorDefaultRgbw == null) {
        break missingId;
      }

      id = R.id.card_color_rgbw;
      CardView cardColorRgbw = ViewBindings.findChildViewById(rootView, id);
      if (cardColorRgbw == null) {
        break missingId;
      }

      // The id constant is R.id.colorPickerView, matching the camelCase id in the layout rather
      // than the snake_case used elsewhere.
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

      id = R.id.icb_color_light_open;
      ImageCheckBox icbColorLightOpen = ViewBindings.findChildViewById(rootView, id);
      if (icbColorLightOpen == null) {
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

      id = R.id.ll_color_cct;
      LinearLayout llColorCct = ViewBindings.findChildViewById(rootView, id);
      if (llColorCct == null) {
        break missingId;
      }

      id = R.id.ll_color_duv;
      LinearLayout llColorDuv = ViewBindings.findChildViewById(rootView, id);
      if (llColorDuv == null) {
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

      // The view under ll_light_view is assigned to a CardView, so the layout element with that id
      // must be a CardView or a subclass of it.
      id = R.id.ll_light_view;
      CardView llLightView = ViewBindings.findChildViewById(rootView, id);
      if (llLightView == null) {
        break missingId;
      }

      id = R.id.ll_rgbw_view;
      LinearLayout llRgbwView = ViewBindings.findChildViewById(rootView, id);
      if (llRgbwView == null) {
        break missingId;
      }

      id = R.id.rv_default_color;
      RecyclerView rvDefaultColor = ViewBindings.findChildViewById(rootView, id);
      if (rvDefaultColor == null) {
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

      id = R.id.tv_color_rgb;
      TextView tvColorRgb = ViewBindings.findChildViewById(rootView, id);
      if (tvColorRgb == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups returned non-null; the argument list must
      // follow the constructor's parameter order, and the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentLightDuvAndRgbwBinding((LinearLayout) rootView, bsbGrayLevel,
          btsllLightOrRgbw, cardColorDefaultRgbw, cardColorRgbw, colorPickerView, etColorBlue,
          etColorGreen, etColorRed, etColorWhite, flGrayLevel, icbColorLightOpen, isbColorBlue,
          isbColorGreen, isbColorLightCct, isbColorLightDim, isbColorLightDuv, isbColorRed,
          isbColorWhite, llColorCct, llColorDuv, llColorTip, llColorWhite, llLightView, llRgbwView,
          rvDefaultColor, tvColorLightCct, tvColorLightDim, tvColorLightDuv, tvColorRgb);
    }
    // Resolves the id left by the break into its package:type/entry name, so the message
    // identifies exactly which required view the inflated layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
