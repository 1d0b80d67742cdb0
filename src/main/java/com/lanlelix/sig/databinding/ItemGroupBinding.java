/*
 * Holds the views of one item_group layout: twelve required children, among them two
 * IndicatorSeekBar and two InterceptTouchLL views plus the project's ImageCheckBox and RGBTagView
 * widgets. inflate builds the tree and hands it to bind. bind looks up each child in field order
 * and either returns a fully populated instance or throws, naming the first absent ID. Unlike
 * ItemGatewayListBinding, the root LinearLayout is reachable only through getRoot, not through a
 * public field.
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

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.ImageCheckBox;
import com.lanlelix.sig.widget.InterceptTouchLL;
import com.lanlelix.sig.widget.RGBTagView;
import com.warkiz.widget.IndicatorSeekBar;

public final class ItemGroupBinding implements ViewBinding {
  /**
   * The inflated item root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCheckBox icbHomeRoomItem;

  @NonNull
  public final InterceptTouchLL interceptHomeRoomCct;

  @NonNull
  public final InterceptTouchLL interceptHomeRoomLight;

  @NonNull
  public final IndicatorSeekBar isbHomeRoomCct;

  @NonNull
  public final IndicatorSeekBar isbHomeRoomLight;

  @NonNull
  public final ImageView ivHomeRoomItem;

  @NonNull
  public final ImageView ivHomeRoomItemLight;

  @NonNull
  public final RGBTagView rgbwHomeRoom;

  @NonNull
  public final RelativeLayout rlRgbwHomeRoom;

  @NonNull
  public final TextView tvHomeRoomItemLightCount;

  @NonNull
  public final TextView tvHomeRoomItemName;

  /**
   * Typed as plain View, so any view class under this ID satisfies bind without a type mismatch.
   */
  @NonNull
  public final View vHomeRoomItemShade;

  /**
   * Private, so the only way to get an instance is bind, after all twelve lookups have succeeded.
   */
  private ItemGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageCheckBox icbHomeRoomItem,
      @NonNull InterceptTouchLL interceptHomeRoomCct,
      @NonNull InterceptTouchLL interceptHomeRoomLight, @NonNull IndicatorSeekBar isbHomeRoomCct,
      @NonNull IndicatorSeekBar isbHomeRoomLight, @NonNull ImageView ivHomeRoomItem,
      @NonNull ImageView ivHomeRoomItemLight, @NonNull RGBTagView rgbwHomeRoom,
      @NonNull RelativeLayout rlRgbwHomeRoom, @NonNull TextView tvHomeRoomItemLightCount,
      @NonNull TextView tvHomeRoomItemName, @NonNull View vHomeRoomItemShade) {
    this.rootView = rootView;
    this.icbHomeRoomItem = icbHomeRoomItem;
    this.interceptHomeRoomCct = interceptHomeRoomCct;
    this.interceptHomeRoomLight = interceptHomeRoomLight;
    this.isbHomeRoomCct = isbHomeRoomCct;
    this.isbHomeRoomLight = isbHomeRoomLight;
    this.ivHomeRoomItem = ivHomeRoomItem;
    this.ivHomeRoomItemLight = ivHomeRoomItemLight;
    this.rgbwHomeRoom = rgbwHomeRoom;
    this.rlRgbwHomeRoom = rlRgbwHomeRoom;
    this.tvHomeRoomItemLightCount = tvHomeRoomItemLightCount;
    this.tvHomeRoomItemName = tvHomeRoomItemName;
    this.vHomeRoomItemShade = vHomeRoomItemShade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the item root rather than the
    // parent. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out and is reported by its resource name.
    int id;
    // Each id assignment comes before its lookup, so after a break id names the view that was not
    // found.
    missingId: {
      id = R.id.icb_home_room_item;
      // The generic result is cast to the declared type on assignment. A view with this ID but
      // another class throws ClassCastException instead of breaking to missingId.
      ImageCheckBox icbHomeRoomItem = ViewBindings.findChildViewById(rootView, id);
      if (icbHomeRoomItem == null) {
        break missingId;
      }

      id = R.id.intercept_home_room_cct;
      InterceptTouchLL interceptHomeRoomCct = ViewBindings.findChildViewById(rootView, id);
      if (interceptHomeRoomCct == null) {
        break missingId;
      }

      id = R.id.intercept_home_room_light;
      InterceptTouchLL interceptHomeRoomLight = ViewBindings.findChildViewById(rootView, id);
      if (interceptHomeRoomLight == null) {
        break missingId;
      }

      id = R.id.isb_home_room_cct;
      IndicatorSeekBar isbHomeRoomCct = ViewBindings.findChildViewById(rootView, id);
      if (isbHomeRoomCct == null) {
        break missingId;
      }

      id = R.id.isb_home_room_light;
      IndicatorSeekBar isbHomeRoomLight = ViewBindings.findChildViewById(rootView, id);
      if (isbHomeRoomLight == null) {
        break missingId;
      }

      id = R.id.iv_home_room_item;
      ImageView ivHomeRoomItem = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeRoomItem == null) {
        break missingId;
      }

      id = R.id.iv_home_room_item_light;
      ImageView ivHomeRoomItemLight = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeRoomItemLight == null) {
        break missingId;
      }

      id = R.id.rgbw_home_room;
      RGBTagView rgbwHomeRoom = ViewBindings.findChildViewById(rootView, id);
      if (rgbwHomeRoom == null) {
        break missingId;
      }

      id = R.id.rl_rgbw_home_room;
      RelativeLayout rlRgbwHomeRoom = ViewBindings.findChildViewById(rootView, id);
      if (rlRgbwHomeRoom == null) {
        break missingId;
      }

      id = R.id.tv_home_room_item_light_count;
      TextView tvHomeRoomItemLightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeRoomItemLightCount == null) {
        break missingId;
      }

      id = R.id.tv_home_room_item_name;
      TextView tvHomeRoomItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeRoomItemName == null) {
        break missingId;
      }

      id = R.id.v_home_room_item_shade;
      View vHomeRoomItemShade = ViewBindings.findChildViewById(rootView, id);
      if (vHomeRoomItemShade == null) {
        break missingId;
      }

      // The cast requires the item_group root to be a LinearLayout; any other root type throws
      // here, after all lookups have passed.
      return new ItemGroupBinding((LinearLayout) rootView, icbHomeRoomItem, interceptHomeRoomCct,
          interceptHomeRoomLight, isbHomeRoomCct, isbHomeRoomLight, ivHomeRoomItem,
          ivHomeRoomItemLight, rgbwHomeRoom, rlRgbwHomeRoom, tvHomeRoomItemLightCount,
          tvHomeRoomItemName, vHomeRoomItemShade);
    }
    // Runs only after a break; the numeric id is turned into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
