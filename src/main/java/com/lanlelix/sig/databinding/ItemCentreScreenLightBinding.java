/*
 * Binds the item_centre_screen_light layout, a MaterialCardView root with eight child views that
 * include custom ImageCheckBox, IndicatorSeekBar and RGBTagView widgets. inflate creates the tree
 * and may add it to a parent before bind runs. bind looks the children up by id in declaration
 * order and reaches the private constructor only when all of them are found. The card itself fills
 * both rootView and mcvItem.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.ImageCheckBox;
import com.lanlelix.sig.widget.RGBTagView;
import com.warkiz.widget.IndicatorSeekBar;

public final class ItemCentreScreenLightBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as MaterialCardView, so callers get card methods without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageCheckBox icbCentreScreenNodeOpen;

  @NonNull
  public final IndicatorSeekBar isbCentreScreenNodeCct;

  @NonNull
  public final IndicatorSeekBar isbCentreScreenNodeLight;

  @NonNull
  public final ImageView ivCentreScreenLightMotionSensor;

  @NonNull
  public final LinearLayout llCreateSceneRoomLightContent;

  /**
   * Same object as rootView, set by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final MaterialCardView mcvItem;

  @NonNull
  public final RGBTagView rgbwCentreScreenItem;

  @NonNull
  public final RelativeLayout rlCentreScreenItemRgbw;

  @NonNull
  public final TextView tvCentreScreenNodeName;

  /**
   * Arguments are positional; the two IndicatorSeekBar parameters share a type, so swapping them
   * in the call would still compile.
   */
  private ItemCentreScreenLightBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageCheckBox icbCentreScreenNodeOpen,
      @NonNull IndicatorSeekBar isbCentreScreenNodeCct,
      @NonNull IndicatorSeekBar isbCentreScreenNodeLight,
      @NonNull ImageView ivCentreScreenLightMotionSensor,
      @NonNull LinearLayout llCreateSceneRoomLightContent, @NonNull MaterialCardView mcvItem,
      @NonNull RGBTagView rgbwCentreScreenItem, @NonNull RelativeLayout rlCentreScreenItemRgbw,
      @NonNull TextView tvCentreScreenNodeName) {
    this.rootView = rootView;
    this.icbCentreScreenNodeOpen = icbCentreScreenNodeOpen;
    this.isbCentreScreenNodeCct = isbCentreScreenNodeCct;
    this.isbCentreScreenNodeLight = isbCentreScreenNodeLight;
    this.ivCentreScreenLightMotionSensor = ivCentreScreenLightMotionSensor;
    this.llCreateSceneRoomLightContent = llCreateSceneRoomLightContent;
    this.mcvItem = mcvItem;
    this.rgbwCentreScreenItem = rgbwCentreScreenItem;
    this.rlCentreScreenItemRgbw = rlCentreScreenItemRgbw;
    this.tvCentreScreenNodeName = tvCentreScreenNodeName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCentreScreenLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCentreScreenLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, gives layout params; attaching waits for attachToParent, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_centre_screen_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCentreScreenLightBinding bind(@NonNull View rootView) {
    // Keeps the id tried last so the exception can name the view that was missing.
    int id;
    missingId: {
      id = R.id.icb_centre_screen_node_open;
      ImageCheckBox icbCentreScreenNodeOpen = ViewBindings.findChildViewById(rootView, id);
      if (icbCentreScreenNodeOpen == null) {
        break missingId;
      }

      id = R.id.isb_centre_screen_node_cct;
      IndicatorSeekBar isbCentreScreenNodeCct = ViewBindings.findChildViewById(rootView, id);
      if (isbCentreScreenNodeCct == null) {
        break missingId;
      }

      // Both seek bars have the same class, so only the id tells them apart, and each gets its own
      // null check.
      id = R.id.isb_centre_screen_node_light;
      IndicatorSeekBar isbCentreScreenNodeLight = ViewBindings.findChildViewById(rootView, id);
      if (isbCentreScreenNodeLight == null) {
        break missingId;
      }

      id = R.id.iv_centre_screen_light_motion_sensor;
      ImageView ivCentreScreenLightMotionSensor = ViewBindings.findChildViewById(rootView, id);
      if (ivCentreScreenLightMotionSensor == null) {
        break missingId;
      }

      id = R.id.ll_create_scene_room_light_content;
      LinearLayout llCreateSceneRoomLightContent = ViewBindings.findChildViewById(rootView, id);
      if (llCreateSceneRoomLightContent == null) {
        break missingId;
      }

      // The root is not searched by findChildViewById, so it is cast instead. Because this comes
      // after five lookups, a wrong root class throws here only if those five all succeeded;
      // otherwise the missing-view exception comes first.
      MaterialCardView mcvItem = (MaterialCardView) rootView;

      id = R.id.rgbw_centre_screen_item;
      RGBTagView rgbwCentreScreenItem = ViewBindings.findChildViewById(rootView, id);
      if (rgbwCentreScreenItem == null) {
        break missingId;
      }

      id = R.id.rl_centre_screen_item_rgbw;
      RelativeLayout rlCentreScreenItemRgbw = ViewBindings.findChildViewById(rootView, id);
      if (rlCentreScreenItemRgbw == null) {
        break missingId;
      }

      id = R.id.tv_centre_screen_node_name;
      TextView tvCentreScreenNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenNodeName == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and mcvItem are the same
      // object.
      return new ItemCentreScreenLightBinding((MaterialCardView) rootView,
          icbCentreScreenNodeOpen, isbCentreScreenNodeCct, isbCentreScreenNodeLight,
          ivCentreScreenLightMotionSensor, llCreateSceneRoomLightContent, mcvItem,
          rgbwCentreScreenItem, rlCentreScreenItemRgbw, tvCentreScreenNodeName);
    }
    // If only the name text is missing, every earlier lookup passes and id stays at
    // R.id.tv_centre_screen_node_name, so the message ends with id/tv_centre_screen_node_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
