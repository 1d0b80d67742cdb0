/*
 * Inflates or binds the activity_gateway2_tcp layout and keeps typed, non-null references to its
 * root LinearLayout and seven child views. Both inflate overloads end in bind, which finds every
 * child before the private constructor runs, so a returned binding has all fields set. A layout
 * lacking any listed id fails inside bind with a NullPointerException naming that id, instead of
 * failing later at first use.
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
import com.lanlelix.sig.widget.InterceptTouchLL;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSwitchLL;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGateway2TcpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextContentTextLL illGateway2TcpIp;

  @NonNull
  public final TextContentTextLL itllGateway2TcpMask;

  @NonNull
  public final TextContentTextLL itllGateway2TcpRoute;

  @NonNull
  public final InterceptTouchLL itllGateway2View;

  @NonNull
  public final SmartRefreshLayout srlGateway2Tcp;

  @NonNull
  public final TextSwitchLL tsllGateway2TcpEnable;

  @NonNull
  public final TextView tvGateway2IpSave;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * stores references and checks nothing itself.
   */
  private ActivityGateway2TcpBinding(@NonNull LinearLayout rootView,
      @NonNull TextContentTextLL illGateway2TcpIp, @NonNull TextContentTextLL itllGateway2TcpMask,
      @NonNull TextContentTextLL itllGateway2TcpRoute, @NonNull InterceptTouchLL itllGateway2View,
      @NonNull SmartRefreshLayout srlGateway2Tcp, @NonNull TextSwitchLL tsllGateway2TcpEnable,
      @NonNull TextView tvGateway2IpSave) {
    this.rootView = rootView;
    this.illGateway2TcpIp = illGateway2TcpIp;
    this.itllGateway2TcpMask = itllGateway2TcpMask;
    this.itllGateway2TcpRoute = itllGateway2TcpRoute;
    this.itllGateway2View = itllGateway2View;
    this.srlGateway2Tcp = srlGateway2Tcp;
    this.tsllGateway2TcpEnable = tsllGateway2TcpEnable;
    this.tvGateway2IpSave = tvGateway2IpSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGateway2TcpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the inflated root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGateway2TcpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent, which here only supplies layout params; the view is
    // added by hand afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_gateway2_tcp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGateway2TcpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // A break jumps past this block with id still holding the lookup that failed; because checks
    // run in this fixed order, if the mask and route views are both absent, the error names
    // itll_gateway2_tcp_mask.
    missingId: {
      id = R.id.ill_gateway2_tcp_ip;
      TextContentTextLL illGateway2TcpIp = ViewBindings.findChildViewById(rootView, id);
      if (illGateway2TcpIp == null) {
        break missingId;
      }

      id = R.id.itll_gateway2_tcp_mask;
      TextContentTextLL itllGateway2TcpMask = ViewBindings.findChildViewById(rootView, id);
      if (itllGateway2TcpMask == null) {
        break missingId;
      }

      id = R.id.itll_gateway2_tcp_route;
      TextContentTextLL itllGateway2TcpRoute = ViewBindings.findChildViewById(rootView, id);
      if (itllGateway2TcpRoute == null) {
        break missingId;
      }

      id = R.id.itll_gateway2_view;
      InterceptTouchLL itllGateway2View = ViewBindings.findChildViewById(rootView, id);
      if (itllGateway2View == null) {
        break missingId;
      }

      id = R.id.srl_gateway2_tcp;
      SmartRefreshLayout srlGateway2Tcp = ViewBindings.findChildViewById(rootView, id);
      if (srlGateway2Tcp == null) {
        break missingId;
      }

      id = R.id.tsll_gateway2_tcp_enable;
      TextSwitchLL tsllGateway2TcpEnable = ViewBindings.findChildViewById(rootView, id);
      if (tsllGateway2TcpEnable == null) {
        break missingId;
      }

      id = R.id.tv_gateway2_ip_save;
      TextView tvGateway2IpSave = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway2IpSave == null) {
        break missingId;
      }

      // The root cast runs only after all seven children were found and throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityGateway2TcpBinding((LinearLayout) rootView, illGateway2TcpIp,
          itllGateway2TcpMask, itllGateway2TcpRoute, itllGateway2View, srlGateway2Tcp,
          tsllGateway2TcpEnable, tvGateway2IpSave);
    }
    // getResourceName turns the numeric id back into its full resource name so the exception
    // message shows which entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
