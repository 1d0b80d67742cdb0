/*
 * Binds the activity_shelly_next layout, whose children include two FiltrationExpressionET inputs,
 * two ImageCheckBox toggles, an ImageView and several TextViews. The inflate overloads create the
 * view tree and pass it to bind. bind finds eleven required children by id in a fixed order and
 * returns a new instance only when every one exists; otherwise it throws NullPointerException
 * naming the first absent id. Fields are assigned once in the private constructor and never change
 * afterwards.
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

public final class ActivityShellyNextBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FiltrationExpressionET etWifiName;

  @NonNull
  public final FiltrationExpressionET etWifiPsd;

  @NonNull
  public final ImageCheckBox icbShellyNextInternet;

  @NonNull
  public final ImageCheckBox icbShellyWifiEye;

  @NonNull
  public final ImageView ivWifiMore;

  @NonNull
  public final TextView tvShellyCurrentWifiName;

  @NonNull
  public final TextView tvShellyNext;

  @NonNull
  public final TextView tvShellyNextCurrentWifi;

  @NonNull
  public final TextView tvShellyNextName;

  @NonNull
  public final TextView tvWifiPsdTitle;

  @NonNull
  public final TextView tvWifiTitle;

  /**
   * Private, taking all eleven children plus the root. bind is the only caller, so none of the
   * arguments is null.
   */
  private ActivityShellyNextBinding(@NonNull LinearLayout rootView,
      @NonNull FiltrationExpressionET etWifiName, @NonNull FiltrationExpressionET etWifiPsd,
      @NonNull ImageCheckBox icbShellyNextInternet, @NonNull ImageCheckBox icbShellyWifiEye,
      @NonNull ImageView ivWifiMore, @NonNull TextView tvShellyCurrentWifiName,
      @NonNull TextView tvShellyNext, @NonNull TextView tvShellyNextCurrentWifi,
      @NonNull TextView tvShellyNextName, @NonNull TextView tvWifiPsdTitle,
      @NonNull TextView tvWifiTitle) {
    this.rootView = rootView;
    this.etWifiName = etWifiName;
    this.etWifiPsd = etWifiPsd;
    this.icbShellyNextInternet = icbShellyNextInternet;
    this.icbShellyWifiEye = icbShellyWifiEye;
    this.ivWifiMore = ivWifiMore;
    this.tvShellyCurrentWifiName = tvShellyCurrentWifiName;
    this.tvShellyNext = tvShellyNext;
    this.tvShellyNextCurrentWifi = tvShellyNextCurrentWifi;
    this.tvShellyNextName = tvShellyNextName;
    this.tvWifiPsdTitle = tvWifiPsdTitle;
    this.tvWifiTitle = tvWifiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShellyNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation without a parent: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShellyNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false. When attachToParent is true, the root is added with
    // addView, and a null parent then throws NullPointerException. Passing parent also lets the
    // inflater build layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_shelly_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShellyNextBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup a single failure exit. id is written before each
    // search, so breaking out leaves it at the id that was not found.
    missingId: {
      id = R.id.et_wifi_name;
      // findChildViewById looks below rootView only. The returned view is checked against
      // FiltrationExpressionET on assignment, so a different class with this id throws
      // ClassCastException.
      FiltrationExpressionET etWifiName = ViewBindings.findChildViewById(rootView, id);
      if (etWifiName == null) {
        break missingId;
      }

      id = R.id.et_wifi_psd;
      FiltrationExpressionET etWifiPsd = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPsd == null) {
        break missingId;
      }

      id = R.id.icb_shelly_next_internet;
      ImageCheckBox icbShellyNextInternet = ViewBindings.findChildViewById(rootView, id);
      if (icbShellyNextInternet == null) {
        break missingId;
      }

      id = R.id.icb_shelly_wifi_eye;
      ImageCheckBox icbShellyWifiEye = ViewBindings.findChildViewById(rootView, id);
      if (icbShellyWifiEye == null) {
        break missingId;
      }

      id = R.id.iv_wifi_more;
      ImageView ivWifiMore = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiMore == null) {
        break missingId;
      }

      // With eleven lookups in sequence, several absent views produce only one error, for the
      // earliest in this order; for example, tv_shelly_current_wifi_name is reported before
      // tv_wifi_title.
      id = R.id.tv_shelly_current_wifi_name;
      TextView tvShellyCurrentWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvShellyCurrentWifiName == null) {
        break missingId;
      }

      id = R.id.tv_shelly_next;
      TextView tvShellyNext = ViewBindings.findChildViewById(rootView, id);
      if (tvShellyNext == null) {
        break missingId;
      }

      id = R.id.tv_shelly_next_current_wifi;
      TextView tvShellyNextCurrentWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvShellyNextCurrentWifi == null) {
        break missingId;
      }

      id = R.id.tv_shelly_next_name;
      TextView tvShellyNextName = ViewBindings.findChildViewById(rootView, id);
      if (tvShellyNextName == null) {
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

      return new ActivityShellyNextBinding((LinearLayout) rootView, etWifiName, etWifiPsd,
          icbShellyNextInternet, icbShellyWifiEye, ivWifiMore, tvShellyCurrentWifiName,
          tvShellyNext, tvShellyNextCurrentWifi, tvShellyNextName, tvWifiPsdTitle, tvWifiTitle);
    }
    // For example, if only tv_wifi_title is absent, every earlier check passes, id ends at
    // R.id.tv_wifi_title, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
