/*
 * Wraps the config-file list layout: inflate builds the view tree from
 * R.layout.activity_config_file_list and passes its root to bind. bind looks up six required child
 * views by id and stores them in final public fields, or throws naming the first one it cannot
 * find. Screens then reach the list, the refresh layout, three text views and the bottom switcher
 * through this one object instead of repeated lookups.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityConfigFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvConfigFileList;

  @NonNull
  public final SmartRefreshLayout srlConfigFileList;

  @NonNull
  public final TextView tvConfigFileListBind;

  @NonNull
  public final TextView tvConfigFileListCopy;

  @NonNull
  public final TextView tvConfigFileListNew;

  @NonNull
  public final ViewSwitcher vsConfigFileListBottom;

  /**
   * Private, so bind is the only source of instances and each field it receives has already been
   * checked non-null.
   */
  private ActivityConfigFileListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvConfigFileList, @NonNull SmartRefreshLayout srlConfigFileList,
      @NonNull TextView tvConfigFileListBind, @NonNull TextView tvConfigFileListCopy,
      @NonNull TextView tvConfigFileListNew, @NonNull ViewSwitcher vsConfigFileListBottom) {
    this.rootView = rootView;
    this.rvConfigFileList = rvConfigFileList;
    this.srlConfigFileList = srlConfigFileList;
    this.tvConfigFileListBind = tvConfigFileListBind;
    this.tvConfigFileListCopy = tvConfigFileListCopy;
    this.tvConfigFileListNew = tvConfigFileListNew;
    this.vsConfigFileListBottom = vsConfigFileListBottom;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast to use the
   * root as a layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and stays unattached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because attaching during inflation would return the parent
    // instead of the layout root, and bind would then search the wrong view; parent is still
    // passed so matching LayoutParams are built. When attachToParent is true, parent must be
    // non-null since addView is called on it.
    View root = inflater.inflate(R.layout.activity_config_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigFileListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to that view's id, while success returns from
    // inside and never reaches the throw.
    missingId: {
      id = R.id.rv_config_file_list;
      RecyclerView rvConfigFileList = ViewBindings.findChildViewById(rootView, id);
      if (rvConfigFileList == null) {
        break missingId;
      }

      id = R.id.srl_config_file_list;
      SmartRefreshLayout srlConfigFileList = ViewBindings.findChildViewById(rootView, id);
      if (srlConfigFileList == null) {
        break missingId;
      }

      id = R.id.tv_config_file_list_bind;
      TextView tvConfigFileListBind = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigFileListBind == null) {
        break missingId;
      }

      id = R.id.tv_config_file_list_copy;
      TextView tvConfigFileListCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigFileListCopy == null) {
        break missingId;
      }

      id = R.id.tv_config_file_list_new;
      TextView tvConfigFileListNew = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigFileListNew == null) {
        break missingId;
      }

      id = R.id.vs_config_file_list_bottom;
      ViewSwitcher vsConfigFileListBottom = ViewBindings.findChildViewById(rootView, id);
      if (vsConfigFileListBottom == null) {
        break missingId;
      }

      return new ActivityConfigFileListBinding((LinearLayout) rootView, rvConfigFileList,
          srlConfigFileList, tvConfigFileListBind, tvConfigFileListCopy, tvConfigFileListNew,
          vsConfigFileListBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with the refresh layout absent, id still holds R.id.srl_config_file_list, so
    // the message ends with a name of the form package:id/srl_config_file_list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
