/*
 * Holds typed references to the views of the item_centre_screen_room layout, whose root is a
 * MaterialCardView, so callers can use them without repeated lookups. A caller either inflates the
 * layout through one of the inflate overloads or passes an already inflated view to bind. Both
 * paths end in bind, which looks up each required child by ID and hands all of them to the private
 * constructor. The returned object keeps those references in final fields. The root card is also
 * exposed as mcvItem, so getRoot and mcvItem give the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lanlelix.sig.R;
import com.lanlelix.sig.gateway.centre.SmartHorizontalScrollView;
import com.lanlelix.sig.widget.ImageCheckBox;
import com.lanlelix.sig.widget.InterceptTouchLL;
import com.lanlelix.sig.widget.RGBTagView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Instances come only from bind, since the constructor is private, and every field is set once in
 * the constructor.
 */
public final class ItemCentreScreenRoomBinding implements ViewBinding {
  /**
   * The card the layout inflates to; it is private and reached through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageCheckBox icbCentreScreenItem;

  @NonNull
  public final InterceptTouchLL interceptCentreScreenCct;

  @NonNull
  public final InterceptTouchLL interceptCentreScreenLight;

  @NonNull
  public final IndicatorSeekBar isbCentreScreenCct;

  @NonNull
  public final IndicatorSeekBar isbCentreScreenLight;

  @NonNull
  public final ImageView ivCentreScreenItemLight;

  @NonNull
  public final ImageView ivCentreScreenItemLightSensor;

  @NonNull
  public final ImageView ivCentreScreenRoomItem;

  @NonNull
  public final LinearLayout llCentreScreenItemLux;

  @NonNull
  public final LinearLayout llCentreScreenItemPm25;

  @NonNull
  public final LinearLayout llCentreScreenItemSigOceanLux;

  /**
   * Not looked up by ID: bind fills it with the root itself cast to MaterialCardView, so it is the
   * same object as rootView.
   */
  @NonNull
  public final MaterialCardView mcvItem;

  @NonNull
  public final RGBTagView rgbwCentreScreenItem;

  @NonNull
  public final SmartHorizontalScrollView scrollviewCentreScreenMore;

  @NonNull
  public final TextView tvCentreScreenItemHumidity;

  @NonNull
  public final TextView tvCentreScreenItemLightCount;

  @NonNull
  public final TextView tvCentreScreenItemLux;

  @NonNull
  public final TextView tvCentreScreenItemName;

  @NonNull
  public final TextView tvCentreScreenItemPm25;

  @NonNull
  public final TextView tvCentreScreenItemTemp;

  @NonNull
  public final TextView tvCentreScreenItemTerabeeCount;

  @NonNull
  public final View vCentreScreenRoomShade;

