/*
 * Binds the time-setting layout: two BlueTabSelectLinearLayout tab rows, an inner LinearLayout and
 * a TextContentTextLL are found by ID and held with the LinearLayout root. Each inflate overload
 * builds the view tree from the layout resource, attaches it to a parent if asked, and hands it to
 * bind. bind is the only place a binding is built, and it checks the four IDs in declaration order
 * before the constructor runs. Callers then reach each child through a field instead of repeating
 * ID lookups.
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

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;
import com.lanlelix.sig.widget.TextContentTextLL;

public final class LayoutTimeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueTabSelectLinearLayout btsllTimeSettingDirection;

  @NonNull
  public final BlueTabSelectLinearLayout btsllTimeSettingTime;

  @NonNull
  public final LinearLayout llTimeSceneSetting;

  @NonNull
  public final TextContentTextLL tctllTimeSceneTime;

  private LayoutTimeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllTimeSettingDirection,
      @NonNull BlueTabSelectLinearLayout btsllTimeSettingTime,
      @NonNull LinearLayout llTimeSceneSetting,
      @NonNull TextContentTextLL tctllTimeSceneTime) {
    this.rootView = rootView;
    this.btsllTimeSettingDirection = btsllTimeSettingDirection;
    this.btsllTimeSettingTime = btsllTimeSettingTime;
    this.llTimeSceneSetting = llTimeSceneSetting;
    this.tctllTimeSceneTime = tctllTimeSceneTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must add getRoot() to a container for it to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent serves only to generate layout params; the manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_time_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each miss exits the block with id still set to the ID that failed; if both tab rows resolve
    // but ll_time_scene_setting does not, that ID reaches the error and tctll_time_scene_time is
    // not looked up.
    missingId: {
      id = R.id.btsll_time_setting_direction;
      BlueTabSelectLinearLayout btsllTimeSettingDirection = ViewBindings.findChildViewById(rootView, id);
      if (btsllTimeSettingDirection == null) {
        break missingId;
      }

      id = R.id.btsll_time_setting_time;
      BlueTabSelectLinearLayout btsllTimeSettingTime = ViewBindings.findChildViewById(rootView, id);
      if (btsllTimeSettingTime == null) {
        break missingId;
      }

      id = R.id.ll_time_scene_setting;
      LinearLayout llTimeSceneSetting = ViewBindings.findChildViewById(rootView, id);
      if (llTimeSceneSetting == null) {
        break missingId;
      }

      id = R.id.tctll_time_scene_time;
      TextContentTextLL tctllTimeSceneTime = ViewBindings.findChildViewById(rootView, id);
      if (tctllTimeSceneTime == null) {
        break missingId;
      }

      // All four children are non-null here; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new LayoutTimeSettingBinding((LinearLayout) rootView, btsllTimeSettingDirection,
          btsllTimeSettingTime, llTimeSceneSetting, tctllTimeSceneTime);
    }
    // Builds a message naming the first ID that could not be found, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
