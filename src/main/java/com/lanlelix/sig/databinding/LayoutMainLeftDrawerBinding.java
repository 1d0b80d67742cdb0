/*
 * Binds the views of the main left drawer layout to typed fields, so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the layout and
 * passes its root to bind, or they call bind directly on a root that is already inflated. bind
 * looks up eighteen child views by id in a fixed order. It then either fills every field through
 * the private constructor or throws on the first id it cannot find. All fields are final, so a
 * binding keeps referring to the views of the one root it was built from.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.SearchInputBoxLL;
import com.lanlelix.sig.widget.TipChatBgTextViewLL;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutMainLeftDrawerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMainAddNet;

  @NonNull
  public final ImageView ivMainHideNet;

  @NonNull
  public final ImageView ivMainLeftNetworkListFold;

  @NonNull
  public final ImageView ivMainLeftSearchHistoryDel;

  @NonNull
  public final ImageView ivMainNetBin;

  @NonNull
  public final LinearLayout llMainAddNet;

  @NonNull
  public final LinearLayout llMainHideNet;

  /**
   * This field is never looked up: bind fills it with the root view itself, so it cannot be
   * missing and equals getRoot().
   */
  @NonNull
  public final FrameLayout llMainLeftDrawer;

  @NonNull
  public final LinearLayout llMainLeftNetwork;

  @NonNull
  public final LinearLayout llMainLeftSearchHistory;

  @NonNull
  public final LinearLayout llMainNetBin;

  @NonNull
  public final SearchInputBoxLL llSearchInputBox;

  @NonNull
  public final RelativeLayout rlMainLeftNetworkTitle;

  @NonNull
  public final RelativeLayout rlMainLeftSearchHistoryTitle;

  @NonNull
  public final RecyclerView rvMainLeftNetwork;

  @NonNull
  public final RecyclerView rvMainLeftSearchHistory;

  @NonNull
  public final SmartRefreshLayout srlMainLeftRefresh;

  @NonNull
  public final TipChatBgTextViewLL tcbtvllNetListCreateNetTip;

  @NonNull
  public final TextView tvMainLeftTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view was found. No argument is null-checked here.
   */
  private LayoutMainLeftDrawerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMainAddNet,
      @NonNull ImageView ivMainHideNet, @NonNull ImageView ivMainLeftNetworkListFold,
      @NonNull ImageView ivMainLeftSearchHistoryDel, @NonNull ImageView ivMainNetBin,
      @NonNull LinearLayout llMainAddNet, @NonNull LinearLayout llMainHideNet,
      @NonNull FrameLayout llMainLeftDrawer, @NonNull LinearLayout llMainLeftNetwork,
      @NonNull LinearLayout llMainLeftSearchHistory, @NonNull LinearLayout llMainNetBin,
      @NonNull SearchInputBoxLL llSearchInputBox, @NonNull RelativeLayout rlMainLeftNetworkTitle,
      @NonNull RelativeLayout rlMainLeftSearchHistoryTitle, @NonNull RecyclerView rvMainLeftNetwork,
      @NonNull RecyclerView rvMainLeftSearchHistory, @NonNull SmartRefreshLayout srlMainLeftRefresh,
      @NonNull TipChatBgTextViewLL tcbtvllNetListCreateNetTip, @NonNull TextView tvMainLeftTitle) {
    this.rootView = rootView;
    this.ivMainAddNet = ivMainAddNet;
    this.ivMainHideNet = ivMainHideNet;
    this.ivMainLeftNetworkListFold = ivMainLeftNetworkListFold;
    this.ivMainLeftSearchHistoryDel = ivMainLeftSearchHistoryDel;
    this.ivMainNetBin = ivMainNetBin;
    this.llMainAddNet = llMainAddNet;
    this.llMainHideNet = llMainHideNet;
    this.llMainLeftDrawer = llMainLeftDrawer;
    this.llMainLeftNetwork = llMainLeftNetwork;
    this.llMainLeftSearchHistory = llMainLeftSearchHistory;
    this.llMainNetBin = llMainNetBin;
    this.llSearchInputBox = llSearchInputBox;
    this.rlMainLeftNetworkTitle = rlMainLeftNetworkTitle;
    this.rlMainLeftSearchHistoryTitle = rlMainLeftSearchHistoryTitle;
    this.rvMainLeftNetwork = rvMainLeftNetwork;
    this.rvMainLeftSearchHistory = rvMainLeftSearchHistory;
    this.srlMainLeftRefresh = srlMainLeftRefresh;
    this.tcbtvllNetListCreateNetTip = tcbtvllNetListCreateNetTip;
    this.tvMainLeftTitle = tvMainLeftTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainLeftDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainLeftDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent still supplies LayoutParams for the
    // root, and inflate returns the layout root rather than the parent, which bind needs to cast
    // to FrameLayout.
    View root = inflater.inflate(R.layout.layout_main_left_drawer, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainLeftDrawerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Breaking out of this block skips the return, so control reaches the throw only with id
    // holding the id that was not found. For example, if iv_main_add_net is found but
    // iv_main_hide_net is not, id is R.id.iv_main_hide_net when the block is left, and the message
    // names that resource. The later ids are never looked up.
    missingId: {
      id = R.id.iv_main_add_net;
      ImageView ivMainAddNet = ViewBindings.findChildViewById(rootView, id);
      if (ivMainAddNet == null) {
        break missingId;
      }

      id = R.id.iv_main_hide_net;
      ImageView ivMainHideNet = ViewBindings.findChildViewById(rootView, id);
      if (ivMainHideNet == null) {
        break missingId;
      }

      id = R.id.iv_main_left_network_list_fold;
      ImageView ivMainLeftNetworkListFold = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLeftNetworkListFold == null) {
        break missingId;
      }

      id = R.id.iv_main_left_search_history_del;
      ImageView ivMainLeftSearchHistoryDel = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLeftSearchHistoryDel == null) {
        break missingId;
      }

      id = R.id.iv_main_net_bin;
      ImageView ivMainNetBin = ViewBindings.findChildViewById(rootView, id);
      if (ivMainNetBin == null) {
        break missingId;
      }

      id = R.id.ll_main_add_net;
      LinearLayout llMainAddNet = ViewBindings.findChildViewById(rootView, id);
      if (llMainAddNet == null) {
        break missingId;
      }

      id = R.id.ll_main_hide_net;
      LinearLayout llMainHideNet = ViewBindings.findChildViewById(rootView, id);
      if (llMainHideNet == null) {
        break missingId;
      }

      // The root serves as this field without a lookup. A root that is not a FrameLayout fails
      // here with ClassCastException, before the remaining lookups run.
      FrameLayout llMainLeftDrawer = (FrameLayout) rootView;

      id = R.id.ll_main_left_network;
      LinearLayout llMainLeftNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llMainLeftNetwork == null) {
        break missingId;
      }

      id = R.id.ll_main_left_search_history;
      LinearLayout llMainLeftSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llMainLeftSearchHistory == null) {
        break missingId;
      }

      id = R.id.ll_main_net_bin;
      LinearLayout llMainNetBin = ViewBindings.findChildViewById(rootView, id);
      if (llMainNetBin == null) {
        break missingId;
      }

      id = R.id.ll_search_input_box;
      SearchInputBoxLL llSearchInputBox = ViewBindings.findChildViewById(rootView, id);
      if (llSearchInputBox == null) {
        break missingId;
      }

      id = R.id.rl_main_left_network_title;
      RelativeLayout rlMainLeftNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMainLeftNetworkTitle == null) {
        break missingId;
      }

      id = R.id.rl_main_left_search_history_title;
      RelativeLayout rlMainLeftSearchHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMainLeftSearchHistoryTitle == null) {
        break missingId;
      }

      id = R.id.rv_main_left_network;
      RecyclerView rvMainLeftNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rvMainLeftNetwork == null) {
        break missingId;
      }

      id = R.id.rv_main_left_search_history;
      RecyclerView rvMainLeftSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvMainLeftSearchHistory == null) {
        break missingId;
      }

      id = R.id.srl_main_left_refresh;
      SmartRefreshLayout srlMainLeftRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlMainLeftRefresh == null) {
        break missingId;
      }

      id = R.id.tcbtvll_net_list_create_net_tip;
      TipChatBgTextViewLL tcbtvllNetListCreateNetTip = ViewBindings.findChildViewById(rootView, id);
      if (tcbtvllNetListCreateNetTip == null) {
        break missingId;
      }

      id = R.id.tv_main_left_title;
      TextView tvMainLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainLeftTitle == null) {
        break missingId;
      }

      // This is reached only when all eighteen lookups succeeded, so every constructor argument is
      // non-null.
      return new LayoutMainLeftDrawerBinding((FrameLayout) rootView, ivMainAddNet, ivMainHideNet,
          ivMainLeftNetworkListFold, ivMainLeftSearchHistoryDel, ivMainNetBin, llMainAddNet,
          llMainHideNet, llMainLeftDrawer, llMainLeftNetwork, llMainLeftSearchHistory, llMainNetBin,
          llSearchInputBox, rlMainLeftNetworkTitle, rlMainLeftSearchHistoryTitle, rvMainLeftNetwork,
          rvMainLeftSearchHistory, srlMainLeftRefresh, tcbtvllNetListCreateNetTip, tvMainLeftTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