  /**
   * Only stores the references and does no checks, so bind must have confirmed each one is
   * non-null before calling it.
   */
  private ItemCentreScreenRoomBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageCheckBox icbCentreScreenItem,
      @NonNull InterceptTouchLL interceptCentreScreenCct,
      @NonNull InterceptTouchLL interceptCentreScreenLight,
      @NonNull IndicatorSeekBar isbCentreScreenCct, @NonNull IndicatorSeekBar isbCentreScreenLight,
      @NonNull ImageView ivCentreScreenItemLight,
      @NonNull ImageView ivCentreScreenItemLightSensor,
      @NonNull ImageView ivCentreScreenRoomItem, @NonNull LinearLayout llCentreScreenItemLux,
      @NonNull LinearLayout llCentreScreenItemPm25,
      @NonNull LinearLayout llCentreScreenItemSigOceanLux, @NonNull MaterialCardView mcvItem,
      @NonNull RGBTagView rgbwCentreScreenItem,
      @NonNull SmartHorizontalScrollView scrollviewCentreScreenMore,
      @NonNull TextView tvCentreScreenItemHumidity, @NonNull TextView tvCentreScreenItemLightCount,
      @NonNull TextView tvCentreScreenItemLux, @NonNull TextView tvCentreScreenItemName,
      @NonNull TextView tvCentreScreenItemPm25, @NonNull TextView tvCentreScreenItemTemp,
      @NonNull TextView tvCentreScreenItemTerabeeCount, @NonNull View vCentreScreenRoomShade) {
    this.rootView = rootView;
    this.icbCentreScreenItem = icbCentreScreenItem;
    this.interceptCentreScreenCct = interceptCentreScreenCct;
    this.interceptCentreScreenLight = interceptCentreScreenLight;
    this.isbCentreScreenCct = isbCentreScreenCct;
    this.isbCentreScreenLight = isbCentreScreenLight;
    this.ivCentreScreenItemLight = ivCentreScreenItemLight;
    this.ivCentreScreenItemLightSensor = ivCentreScreenItemLightSensor;
    this.ivCentreScreenRoomItem = ivCentreScreenRoomItem;
    this.llCentreScreenItemLux = llCentreScreenItemLux;
    this.llCentreScreenItemPm25 = llCentreScreenItemPm25;
    this.llCentreScreenItemSigOceanLux = llCentreScreenItemSigOceanLux;
    this.mcvItem = mcvItem;
    this.rgbwCentreScreenItem = rgbwCentreScreenItem;
    this.scrollviewCentreScreenMore = scrollviewCentreScreenMore;
    this.tvCentreScreenItemHumidity = tvCentreScreenItemHumidity;
    this.tvCentreScreenItemLightCount = tvCentreScreenItemLightCount;
    this.tvCentreScreenItemLux = tvCentreScreenItemLux;
    this.tvCentreScreenItemName = tvCentreScreenItemName;
    this.tvCentreScreenItemPm25 = tvCentreScreenItemPm25;
    this.tvCentreScreenItemTemp = tvCentreScreenItemTemp;
    this.tvCentreScreenItemTerabeeCount = tvCentreScreenItemTerabeeCount;
    this.vCentreScreenRoomShade = vCentreScreenRoomShade;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card passed to the constructor, which is the same object as mcvItem.
    return rootView;
  }

  @NonNull
  public static ItemCentreScreenRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without parent layout params and
    // stays detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCentreScreenRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout parameters and
    // the root is added afterwards by addView. Inflating with true would return the parent instead
    // of the card, and the root cast in bind would then fail.
    View root = inflater.inflate(R.layout.item_centre_screen_room, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so every view check happens in bind.
    return bind(root);
  }

  @NonNull
  public static ItemCentreScreenRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it, with id
    // still holding the ID that was not found. Reaching the return inside the block means every
    // lookup succeeded.
    missingId: {
      // id is set before each lookup so that a break reports the right view. Lookups run in this
      // order, so when several views are missing only the first one in this sequence is named.
      id = R.id.icb_centre_screen_item;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // ID. The result is assigned to the declared type without a check, so a view of another
      // class under this ID fails with a ClassCastException.
      ImageCheckBox icbCentreScreenItem = ViewBindings.findChildViewById(rootView, id);
      if (icbCentreScreenItem == null) {
        break missingId;
      }

      id = R.id.intercept_centre_screen_cct;
      InterceptTouchLL interceptCentreScreenCct = ViewBindings.findChildViewById(rootView, id);
      if (interceptCentreScreenCct == null) {
        break missingId;
      }

      id = R.id.intercept_centre_screen_light;
      InterceptTouchLL interceptCentreScreenLight = ViewBindings.findChildViewById(rootView, id);
      if (interceptCentreScreenLight == null) {
        break missingId;
      }

      id = R.id.isb_centre_screen_cct;
      IndicatorSeekBar isbCentreScreenCct = ViewBindings.findChildViewById(rootView, id);
      if (isbCentreScreenCct == null) {
        break missingId;
      }

      id = R.id.isb_centre_screen_light;
      IndicatorSeekBar isbCentreScreenLight = ViewBindings.findChildViewById(rootView, id);
      if (isbCentreScreenLight == null) {
        break missingId;
      }

      id = R.id.iv_centre_screen_item_light;
      ImageView ivCentreScreenItemLight = ViewBindings.findChildViewById(rootView, id);
      if (ivCentreScreenItemLight == null) {
        break missingId;
      }

      id = R.id.iv_centre_screen_item_light_sensor;
      ImageView ivCentreScreenItemLightSensor = ViewBindings.findChildViewById(rootView, id);
      if (ivCentreScreenItemLightSensor == null) {
        break missingId;
      }

      id = R.id.iv_centre_screen_room_item;
      ImageView ivCentreScreenRoomItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCentreScreenRoomItem == null) {
        break missingId;
      }

      id = R.id.ll_centre_screen_item_lux;
      LinearLayout llCentreScreenItemLux = ViewBindings.findChildViewById(rootView, id);
      if (llCentreScreenItemLux == null) {
        break missingId;
      }

      id = R.id.ll_centre_screen_item_pm25;
      LinearLayout llCentreScreenItemPm25 = ViewBindings.findChildViewById(rootView, id);
      if (llCentreScreenItemPm25 == null) {
        break missingId;
      }

      id = R.id.ll_centre_screen_item_sig_ocean_lux;
      LinearLayout llCentreScreenItemSigOceanLux = ViewBindings.findChildViewById(rootView, id);
      if (llCentreScreenItemSigOceanLux == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a MaterialCardView throws
      // ClassCastException here, after the eleven earlier lookups have already passed.
      MaterialCardView mcvItem = (MaterialCardView) rootView;

      id = R.id.rgbw_centre_screen_item;
      RGBTagView rgbwCentreScreenItem = ViewBindings.findChildViewById(rootView, id);
      if (rgbwCentreScreenItem == null) {
        break missingId;
      }

      id = R.id.scrollview_centre_screen_more;
      SmartHorizontalScrollView scrollviewCentreScreenMore = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewCentreScreenMore == null) {
        break missingId;
      }

      id = R.id.tv_centre_screen_item_humidity;
      TextView tvCentreScreenItemHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenItemHumidity == null) {
        break missingId;
      }

      id = R.id.tv_centre_screen_item_light_count;
      TextView tvCentreScreenItemLightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenItemLightCount == null) {
        break missingId;
      }

      id = R.id.tv_centre_screen_item_lux;
      TextView tvCentreScreenItemLux = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenItemLux == null) {
        break missingId;
      }

      id = R.id.tv_centre_screen_item_name;
      TextView tvCentreScreenItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenItemName == null) {
        break missingId;
      }

      id = R.id.tv_centre_screen_item_pm25;
      TextView tvCentreScreenItemPm25 = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenItemPm25 == null) {
        break missingId;
      }

      id = R.id.tv_centre_screen_item_temp;
      TextView tvCentreScreenItemTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenItemTemp == null) {
        break missingId;
      }

      id = R.id.tv_centre_screen_item_terabee_count;
      TextView tvCentreScreenItemTerabeeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenItemTerabeeCount == null) {
        break missingId;
      }

      id = R.id.v_centre_screen_room_shade;
      View vCentreScreenRoomShade = ViewBindings.findChildViewById(rootView, id);
      if (vCentreScreenRoomShade == null) {
        break missingId;
      }

      // The root is cast again and passed both as rootView and as mcvItem, so the two fields refer
      // to one view.
      return new ItemCentreScreenRoomBinding((MaterialCardView) rootView, icbCentreScreenItem,
          interceptCentreScreenCct, interceptCentreScreenLight, isbCentreScreenCct,
          isbCentreScreenLight, ivCentreScreenItemLight, ivCentreScreenItemLightSensor,
          ivCentreScreenRoomItem, llCentreScreenItemLux, llCentreScreenItemPm25,
          llCentreScreenItemSigOceanLux, mcvItem, rgbwCentreScreenItem, scrollviewCentreScreenMore,
          tvCentreScreenItemHumidity, tvCentreScreenItemLightCount, tvCentreScreenItemLux,
          tvCentreScreenItemName, tvCentreScreenItemPm25, tvCentreScreenItemTemp,
          tvCentreScreenItemTerabeeCount, vCentreScreenRoomShade);
    }
    // The name has the form package:type/entry, for example
    // "com.lanlelix.sig:id/tv_centre_screen_item_temp".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception naming the resource instead of leaving a null
    // field, so every public field is non-null in any binding this returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
