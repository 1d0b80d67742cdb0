/*
 * Wraps one item_home_light_list layout and exposes its nine required child views as public final
 * fields. The two inflate overloads create the tree and funnel into bind. bind resolves each ID in
 * declaration order and returns a populated instance, or throws a NullPointerException naming the
 * first absent view. The root LinearLayout is kept privately and is returned only by getRoot.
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
import com.lanlelix.sig.widget.ImageCheckBox;
import com.lanlelix.sig.widget.RGBTagView;
import com.warkiz.widget.IndicatorSeekBar;

public final class ItemHomeLightListBinding implements ViewBinding {
  /**
   * The inflated item root, returned by getRoot and not exposed as a separate field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCheckBox icbHomeLightNodeOpen;

  @NonNull
  public final IndicatorSeekBar isbHomeLightNodeCct;

  @NonNull
  public final IndicatorSeekBar isbHomeLightNodeLight;

  /**
   * Typed as the project's RGBTagView, so a view of another class under iv_home_light_rgb fails
   * the cast in bind.
   */
  @NonNull
  public final RGBTagView ivHomeLightRgb;

  @NonNull
  public final LinearLayout llHomeLightHandlerTime;

  @NonNull
  public final LinearLayout llHomeLightNodeBody;

  @NonNull
  public final TextView tvHomeLightHandlerTime;

  @NonNull
  public final TextView tvHomeLightHandlerTimeBall;

  @NonNull
  public final TextView tvHomeLightNodeName;

  /**
   * Private, so an instance always comes from bind with every field non-null.
   */
  private ItemHomeLightListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCheckBox icbHomeLightNodeOpen, @NonNull IndicatorSeekBar isbHomeLightNodeCct,
      @NonNull IndicatorSeekBar isbHomeLightNodeLight, @NonNull RGBTagView ivHomeLightRgb,
      @NonNull LinearLayout llHomeLightHandlerTime, @NonNull LinearLayout llHomeLightNodeBody,
      @NonNull TextView tvHomeLightHandlerTime, @NonNull TextView tvHomeLightHandlerTimeBall,
      @NonNull TextView tvHomeLightNodeName) {
    this.rootView = rootView;
    this.icbHomeLightNodeOpen = icbHomeLightNodeOpen;
    this.isbHomeLightNodeCct = isbHomeLightNodeCct;
    this.isbHomeLightNodeLight = isbHomeLightNodeLight;
    this.ivHomeLightRgb = ivHomeLightRgb;
    this.llHomeLightHandlerTime = llHomeLightHandlerTime;
    this.llHomeLightNodeBody = llHomeLightNodeBody;
    this.tvHomeLightHandlerTime = tvHomeLightHandlerTime;
    this.tvHomeLightHandlerTimeBall = tvHomeLightHandlerTimeBall;
    this.tvHomeLightNodeName = tvHomeLightNodeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLightListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so LayoutInflater returns the item root. The parent, if given, still
    // supplies layout params, and attaching is handled by the addView call below.
    View root = inflater.inflate(R.layout.item_home_light_list, parent, false);
    // Passing true with a null parent fails at addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLightListBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves it holding the ID that was not found.
      // For example, if the first four views exist but ll_home_light_handler_time does not, the
      // exception names ll_home_light_handler_time and the remaining four are never searched.
      id = R.id.icb_home_light_node_open;
      // The lookup's generic result is cast to ImageCheckBox on assignment; a view with this ID of
      // another class throws ClassCastException instead of breaking out.
      ImageCheckBox icbHomeLightNodeOpen = ViewBindings.findChildViewById(rootView, id);
      if (icbHomeLightNodeOpen == null) {
        break missingId;
      }

      id = R.id.isb_home_light_node_cct;
      IndicatorSeekBar isbHomeLightNodeCct = ViewBindings.findChildViewById(rootView, id);
      if (isbHomeLightNodeCct == null) {
        break missingId;
      }

      id = R.id.isb_home_light_node_light;
      IndicatorSeekBar isbHomeLightNodeLight = ViewBindings.findChildViewById(rootView, id);
      if (isbHomeLightNodeLight == null) {
        break missingId;
      }

      id = R.id.iv_home_light_rgb;
      RGBTagView ivHomeLightRgb = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLightRgb == null) {
        break missingId;
      }

      id = R.id.ll_home_light_handler_time;
      LinearLayout llHomeLightHandlerTime = ViewBindings.findChildViewById(rootView, id);
      if (llHomeLightHandlerTime == null) {
        break missingId;
      }

      id = R.id.ll_home_light_node_body;
      LinearLayout llHomeLightNodeBody = ViewBindings.findChildViewById(rootView, id);
      if (llHomeLightNodeBody == null) {
        break missingId;
      }

      id = R.id.tv_home_light_handler_time;
      TextView tvHomeLightHandlerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLightHandlerTime == null) {
        break missingId;
      }

      id = R.id.tv_home_light_handler_time_ball;
      TextView tvHomeLightHandlerTimeBall = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLightHandlerTimeBall == null) {
        break missingId;
      }

      id = R.id.tv_home_light_node_name;
      TextView tvHomeLightNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLightNodeName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root must be a LinearLayout, or the cast
      // throws here.
      return new ItemHomeLightListBinding((LinearLayout) rootView, icbHomeLightNodeOpen,
          isbHomeLightNodeCct, isbHomeLightNodeLight, ivHomeLightRgb, llHomeLightHandlerTime,
          llHomeLightNodeBody, tvHomeLightHandlerTime, tvHomeLightHandlerTimeBall,
          tvHomeLightNodeName);
    }
    // Runs only after a break, turning the numeric id into its package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
