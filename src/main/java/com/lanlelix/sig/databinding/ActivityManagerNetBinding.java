/*
 * Holds typed references to the views of the activity_manager_net layout so callers reach them
 * without their own id lookups. Both inflate methods build the view tree and hand it to bind. bind
 * resolves ten child views in a fixed order and passes them with the root to the private
 * constructor. It throws on the first absent view, so a returned binding never holds a null field,
 * and each reference stays fixed for the life of the binding.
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
import com.lanlelix.sig.widget.TextContentTextLL;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityManagerNetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, taken by cast from the view given to bind and returned unchanged
   * by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llScanBottom;

  @NonNull
  public final RecyclerView rvManagerNetUserList;

  @NonNull
  public final SmartRefreshLayout srlManagerNet;

  /**
   * Typed as a plain TextView, unlike the two TextContentTextLL fields that share its prefix, so
   * bind casts the found view to TextView and only TextView methods are reachable here.
   */
  @NonNull
  public final TextView tctllManagerNetNetworkCreateTime;

  @NonNull
  public final TextContentTextLL tctllManagerNetNetworkName;

  @NonNull
  public final TextContentTextLL tctllManagerNetNetworkProject;

  @NonNull
  public final TextView tctllManagerNetNetworkRemark;

  @NonNull
  public final TextView tvManagerNetAddAccount;

  @NonNull
  public final TextView tvManagerNetAddInstall;

  @NonNull
  public final TextView tvManagerNetTransfer;

  /**
   * Private, so bind is the only way to create a binding; it stores references that bind has
   * already checked and does no checks of its own.
   */
  private ActivityManagerNetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llScanBottom, @NonNull RecyclerView rvManagerNetUserList,
      @NonNull SmartRefreshLayout srlManagerNet, @NonNull TextView tctllManagerNetNetworkCreateTime,
      @NonNull TextContentTextLL tctllManagerNetNetworkName,
      @NonNull TextContentTextLL tctllManagerNetNetworkProject,
      @NonNull TextView tctllManagerNetNetworkRemark, @NonNull TextView tvManagerNetAddAccount,
      @NonNull TextView tvManagerNetAddInstall, @NonNull TextView tvManagerNetTransfer) {
    this.rootView = rootView;
    this.llScanBottom = llScanBottom;
    this.rvManagerNetUserList = rvManagerNetUserList;
    this.srlManagerNet = srlManagerNet;
    this.tctllManagerNetNetworkCreateTime = tctllManagerNetNetworkCreateTime;
    this.tctllManagerNetNetworkName = tctllManagerNetNetworkName;
    this.tctllManagerNetNetworkProject = tctllManagerNetNetworkProject;
    this.tctllManagerNetNetworkRemark = tctllManagerNetNetworkRemark;
    this.tvManagerNetAddAccount = tvManagerNetAddAccount;
    this.tvManagerNetAddInstall = tvManagerNetAddInstall;
    this.tvManagerNetTransfer = tvManagerNetTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerNetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied, and leaves adding the root
    // to a container to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // always false here and done by hand below, so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_manager_net, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly, and the root is attached before bind resolves its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerNetBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in declaration order and id is reassigned before each one, so if both
    // ll_scan_bottom and rv_manager_net_user_list are absent, only ll_scan_bottom is reported.
    missingId: {
      id = R.id.ll_scan_bottom;
      LinearLayout llScanBottom = ViewBindings.findChildViewById(rootView, id);
      if (llScanBottom == null) {
        break missingId;
      }

      id = R.id.rv_manager_net_user_list;
      RecyclerView rvManagerNetUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvManagerNetUserList == null) {
        break missingId;
      }

      id = R.id.srl_manager_net;
      SmartRefreshLayout srlManagerNet = ViewBindings.findChildViewById(rootView, id);
      if (srlManagerNet == null) {
        break missingId;
      }

      id = R.id.tctll_manager_net_network_create_time;
      TextView tctllManagerNetNetworkCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tctllManagerNetNetworkCreateTime == null) {
        break missingId;
      }

      id = R.id.tctll_manager_net_network_name;
      TextContentTextLL tctllManagerNetNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tctllManagerNetNetworkName == null) {
        break missingId;
      }

      id = R.id.tctll_manager_net_network_project;
      TextContentTextLL tctllManagerNetNetworkProject = ViewBindings.findChildViewById(rootView, id);
      if (tctllManagerNetNetworkProject == null) {
        break missingId;
      }

      id = R.id.tctll_manager_net_network_remark;
      TextView tctllManagerNetNetworkRemark = ViewBindings.findChildViewById(rootView, id);
      if (tctllManagerNetNetworkRemark == null) {
        break missingId;
      }

      id = R.id.tv_manager_net_add_account;
      TextView tvManagerNetAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerNetAddAccount == null) {
        break missingId;
      }

      id = R.id.tv_manager_net_add_install;
      TextView tvManagerNetAddInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerNetAddInstall == null) {
        break missingId;
      }

      id = R.id.tv_manager_net_transfer;
      TextView tvManagerNetTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerNetTransfer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityManagerNetBinding((LinearLayout) rootView, llScanBottom,
          rvManagerNetUserList, srlManagerNet, tctllManagerNetNetworkCreateTime,
          tctllManagerNetNetworkName, tctllManagerNetNetworkProject, tctllManagerNetNetworkRemark,
          tvManagerNetAddAccount, tvManagerNetAddInstall, tvManagerNetTransfer);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it back into a package:id/entry name, for example ending in id/srl_manager_net when the
    // refresh layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
