/*
 * Inflates or binds the activity_gateway2_wifi layout and exposes thirteen required child views,
 * two of them FiltrationExpressionET fields, as public final fields beside the root LinearLayout.
 * inflate creates the view tree and hands it to bind; bind resolves each id in a fixed order and
 * either builds the binding through the private constructor or throws naming the first absent id.
 * The fields are assigned once and never change, so a binding stays tied to the single view tree
 * it was built from. Callers reach the views through the fields and the tree through getRoot.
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

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.FiltrationExpressionET;
import com.lanlelix.sig.widget.ImageCheckBox;

public final class ActivityGateway2WifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FiltrationExpressionET etWifiName;

  @NonNull
  public final FiltrationExpressionET etWifiPsd;

  @NonNull
  public final ImageCheckBox icbGateway2WifiEye;

  @NonNull
  public final ImageView ivWifiMore;

  /**
   * A nested LinearLayout found by id, separate from rootView even though both have the same type.
   */
  @NonNull
  public final LinearLayout llGateway2SetupWifi;

  @NonNull
  public final TextView tvGateway2CurrentWifiName;

  @NonNull
  public final TextView tvGateway2CurrentWifiTitle;

  @NonNull
  public final TextView tvGateway2Next;

  @NonNull
  public final TextView tvGateway2SetupWifiName;

  @NonNull
  public final TextView tvGateway2SetupWifiTitle;

  @NonNull
  public final TextView tvNotSupport5gTip;

  @NonNull
  public final TextView tvWifiPsdTitle;

  @NonNull
  public final TextView tvWifiTitle;

  /**
   * Arguments arrive already non-null from bind, in the same order the lookups run; keep the two
   * lists aligned when adding a view.
   */
  private ActivityGateway2WifiBinding(@NonNull LinearLayout rootView,
      @NonNull FiltrationExpressionET etWifiName, @NonNull FiltrationExpressionET etWifiPsd,
      @NonNull ImageCheckBox icbGateway2WifiEye, @NonNull ImageView ivWifiMore,
      @NonNull LinearLayout llGateway2SetupWifi, @NonNull TextView tvGateway2CurrentWifiName,
      @NonNull TextView tvGateway2CurrentWifiTitle, @NonNull TextView tvGateway2Next,
      @NonNull TextView tvGateway2SetupWifiName, @NonNull TextView tvGateway2SetupWifiTitle,
      @NonNull TextView tvNotSupport5gTip, @NonNull TextView tvWifiPsdTitle,
      @NonNull TextView tvWifiTitle) {
    this.rootView = rootView;
    this.etWifiName = etWifiName;
    this.etWifiPsd = etWifiPsd;
    this.icbGateway2WifiEye = icbGateway2WifiEye;
    this.ivWifiMore = ivWifiMore;
    this.llGateway2SetupWifi = llGateway2SetupWifi;
    this.tvGateway2CurrentWifiName = tvGateway2CurrentWifiName;
    this.tvGateway2CurrentWifiTitle = tvGateway2CurrentWifiTitle;
    this.tvGateway2Next = tvGateway2Next;
    this.tvGateway2SetupWifiName = tvGateway2SetupWifiName;
    this.tvGateway2SetupWifiTitle = tvGateway2SetupWifiTitle;
    this.tvNotSupport5gTip = tvNotSupport5gTip;
    this.tvWifiPsdTitle = tvWifiPsdTitle;
    this.tvWifiTitle = tvWifiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, typed as LinearLayout through the cast done at
    // construction.
    return rootView;
  }

  @NonNull
  public static ActivityGateway2WifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is added to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGateway2WifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent can only affect layout params; adding to it
    // happens below under the caller's flag.
    View root = inflater.inflate(R.layout.activity_gateway2_wifi, parent, false);
    if (attachToParent) {
      // Dereferences parent, so passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGateway2WifiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups go top to bottom through thirteen ids; if only tv_wifi_title is absent, twelve
    // lookups succeed before the last one breaks and id names it.
    missingId: {
      id = R.id.et_wifi_name;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id, which each check below turns into a break.
      FiltrationExpressionET etWifiName = ViewBindings.findChildViewById(rootView, id);
      if (etWifiName == null) {
        break missingId;
      }

      id = R.id.et_wifi_psd;
      FiltrationExpressionET etWifiPsd = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPsd == null) {
        break missingId;
      }

      id = R.id.icb_gateway2_wifi_eye;
      ImageCheckBox icbGateway2WifiEye = ViewBindings.findChildViewById(rootView, id);
      if (icbGateway2WifiEye == null) {
        break missingId;
      }

      id = R.id.iv_wifi_more;
      ImageView ivWifiMore = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiMore == null) {
        break missingId;
      }

      id = R.id.ll_gateway2_setup_wifi;
      LinearLayout llGateway2SetupWifi = ViewBindings.findChildViewById(rootView, id);
      if (llGateway2SetupWifi == null) {
        break missingId;
      }

      id = R.id.tv_gateway2_current_wifi_name;
      TextView tvGateway2CurrentWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway2CurrentWifiName == null) {
        break missingId;
      }

      id = R.id.tv_gateway2_current_wifi_title;
      TextView tvGateway2CurrentWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway2CurrentWifiTitle == null) {
        break missingId;
      }

      id = R.id.tv_gateway2_next;
      TextView tvGateway2Next = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway2Next == null) {
        break missingId;
      }

      id = R.id.tv_gateway2_setup_wifi_name;
      TextView tvGateway2SetupWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway2SetupWifiName == null) {
        break missingId;
      }

      id = R.id.tv_gateway2_setup_wifi_title;
      TextView tvGateway2SetupWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway2SetupWifiTitle == null) {
        break missingId;
      }

      id = R.id.tv_not_support_5g_tip;
      TextView tvNotSupport5gTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSupport5gTip == null) {
        break missingId;
      }

      id = R.id.tv_wifi_psd_title;
      TextView tvWifiPsdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPsdTitle == null) {
        break missingId;
      }

      id = R.id.tv_wifi_title;
      TextView tvWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTitle == null) {
        break missingId;
      }

      // Built only when every lookup found its view; a root that is not a LinearLayout throws
      // ClassCastException here, after all lookups.
      return new ActivityGateway2WifiBinding((LinearLayout) rootView, etWifiName, etWifiPsd,
          icbGateway2WifiEye, ivWifiMore, llGateway2SetupWifi, tvGateway2CurrentWifiName,
          tvGateway2CurrentWifiTitle, tvGateway2Next, tvGateway2SetupWifiName,
          tvGateway2SetupWifiTitle, tvNotSupport5gTip, tvWifiPsdTitle, tvWifiTitle);
    }
    // Reached only by a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
