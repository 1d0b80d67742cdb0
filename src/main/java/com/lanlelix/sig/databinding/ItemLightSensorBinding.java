/*
 * Binds the views of the item_light_sensor layout to typed fields, so callers can reach each child
 * without looking it up again. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds every required child by id and either returns a filled binding or throws,
 * naming the first id it could not find. The root is a LinearLayout and also serves as the llItem
 * field; the other fields are views found under it.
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

/**
 * Holds one reference per view of a single inflated item. Every field comes from the same rootView
 * passed to bind, so one binding never mixes views from two trees.
 */
public final class ItemLightSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconRightMore;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llItemContent;

  @NonNull
  public final RelativeLayout rlRightMore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLightSensorLux;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vRedIcon;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded.
   */
  private ItemLightSensorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconRightMore, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llItemContent, @NonNull RelativeLayout rlRightMore,
      @NonNull TextView tvContent, @NonNull TextView tvLightSensorLux, @NonNull TextView tvTitle,
      @NonNull View vRedIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIconRightMore = ivIconRightMore;
    this.llItem = llItem;
    this.llItemContent = llItemContent;
    this.rlRightMore = rlRightMore;
    this.tvContent = tvContent;
    this.tvLightSensorLux = tvLightSensorLux;
    this.tvTitle = tvTitle;
    this.vRedIcon = vRedIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params, while false keeps
    // the root detached; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_light_sensor, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightSensorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // id is set before each lookup and the lookups run in field order, so only the first absent
      // view is reported, even when several are missing.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_right_more;
      ImageView ivIconRightMore = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRightMore == null) {
        break missingId;
      }

      // The root itself is llItem, so it needs no lookup and can never be the missing view; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.ll_item_content;
      LinearLayout llItemContent = ViewBindings.findChildViewById(rootView, id);
      if (llItemContent == null) {
        break missingId;
      }

      id = R.id.rl_right_more;
      RelativeLayout rlRightMore = ViewBindings.findChildViewById(rootView, id);
      if (rlRightMore == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_light_sensor_lux;
      TextView tvLightSensorLux = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSensorLux == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_red_icon;
      View vRedIcon = ViewBindings.findChildViewById(rootView, id);
      if (vRedIcon == null) {
        break missingId;
      }

      return new ItemLightSensorBinding((LinearLayout) rootView, ivIcon, ivIconRightMore, llItem,
          llItemContent, rlRightMore, tvContent, tvLightSensorLux, tvTitle, vRedIcon);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package:type/name form; a missing tv_title, for example, yields a name ending in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
