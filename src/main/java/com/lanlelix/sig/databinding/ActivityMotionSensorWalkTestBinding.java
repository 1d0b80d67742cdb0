/*
 * Binds the motion sensor walk test layout, whose root is a FrameLayout. inflate creates the tree
 * from R.layout.activity_motion_sensor_walk_test and passes its root to bind. bind resolves two
 * ImageViews and a RippleView by ID and stores them, with the root, in an immutable holder. The
 * root is reachable only through getRoot(), with no separate public field for it.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.RippleView;

public final class ActivityMotionSensorWalkTestBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind fills it by casting the inflated root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMotionSensorActivate;

  @NonNull
  public final ImageView ivMotionSensorDevice;

  @NonNull
  public final RippleView rippleView;

  /**
   * Private, so instances come only from bind with all three children already found.
   */
  private ActivityMotionSensorWalkTestBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMotionSensorActivate, @NonNull ImageView ivMotionSensorDevice,
      @NonNull RippleView rippleView) {
    this.rootView = rootView;
    this.ivMotionSensorActivate = ivMotionSensorActivate;
    this.ivMotionSensorDevice = ivMotionSensorDevice;
    this.rippleView = rippleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotionSensorWalkTestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent: the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotionSensorWalkTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. A given parent only shapes its layout params until the
    // optional addView below.
    View root = inflater.inflate(R.layout.activity_motion_sensor_walk_test, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotionSensorWalkTestBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception below.
    int id;
    // Labeled block: each break leaves id set to the lookup that just returned null.
    missingId: {
      id = R.id.iv_motion_sensor_activate;
      ImageView ivMotionSensorActivate = ViewBindings.findChildViewById(rootView, id);
      if (ivMotionSensorActivate == null) {
        break missingId;
      }

      id = R.id.iv_motion_sensor_device;
      ImageView ivMotionSensorDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivMotionSensorDevice == null) {
        break missingId;
      }

      id = R.id.rippleView;
      // The ID resource is named rippleView, in camel case. The result is cast to RippleView on
      // assignment, so a view with this ID of another class fails with ClassCastException.
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all three lookups succeed, so a missing
      // child is reported before a wrong root type.
      return new ActivityMotionSensorWalkTestBinding((FrameLayout) rootView, ivMotionSensorActivate,
          ivMotionSensorDevice, rippleView);
    }
    // Example: without rippleView, the message ends in :id/rippleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
