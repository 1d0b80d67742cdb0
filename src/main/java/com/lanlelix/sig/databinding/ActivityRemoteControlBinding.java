/*
 * Gives typed access to the remote-control layout's two IndicatorSeekBars, a project-selector
 * LinearLayout, nine TextViews and the root itself. Either inflate overload inflates the layout
 * and calls bind, or bind is called on an existing tree. bind resolves twelve child ids in order
 * and builds the object only when all are found. One field, main, is not looked up but is the root
 * view, so getRoot() and main return the same object.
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
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityRemoteControlBinding implements ViewBinding {
  /**
   * Same object as main; both come from casting the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both seek bars are resolved before anything else, so a layout lacking either fails on the
   * first checks.
   */
  @NonNull
  public final IndicatorSeekBar isbRemoteCct;

  @NonNull
  public final IndicatorSeekBar isbRemoteDim;

  @NonNull
  public final LinearLayout llRemoteSelectorProject;

  /**
   * Refers to the root LinearLayout itself rather than a descendant, so no lookup can fail for it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvRemoteNetwork;

  @NonNull
  public final TextView tvRemoteProject;

  @NonNull
  public final TextView tvRemoteQuitManual;

  @NonNull
  public final TextView tvRemoteScene100On;

  @NonNull
  public final TextView tvRemoteScene10On;

  @NonNull
  public final TextView tvRemoteScene50On;

  @NonNull
  public final TextView tvRemoteScene75On;

  @NonNull
  public final TextView tvRemoteSceneAllOff;

  @NonNull
  public final TextView tvRemoteSendLevelCct;

  private ActivityRemoteControlBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar isbRemoteCct, @NonNull IndicatorSeekBar isbRemoteDim,
      @NonNull LinearLayout llRemoteSelectorProject, @NonNull LinearLayout main,
      @NonNull TextView tvRemoteNetwork, @NonNull TextView tvRemoteProject,
      @NonNull TextView tvRemoteQuitManual, @NonNull TextView tvRemoteScene100On,
      @NonNull TextView tvRemoteScene10On, @NonNull TextView tvRemoteScene50On,
      @NonNull TextView tvRemoteScene75On, @NonNull TextView tvRemoteSceneAllOff,
      @NonNull TextView tvRemoteSendLevelCct) {
    this.rootView = rootView;
    this.isbRemoteCct = isbRemoteCct;
    this.isbRemoteDim = isbRemoteDim;
    this.llRemoteSelectorProject = llRemoteSelectorProject;
    this.main = main;
    this.tvRemoteNetwork = tvRemoteNetwork;
    this.tvRemoteProject = tvRemoteProject;
    this.tvRemoteQuitManual = tvRemoteQuitManual;
    this.tvRemoteScene100On = tvRemoteScene100On;
    this.tvRemoteScene10On = tvRemoteScene10On;
    this.tvRemoteScene50On = tvRemoteScene50On;
    this.tvRemoteScene75On = tvRemoteScene75On;
    this.tvRemoteSceneAllOff = tvRemoteSceneAllOff;
    this.tvRemoteSendLevelCct = tvRemoteSendLevelCct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params here; attachment happens through the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_remote_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteControlBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id, so the error path reports
    // the first missing view in this order.
    missingId: {
      id = R.id.isb_remote_cct;
      IndicatorSeekBar isbRemoteCct = ViewBindings.findChildViewById(rootView, id);
      if (isbRemoteCct == null) {
        break missingId;
      }

      id = R.id.isb_remote_dim;
      IndicatorSeekBar isbRemoteDim = ViewBindings.findChildViewById(rootView, id);
      if (isbRemoteDim == null) {
        break missingId;
      }

      id = R.id.ll_remote_selector_project;
      LinearLayout llRemoteSelectorProject = ViewBindings.findChildViewById(rootView, id);
      if (llRemoteSelectorProject == null) {
        break missingId;
      }

      // Cast without a lookup and without updating id: if the root is not a LinearLayout this
      // throws ClassCastException once the first three lookups pass, not the missing-view
      // NullPointerException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_remote_network;
      TextView tvRemoteNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteNetwork == null) {
        break missingId;
      }

      id = R.id.tv_remote_project;
      TextView tvRemoteProject = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteProject == null) {
        break missingId;
      }

      id = R.id.tv_remote_quit_manual;
      TextView tvRemoteQuitManual = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteQuitManual == null) {
        break missingId;
      }

      // The four scene TextViews are found one by one in the order 100, 10, 50, 75; if several of
      // them are absent, the earliest in this order is the one reported.
      id = R.id.tv_remote_scene_100_on;
      TextView tvRemoteScene100On = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteScene100On == null) {
        break missingId;
      }

      id = R.id.tv_remote_scene_10_on;
      TextView tvRemoteScene10On = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteScene10On == null) {
        break missingId;
      }

      id = R.id.tv_remote_scene_50_on;
      TextView tvRemoteScene50On = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteScene50On == null) {
        break missingId;
      }

      id = R.id.tv_remote_scene_75_on;
      TextView tvRemoteScene75On = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteScene75On == null) {
        break missingId;
      }

      id = R.id.tv_remote_scene_all_off;
      TextView tvRemoteSceneAllOff = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteSceneAllOff == null) {
        break missingId;
      }

      id = R.id.tv_remote_send_level_cct;
      TextView tvRemoteSendLevelCct = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteSendLevelCct == null) {
        break missingId;
      }

      // The root is cast again here, and the result is the same object as main.
      return new ActivityRemoteControlBinding((LinearLayout) rootView, isbRemoteCct, isbRemoteDim,
          llRemoteSelectorProject, main, tvRemoteNetwork, tvRemoteProject, tvRemoteQuitManual,
          tvRemoteScene100On, tvRemoteScene10On, tvRemoteScene50On, tvRemoteScene75On,
          tvRemoteSceneAllOff, tvRemoteSendLevelCct);
    }
    // Builds the message from the resource name of the id that failed, so it points at the
    // layout's missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
