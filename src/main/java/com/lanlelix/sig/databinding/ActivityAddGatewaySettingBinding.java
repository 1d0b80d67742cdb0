/*
 * Binds the views of the add-gateway-setting screen to typed fields. The inflate overloads build
 * the view tree and pass its root to bind. bind treats the root FrameLayout as the body container
 * and looks up seven descendants by id: a refresh container, a list, two custom row widgets and
 * three text views. The views then go to the private constructor, and any lookup that comes back
 * null ends in an exception naming that id.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.TextSwitchLL;
import com.lanlelix.sig.widget.TipChatBgTextViewLL;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAddGatewaySettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final FrameLayout flAddGatewaySettingBody;

  @NonNull
  public final RecyclerView rvAddGatewaySetting;

  @NonNull
  public final SmartRefreshLayout srlAddGateway;

  @NonNull
  public final TipChatBgTextViewLL tctllAddGatewayHelpTip;

  @NonNull
  public final TextSwitchLL tsllAddGatewayUseGateway;

  @NonNull
  public final TextView tvAddGatewayAdd;

  @NonNull
  public final TextView tvAddGatewayCentreScreen;

  @NonNull
  public final TextView tvAddGatewaySimulationGateway;

  private ActivityAddGatewaySettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAddGatewaySettingBody, @NonNull RecyclerView rvAddGatewaySetting,
      @NonNull SmartRefreshLayout srlAddGateway, @NonNull TipChatBgTextViewLL tctllAddGatewayHelpTip,
      @NonNull TextSwitchLL tsllAddGatewayUseGateway, @NonNull TextView tvAddGatewayAdd,
      @NonNull TextView tvAddGatewayCentreScreen, @NonNull TextView tvAddGatewaySimulationGateway) {
    this.rootView = rootView;
    this.flAddGatewaySettingBody = flAddGatewaySettingBody;
    this.rvAddGatewaySetting = rvAddGatewaySetting;
    this.srlAddGateway = srlAddGateway;
    this.tctllAddGatewayHelpTip = tctllAddGatewayHelpTip;
    this.tsllAddGatewayUseGateway = tsllAddGatewayUseGateway;
    this.tvAddGatewayAdd = tvAddGatewayAdd;
    this.tvAddGatewayCentreScreen = tvAddGatewayCentreScreen;
    this.tvAddGatewaySimulationGateway = tvAddGatewaySimulationGateway;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGatewaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false, so
    // the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGatewaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. attaching, if requested, is done by addView below, which
    // needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_add_gateway_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGatewaySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // The body is not searched for; it is the root cast to FrameLayout, so it can never be the
      // reported missing view. A root of another type fails here with a ClassCastException before
      // any lookup runs.
      FrameLayout flAddGatewaySettingBody = (FrameLayout) rootView;

      id = R.id.rv_add_gateway_setting;
      // findChildViewById is generic, so the declared type sets the cast. A view with this id but
      // of another class would raise a ClassCastException rather than be reported as missing.
      RecyclerView rvAddGatewaySetting = ViewBindings.findChildViewById(rootView, id);
      if (rvAddGatewaySetting == null) {
        break missingId;
      }

      id = R.id.srl_add_gateway;
      SmartRefreshLayout srlAddGateway = ViewBindings.findChildViewById(rootView, id);
      if (srlAddGateway == null) {
        break missingId;
      }

      id = R.id.tctll_add_gateway_help_tip;
      TipChatBgTextViewLL tctllAddGatewayHelpTip = ViewBindings.findChildViewById(rootView, id);
      if (tctllAddGatewayHelpTip == null) {
        break missingId;
      }

      id = R.id.tsll_add_gateway_use_gateway;
      TextSwitchLL tsllAddGatewayUseGateway = ViewBindings.findChildViewById(rootView, id);
      if (tsllAddGatewayUseGateway == null) {
        break missingId;
      }

      id = R.id.tv_add_gateway_add;
      TextView tvAddGatewayAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGatewayAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_gateway_centre_screen;
      TextView tvAddGatewayCentreScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGatewayCentreScreen == null) {
        break missingId;
      }

      id = R.id.tv_add_gateway_simulation_gateway;
      TextView tvAddGatewaySimulationGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGatewaySimulationGateway == null) {
        break missingId;
      }

      // Both the root argument and flAddGatewaySettingBody are the same view, so the binding
      // stores one FrameLayout under two names.
      return new ActivityAddGatewaySettingBinding((FrameLayout) rootView, flAddGatewaySettingBody,
          rvAddGatewaySetting, srlAddGateway, tctllAddGatewayHelpTip, tsllAddGatewayUseGateway,
          tvAddGatewayAdd, tvAddGatewayCentreScreen, tvAddGatewaySimulationGateway);
    }
    // Only reached through a break, so id holds the failed lookup. For example, if srl_add_gateway
    // is absent after the list was found, the message ends with a name of the form
    // package:id/srl_add_gateway.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
