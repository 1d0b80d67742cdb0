/*
 * Binds the activity_change_server_address layout to typed views: a tab selector, a custom URL
 * edit field, a history container with its RecyclerView, a TextView, and an included bar wrapped
 * in its own LayoutTransparencyBarViewBinding. inflate creates the root and hands it to bind,
 * which checks the six ids in a fixed order. bind returns through the private constructor only
 * when all six are found. The first id that cannot be found stops the lookup and is reported in a
 * NullPointerException, so later ids are never checked.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;
import com.lanlelix.sig.widget.YellowClearEditTextLL;

public final class ActivityChangeServerAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueTabSelectLinearLayout btsllChangeServerAddress;

  @NonNull
  public final YellowClearEditTextLL etCustomUrl;

  /**
   * Holds the nested binding for the included bar rather than the raw view, so the bar's own
   * children are reached through that object.
   */
  @NonNull
  public final LayoutTransparencyBarViewBinding includeBarView;

  @NonNull
  public final LinearLayout llServerUrlHistory;

  @NonNull
  public final RecyclerView rvServerUrlHistory;

  @NonNull
  public final TextView tvChangeServerAddress;

  private ActivityChangeServerAddressBinding(@NonNull LinearLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllChangeServerAddress,
      @NonNull YellowClearEditTextLL etCustomUrl,
      @NonNull LayoutTransparencyBarViewBinding includeBarView,
      @NonNull LinearLayout llServerUrlHistory, @NonNull RecyclerView rvServerUrlHistory,
      @NonNull TextView tvChangeServerAddress) {
    this.rootView = rootView;
    this.btsllChangeServerAddress = btsllChangeServerAddress;
    this.etCustomUrl = etCustomUrl;
    this.includeBarView = includeBarView;
    this.llServerUrlHistory = llServerUrlHistory;
    this.rvServerUrlHistory = rvServerUrlHistory;
    this.tvChangeServerAddress = tvChangeServerAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeServerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeServerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_server_address, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeServerAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btsll_change_server_address;
      BlueTabSelectLinearLayout btsllChangeServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (btsllChangeServerAddress == null) {
        break missingId;
      }

      id = R.id.et_custom_url;
      YellowClearEditTextLL etCustomUrl = ViewBindings.findChildViewById(rootView, id);
      if (etCustomUrl == null) {
        break missingId;
      }

      id = R.id.include_bar_view;
      View includeBarView = ViewBindings.findChildViewById(rootView, id);
      if (includeBarView == null) {
        break missingId;
      }
      // The nested bind is called only after the null check, so it never receives null. Whatever
      // that call does about its own children happens before the remaining ids here are checked.
      LayoutTransparencyBarViewBinding binding_includeBarView = LayoutTransparencyBarViewBinding.bind(includeBarView);

      id = R.id.ll_server_url_history;
      LinearLayout llServerUrlHistory = ViewBindings.findChildViewById(rootView, id);
      if (llServerUrlHistory == null) {
        break missingId;
      }

      id = R.id.rv_server_url_history;
      RecyclerView rvServerUrlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvServerUrlHistory == null) {
        break missingId;
      }

      id = R.id.tv_change_server_address;
      TextView tvChangeServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeServerAddress == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootView and llServerUrlHistory are
      // both LinearLayout, so swapping them would still compile but fill the wrong fields.
      return new ActivityChangeServerAddressBinding((LinearLayout) rootView,
          btsllChangeServerAddress, etCustomUrl, binding_includeBarView, llServerUrlHistory,
          rvServerUrlHistory, tvChangeServerAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
