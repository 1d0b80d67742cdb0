/*
 * Binds the activity_light_color_activity layout. inflate builds the layout and hands its root to
 * bind, which finds the tab strip and the ViewPager2 by ID and wraps them, together with the root,
 * in one immutable object; a missing view stops bind with a NullPointerException naming its ID.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;

public final class ActivityLightColorActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueTabSelectLinearLayout btsllRgb;

  /**
   * The same object as rootView: bind takes it from the root itself, not from a child lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ViewPager2 vp2Rgb;

  private ActivityLightColorActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllRgb, @NonNull LinearLayout main,
      @NonNull ViewPager2 vp2Rgb) {
    this.rootView = rootView;
    this.btsllRgb = btsllRgb;
    this.main = main;
    this.vp2Rgb = vp2Rgb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightColorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightColorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching, when requested, happens through addView,
    // so bind gets the layout root.
    View root = inflater.inflate(R.layout.activity_light_color_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightColorActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btsll_rgb;
      BlueTabSelectLinearLayout btsllRgb = ViewBindings.findChildViewById(rootView, id);
      if (btsllRgb == null) {
        break missingId;
      }

      // The root doubles as the view exposed as main, so this step needs no lookup and cannot
      // break to the error path; it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.vp2_rgb;
      ViewPager2 vp2Rgb = ViewBindings.findChildViewById(rootView, id);
      if (vp2Rgb == null) {
        break missingId;
      }

      return new ActivityLightColorActivityBinding((LinearLayout) rootView, btsllRgb, main,
          vp2Rgb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
