/*
 * Binds the views of R.layout.activity_push_press_select to typed final fields. inflate creates
 * the view tree and passes its root to bind. bind looks up 11 required views by id below that
 * root, then builds the binding through the private constructor. A missing view stops bind with a
 * NullPointerException that names the first id not found, so every id listed here must stay in the
 * layout with a compatible view class.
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

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;
import com.lanlelix.sig.widget.TextSeekBarLL;
import com.lanlelix.sig.widget.TextSelectLL;

/**
 * All fields are final and assigned once, so the views a binding exposes never change after bind
 * returns.
 */
public final class ActivityPushPressSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueTabSelectLinearLayout btsllPushPressCctType;

  @NonNull
  public final BlueTabSelectLinearLayout btsllPushPressType;

  @NonNull
  public final LinearLayout llPushPressCctType;

  @NonNull
  public final LinearLayout llPushPressSetting;

  /**
   * The custom widget types of these fields are fixed by the layout; a layout that declares a
   * different class under the same id makes bind fail with ClassCastException.
   */
  @NonNull
  public final TextSelectLL tsPushPressCct;

  @NonNull
  public final TextSelectLL tsPushPressDelta;

  @NonNull
  public final TextSelectLL tsPushPressInvalid;

  @NonNull
  public final TextSelectLL tsPushPressLightness;

  @NonNull
  public final TextSelectLL tsPushPressSet;

  @NonNull
  public final TextSeekBarLL tsbllPushPressSelect;

  @NonNull
  public final TextView tvPushPressSelectSave;

  /**
   * Private, so bind is its only caller and sees every argument non-null first.
   */
  private ActivityPushPressSelectBinding(@NonNull LinearLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllPushPressCctType,
      @NonNull BlueTabSelectLinearLayout btsllPushPressType,
      @NonNull LinearLayout llPushPressCctType, @NonNull LinearLayout llPushPressSetting,
      @NonNull TextSelectLL tsPushPressCct, @NonNull TextSelectLL tsPushPressDelta,
      @NonNull TextSelectLL tsPushPressInvalid, @NonNull TextSelectLL tsPushPressLightness,
      @NonNull TextSelectLL tsPushPressSet, @NonNull TextSeekBarLL tsbllPushPressSelect,
      @NonNull TextView tvPushPressSelectSave) {
    this.rootView = rootView;
    this.btsllPushPressCctType = btsllPushPressCctType;
    this.btsllPushPressType = btsllPushPressType;
    this.llPushPressCctType = llPushPressCctType;
    this.llPushPressSetting = llPushPressSetting;
    this.tsPushPressCct = tsPushPressCct;
    this.tsPushPressDelta = tsPushPressDelta;
    this.tsPushPressInvalid = tsPushPressInvalid;
    this.tsPushPressLightness = tsPushPressLightness;
    this.tsPushPressSet = tsPushPressSet;
    this.tsbllPushPressSelect = tsbllPushPressSelect;
    this.tvPushPressSelectSave = tvPushPressSelectSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form attaches nothing; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityPushPressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView would be called
   * on null.
   */
  @NonNull
  public static ActivityPushPressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params matching the
    // parent's type; actual attachment follows below.
    View root = inflater.inflate(R.layout.activity_push_press_select, parent, false);
    if (attachToParent) {
      // Attaching precedes bind, so the root stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout root of this layout, because it is cast once all lookups
   * succeed.
   */
  @NonNull
  public static ActivityPushPressSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    // Eleven lookups in fixed order. For example, if both ts_push_press_set and
    // tv_push_press_select_save are absent, eight lookups succeed, the ninth breaks out, and only
    // ts_push_press_set is reported, because the first failure ends the block.
    missingId: {
      id = R.id.btsll_push_press_cct_type;
      // findChildViewById returns null when no view below rootView has this id; the declared type
      // then casts the result.
      BlueTabSelectLinearLayout btsllPushPressCctType = ViewBindings.findChildViewById(rootView, id);
      if (btsllPushPressCctType == null) {
        break missingId;
      }

      id = R.id.btsll_push_press_type;
      BlueTabSelectLinearLayout btsllPushPressType = ViewBindings.findChildViewById(rootView, id);
      if (btsllPushPressType == null) {
        break missingId;
      }

      id = R.id.ll_push_press_cct_type;
      LinearLayout llPushPressCctType = ViewBindings.findChildViewById(rootView, id);
      if (llPushPressCctType == null) {
        break missingId;
      }

      id = R.id.ll_push_press_setting;
      LinearLayout llPushPressSetting = ViewBindings.findChildViewById(rootView, id);
      if (llPushPressSetting == null) {
        break missingId;
      }

      id = R.id.ts_push_press_cct;
      TextSelectLL tsPushPressCct = ViewBindings.findChildViewById(rootView, id);
      if (tsPushPressCct == null) {
        break missingId;
      }

      id = R.id.ts_push_press_delta;
      TextSelectLL tsPushPressDelta = ViewBindings.findChildViewById(rootView, id);
      if (tsPushPressDelta == null) {
        break missingId;
      }

      id = R.id.ts_push_press_invalid;
      TextSelectLL tsPushPressInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tsPushPressInvalid == null) {
        break missingId;
      }

      id = R.id.ts_push_press_lightness;
      TextSelectLL tsPushPressLightness = ViewBindings.findChildViewById(rootView, id);
      if (tsPushPressLightness == null) {
        break missingId;
      }

      id = R.id.ts_push_press_set;
      TextSelectLL tsPushPressSet = ViewBindings.findChildViewById(rootView, id);
      if (tsPushPressSet == null) {
        break missingId;
      }

      id = R.id.tsbll_push_press_select;
      TextSeekBarLL tsbllPushPressSelect = ViewBindings.findChildViewById(rootView, id);
      if (tsbllPushPressSelect == null) {
        break missingId;
      }

      id = R.id.tv_push_press_select_save;
      TextView tvPushPressSelectSave = ViewBindings.findChildViewById(rootView, id);
      if (tvPushPressSelectSave == null) {
        break missingId;
      }

      // Reached only after all 11 lookups returned non-null views.
      return new ActivityPushPressSelectBinding((LinearLayout) rootView, btsllPushPressCctType,
          btsllPushPressType, llPushPressCctType, llPushPressSetting, tsPushPressCct,
          tsPushPressDelta, tsPushPressInvalid, tsPushPressLightness, tsPushPressSet,
          tsbllPushPressSelect, tvPushPressSelectSave);
    }
    // Converts the id that failed into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
