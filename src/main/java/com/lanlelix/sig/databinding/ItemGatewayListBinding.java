/*
 * Wraps one inflated item_gateway_list layout and keeps its ten named views in final fields, so
 * callers can set them without repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind finds every required child, throws a NullPointerException naming the first
 * absent one, and only then calls the private constructor. The root LinearLayout is stored for
 * getRoot and is also exposed as llGatewayList.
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

public final class ItemGatewayListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also held in the public llGatewayList field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGatewayList;

  @NonNull
  public final TextView ivGatewayListMac;

  @NonNull
  public final LinearLayout ivGatewayListMacLl;

  @NonNull
  public final ImageView ivGatewayListMore;

  @NonNull
  public final TextView ivGatewayListName;

  @NonNull
  public final TextView ivGatewayListOnLineNum;

  @NonNull
  public final ImageView ivGatewayListStatus;

  @NonNull
  public final LinearLayout llGatewayList;

  @NonNull
  public final LinearLayout llGatewayListOnLineNum;

  @NonNull
  public final TextView tvGatewayListDescription;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemGatewayListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGatewayList,
      @NonNull TextView ivGatewayListMac, @NonNull LinearLayout ivGatewayListMacLl,
      @NonNull ImageView ivGatewayListMore, @NonNull TextView ivGatewayListName,
      @NonNull TextView ivGatewayListOnLineNum, @NonNull ImageView ivGatewayListStatus,
      @NonNull LinearLayout llGatewayList, @NonNull LinearLayout llGatewayListOnLineNum,
      @NonNull TextView tvGatewayListDescription) {
    this.rootView = rootView;
    this.ivGatewayList = ivGatewayList;
    this.ivGatewayListMac = ivGatewayListMac;
    this.ivGatewayListMacLl = ivGatewayListMacLl;
    this.ivGatewayListMore = ivGatewayListMore;
    this.ivGatewayListName = ivGatewayListName;
    this.ivGatewayListOnLineNum = ivGatewayListOnLineNum;
    this.ivGatewayListStatus = ivGatewayListStatus;
    this.llGatewayList = llGatewayList;
    this.llGatewayListOnLineNum = llGatewayListOnLineNum;
    this.tvGatewayListDescription = tvGatewayListDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatewayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatewayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so LayoutInflater returns the item root rather than the
    // parent. The parent is still used to build the root's layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.item_gateway_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatewayListBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed. For
      // example, if iv_gateway_list is found but iv_gateway_list_mac is not, the message names
      // iv_gateway_list_mac and the later views are never searched.
      id = R.id.iv_gateway_list;
      ImageView ivGatewayList = ViewBindings.findChildViewById(rootView, id);
      if (ivGatewayList == null) {
        break missingId;
      }

      id = R.id.iv_gateway_list_mac;
      TextView ivGatewayListMac = ViewBindings.findChildViewById(rootView, id);
      if (ivGatewayListMac == null) {
        break missingId;
      }

      id = R.id.iv_gateway_list_mac_ll;
      LinearLayout ivGatewayListMacLl = ViewBindings.findChildViewById(rootView, id);
      if (ivGatewayListMacLl == null) {
        break missingId;
      }

      id = R.id.iv_gateway_list_more;
      ImageView ivGatewayListMore = ViewBindings.findChildViewById(rootView, id);
      if (ivGatewayListMore == null) {
        break missingId;
      }

      id = R.id.iv_gateway_list_name;
      TextView ivGatewayListName = ViewBindings.findChildViewById(rootView, id);
      if (ivGatewayListName == null) {
        break missingId;
      }

      id = R.id.iv_gateway_list_on_line_num;
      TextView ivGatewayListOnLineNum = ViewBindings.findChildViewById(rootView, id);
      if (ivGatewayListOnLineNum == null) {
        break missingId;
      }

      id = R.id.iv_gateway_list_status;
      ImageView ivGatewayListStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGatewayListStatus == null) {
        break missingId;
      }

      // The root itself is bound here with no lookup, since findChildViewById searches below the
      // root view. The cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llGatewayList = (LinearLayout) rootView;

      id = R.id.ll_gateway_list_on_line_num;
      LinearLayout llGatewayListOnLineNum = ViewBindings.findChildViewById(rootView, id);
      if (llGatewayListOnLineNum == null) {
        break missingId;
      }

      id = R.id.tv_gateway_list_description;
      TextView tvGatewayListDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayListDescription == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the root is cast again for the
      // rootView field.
      return new ItemGatewayListBinding((LinearLayout) rootView, ivGatewayList, ivGatewayListMac,
          ivGatewayListMacLl, ivGatewayListMore, ivGatewayListName, ivGatewayListOnLineNum,
          ivGatewayListStatus, llGatewayList, llGatewayListOnLineNum, tvGatewayListDescription);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
