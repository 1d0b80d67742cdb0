/*
 * Binds the activity_config_file_corridor_setting layout to typed references, so callers can reach
 * its tab selector, info row, add button, container, list, start row, close-loop switch row and
 * save text without their own id lookups. inflate creates the LinearLayout root and passes it to
 * bind, which resolves each id in order. The private constructor receives the views only after
 * every lookup has succeeded. A missing id ends the chain with a NullPointerException whose
 * message carries that id's resource name.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;
import com.lanlelix.sig.widget.InfoTextLL;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSwitchLL;

/**
 * Binding for activity_config_file_corridor_setting, with eight required children. These include
 * custom widgets from com.lanlelix.sig.widget, typed by the field declarations.
 */
public final class ActivityConfigFileCorridorSettingBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueTabSelectLinearLayout btsllConfigFileLightInSafe;

  @NonNull
  public final InfoTextLL itllConfigFileLightInSafe;

  @NonNull
  public final ImageView ivConfigFileCorridorSettingAdd;

  @NonNull
  public final LinearLayout llConfigFileLightInSafe;

  /**
   * Only the RecyclerView itself is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvConfigFileCorridorSetting;

  @NonNull
  public final TextContentTextLL tctllConfigFileCorridorSettingStart;

  @NonNull
  public final TextSwitchLL tsllConfigFileCorridorSettingCloseLoop;

  @NonNull
  public final TextView tvConfigFileCorridorSettingSave;

  /**
   * Each parameter lands in the field of the same name, so bind must pass them in this exact
   * order. rootView and llConfigFileLightInSafe share the LinearLayout type, so a swap between
   * them would still compile.
   */
  private ActivityConfigFileCorridorSettingBinding(@NonNull LinearLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllConfigFileLightInSafe,
      @NonNull InfoTextLL itllConfigFileLightInSafe,
      @NonNull ImageView ivConfigFileCorridorSettingAdd,
      @NonNull LinearLayout llConfigFileLightInSafe,
      @NonNull RecyclerView rvConfigFileCorridorSetting,
      @NonNull TextContentTextLL tctllConfigFileCorridorSettingStart,
      @NonNull TextSwitchLL tsllConfigFileCorridorSettingCloseLoop,
      @NonNull TextView tvConfigFileCorridorSettingSave) {
    this.rootView = rootView;
    this.btsllConfigFileLightInSafe = btsllConfigFileLightInSafe;
    this.itllConfigFileLightInSafe = itllConfigFileLightInSafe;
    this.ivConfigFileCorridorSettingAdd = ivConfigFileCorridorSettingAdd;
    this.llConfigFileLightInSafe = llConfigFileLightInSafe;
    this.rvConfigFileCorridorSetting = rvConfigFileCorridorSetting;
    this.tctllConfigFileCorridorSettingStart = tctllConfigFileCorridorSettingStart;
    this.tsllConfigFileCorridorSettingCloseLoop = tsllConfigFileCorridorSettingCloseLoop;
    this.tvConfigFileCorridorSettingSave = tvConfigFileCorridorSettingSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigFileCorridorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigFileCorridorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root. A non-null
    // parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_config_file_corridor_setting, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which then needs a non-null parent. addView places
      // the root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigFileCorridorSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is assigned before every break, so it is definitely assigned when control reaches the
    // error path after this block.
    missingId: {
      id = R.id.btsll_config_file_light_in_safe;
      BlueTabSelectLinearLayout btsllConfigFileLightInSafe = ViewBindings.findChildViewById(rootView, id);
      if (btsllConfigFileLightInSafe == null) {
        break missingId;
      }

      id = R.id.itll_config_file_light_in_safe;
      InfoTextLL itllConfigFileLightInSafe = ViewBindings.findChildViewById(rootView, id);
      if (itllConfigFileLightInSafe == null) {
        break missingId;
      }

      id = R.id.iv_config_file_corridor_setting_add;
      ImageView ivConfigFileCorridorSettingAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivConfigFileCorridorSettingAdd == null) {
        break missingId;
      }

      id = R.id.ll_config_file_light_in_safe;
      LinearLayout llConfigFileLightInSafe = ViewBindings.findChildViewById(rootView, id);
      if (llConfigFileLightInSafe == null) {
        break missingId;
      }

      id = R.id.rv_config_file_corridor_setting;
      RecyclerView rvConfigFileCorridorSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvConfigFileCorridorSetting == null) {
        break missingId;
      }

      id = R.id.tctll_config_file_corridor_setting_start;
      // findChildViewById is generic, so a view with this id but another class throws
      // ClassCastException at this assignment instead of reaching the null check.
      TextContentTextLL tctllConfigFileCorridorSettingStart = ViewBindings.findChildViewById(rootView, id);
      if (tctllConfigFileCorridorSettingStart == null) {
        break missingId;
      }

      id = R.id.tsll_config_file_corridor_setting_close_loop;
      TextSwitchLL tsllConfigFileCorridorSettingCloseLoop = ViewBindings.findChildViewById(rootView, id);
      if (tsllConfigFileCorridorSettingCloseLoop == null) {
        break missingId;
      }

      id = R.id.tv_config_file_corridor_setting_save;
      TextView tvConfigFileCorridorSettingSave = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigFileCorridorSettingSave == null) {
        break missingId;
      }

      // With every id present, control reaches this return and the getResourceName call below
      // never runs.
      return new ActivityConfigFileCorridorSettingBinding((LinearLayout) rootView,
          btsllConfigFileLightInSafe, itllConfigFileLightInSafe, ivConfigFileCorridorSettingAdd,
          llConfigFileLightInSafe, rvConfigFileCorridorSetting, tctllConfigFileCorridorSettingStart,
          tsllConfigFileCorridorSettingCloseLoop, tvConfigFileCorridorSettingSave);
    }
    // getResourceName yields a package:type/entry string, so a missing save text gives a message
    // ending in id/tv_config_file_corridor_setting_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
