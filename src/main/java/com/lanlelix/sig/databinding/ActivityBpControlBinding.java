/*
 * Binds the activity_bp_control layout to typed fields. inflate builds the view tree from the
 * layout and hands its root to bind. bind looks up each required child by id and creates the
 * holder only if every one is found. The root is kept privately and returned by getRoot; the five
 * IconTextLinearLayout views and the save TextView are public final fields fixed at construction.
 * Use inflate for a new tree and bind for a tree that already exists; both paths end in bind's
 * checks.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.IconTextLinearLayout;

public final class ActivityBpControlBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IconTextLinearLayout itllBpControlAll;

  @NonNull
  public final IconTextLinearLayout itllBpControlLightCct;

  @NonNull
  public final IconTextLinearLayout itllBpControlOnOff;

  @NonNull
  public final IconTextLinearLayout itllBpControlOut;

  @NonNull
  public final IconTextLinearLayout itllBpControlScene;

  @NonNull
  public final TextView tvBpControlSave;

  /**
   * Private, so every instance comes from bind after all six lookups have succeeded, and callers
   * can read each field without a null check.
   */
  private ActivityBpControlBinding(@NonNull NestedScrollView rootView,
      @NonNull IconTextLinearLayout itllBpControlAll,
      @NonNull IconTextLinearLayout itllBpControlLightCct,
      @NonNull IconTextLinearLayout itllBpControlOnOff,
      @NonNull IconTextLinearLayout itllBpControlOut,
      @NonNull IconTextLinearLayout itllBpControlScene, @NonNull TextView tvBpControlSave) {
    this.rootView = rootView;
    this.itllBpControlAll = itllBpControlAll;
    this.itllBpControlLightCct = itllBpControlLightCct;
    this.itllBpControlOnOff = itllBpControlOnOff;
    this.itllBpControlOut = itllBpControlOut;
    this.itllBpControlScene = itllBpControlScene;
    this.tvBpControlSave = tvBpControlSave;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBpControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBpControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, passing parent only so the root gets layout params
    // from it. Attaching is done by hand below so that the inflater returns the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_bp_control, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBpControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in a fixed order, so when several views are missing, the first in this
      // order is the one reported. id is reassigned before each lookup so it always names the view
      // being searched for.
      id = R.id.itll_bp_control_all;
      IconTextLinearLayout itllBpControlAll = ViewBindings.findChildViewById(rootView, id);
      if (itllBpControlAll == null) {
        break missingId;
      }

      id = R.id.itll_bp_control_light_cct;
      IconTextLinearLayout itllBpControlLightCct = ViewBindings.findChildViewById(rootView, id);
      if (itllBpControlLightCct == null) {
        break missingId;
      }

      id = R.id.itll_bp_control_on_off;
      IconTextLinearLayout itllBpControlOnOff = ViewBindings.findChildViewById(rootView, id);
      if (itllBpControlOnOff == null) {
        break missingId;
      }

      id = R.id.itll_bp_control_out;
      IconTextLinearLayout itllBpControlOut = ViewBindings.findChildViewById(rootView, id);
      if (itllBpControlOut == null) {
        break missingId;
      }

      id = R.id.itll_bp_control_scene;
      IconTextLinearLayout itllBpControlScene = ViewBindings.findChildViewById(rootView, id);
      if (itllBpControlScene == null) {
        break missingId;
      }

      id = R.id.tv_bp_control_save;
      TextView tvBpControlSave = ViewBindings.findChildViewById(rootView, id);
      if (tvBpControlSave == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type ends in
      // a ClassCastException here, after all lookups have passed.
      return new ActivityBpControlBinding((NestedScrollView) rootView, itllBpControlAll,
          itllBpControlLightCct, itllBpControlOnOff, itllBpControlOut, itllBpControlScene,
          tvBpControlSave);
    }
    // Reached only through a break. For example, if the all, light CCT and on/off views are found
    // but itll_bp_control_out is not, id still holds R.id.itll_bp_control_out and the message ends
    // with id/itll_bp_control_out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
