/*
 * Wraps the activity_daylight_scene layout in an object that holds its LinearLayout root and a
 * single required TextView. inflate creates the tree, and bind looks up the one id, returning the
 * holder or throwing when it is absent.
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

public final class ActivityDaylightSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDaylightSceneNext;

  private ActivityDaylightSceneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDaylightSceneNext) {
    this.rootView = rootView;
    this.tvDaylightSceneNext = tvDaylightSceneNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaylightSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaylightSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters from parent if one is given, but is attached only by the
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_daylight_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaylightSceneBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.tv_daylight_scene_next;
      TextView tvDaylightSceneNext = ViewBindings.findChildViewById(rootView, id);
      if (tvDaylightSceneNext == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so any other root type throws ClassCastException.
      return new ActivityDaylightSceneBinding((LinearLayout) rootView, tvDaylightSceneNext);
    }
    // With only one lookup, id here is always tv_daylight_scene_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
