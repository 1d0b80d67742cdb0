/*
 * Binds the fragment_scene layout to typed view references. The inflate overloads build the view
 * tree and pass its root to bind. bind finds seven child views by ID and hands them, with the
 * root, to the private constructor. Callers then reach each view through a final field, and
 * getRoot returns the layout's top view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMainAddScene;

  @NonNull
  public final ImageView ivMainSceneTestLog;

  @NonNull
  public final ImageView ivSceneBarLeft;

  @NonNull
  public final RecyclerView rvMainScene;

  @NonNull
  public final SmartRefreshLayout srlSceneRefresh;

  @NonNull
  public final TextView tvFragmentBarTitle;

  @NonNull
  public final TextView tvSceneBarLeft;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it calls this
   * only after every lookup has succeeded; no field is ever null.
   */
  private FragmentSceneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMainAddScene,
      @NonNull ImageView ivMainSceneTestLog, @NonNull ImageView ivSceneBarLeft,
      @NonNull RecyclerView rvMainScene, @NonNull SmartRefreshLayout srlSceneRefresh,
      @NonNull TextView tvFragmentBarTitle, @NonNull TextView tvSceneBarLeft) {
    this.rootView = rootView;
    this.ivMainAddScene = ivMainAddScene;
    this.ivMainSceneTestLog = ivMainSceneTestLog;
    this.ivSceneBarLeft = ivSceneBarLeft;
    this.rvMainScene = rvMainScene;
    this.srlSceneRefresh = srlSceneRefresh;
    this.tvFragmentBarTitle = tvFragmentBarTitle;
    this.tvSceneBarLeft = tvSceneBarLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same view that was passed to bind, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false means the view is only inflated, never attached, and no parent
    // is used for its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done just below instead. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return to the error code below, with id still holding the ID that
    // failed. For example, if rv_main_scene is absent, the three image views are found first and
    // id is R.id.rv_main_scene.
    missingId: {
      id = R.id.iv_main_add_scene;
      ImageView ivMainAddScene = ViewBindings.findChildViewById(rootView, id);
      if (ivMainAddScene == null) {
        break missingId;
      }

      id = R.id.iv_main_scene_test_log;
      ImageView ivMainSceneTestLog = ViewBindings.findChildViewById(rootView, id);
      if (ivMainSceneTestLog == null) {
        break missingId;
      }

      id = R.id.iv_scene_bar_left;
      ImageView ivSceneBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSceneBarLeft == null) {
        break missingId;
      }

      id = R.id.rv_main_scene;
      RecyclerView rvMainScene = ViewBindings.findChildViewById(rootView, id);
      if (rvMainScene == null) {
        break missingId;
      }

      id = R.id.srl_scene_refresh;
      SmartRefreshLayout srlSceneRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlSceneRefresh == null) {
        break missingId;
      }

      id = R.id.tv_fragment_bar_title;
      TextView tvFragmentBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_scene_bar_left;
      TextView tvSceneBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneBarLeft == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSceneBinding((LinearLayout) rootView, ivMainAddScene, ivMainSceneTestLog,
          ivSceneBarLeft, rvMainScene, srlSceneRefresh, tvFragmentBarTitle, tvSceneBarLeft);
    }
    // This turns the numeric ID into its readable resource name, in package:id/name form, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
