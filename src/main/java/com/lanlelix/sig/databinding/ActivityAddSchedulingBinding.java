/*
 * Binds the views of the add-scheduling screen to typed fields. inflate builds the view tree from
 * the scheduling layout and passes its root to bind. bind looks up four text-content rows, two
 * switch rows, a minute seek-bar row and a save text by id. It then hands them, with the root, to
 * the private constructor. The lookups stop at the first null and report that id through an
 * exception, so a returned binding always has all eight views.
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
import com.lanlelix.sig.widget.SigTimeMinuteTextSeekBarLL;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSwitchLL;

public final class ActivityAddSchedulingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextContentTextLL tctllAddSchedulingAction;

  @NonNull
  public final TextContentTextLL tctllAddSchedulingName;

  @NonNull
  public final TextContentTextLL tctllAddSchedulingObject;

  @NonNull
  public final TextContentTextLL tctllAddSchedulingTimeSetting;

  @NonNull
  public final TextSwitchLL tecllAddSchedulingActive;

  @NonNull
  public final TextSwitchLL tsllAddSchedulingSensorState;

  @NonNull
  public final SigTimeMinuteTextSeekBarLL ttsbllAddSchedulingTransitionTime;

  @NonNull
  public final TextView tvAddSchedulingSave;

  /**
   * Private, so only bind creates instances, and only with every argument already checked for
   * null.
   */
  private ActivityAddSchedulingBinding(@NonNull LinearLayout rootView,
      @NonNull TextContentTextLL tctllAddSchedulingAction,
      @NonNull TextContentTextLL tctllAddSchedulingName,
      @NonNull TextContentTextLL tctllAddSchedulingObject,
      @NonNull TextContentTextLL tctllAddSchedulingTimeSetting,
      @NonNull TextSwitchLL tecllAddSchedulingActive,
      @NonNull TextSwitchLL tsllAddSchedulingSensorState,
      @NonNull SigTimeMinuteTextSeekBarLL ttsbllAddSchedulingTransitionTime,
      @NonNull TextView tvAddSchedulingSave) {
    this.rootView = rootView;
    this.tctllAddSchedulingAction = tctllAddSchedulingAction;
    this.tctllAddSchedulingName = tctllAddSchedulingName;
    this.tctllAddSchedulingObject = tctllAddSchedulingObject;
    this.tctllAddSchedulingTimeSetting = tctllAddSchedulingTimeSetting;
    this.tecllAddSchedulingActive = tecllAddSchedulingActive;
    this.tsllAddSchedulingSensorState = tsllAddSchedulingSensorState;
    this.ttsbllAddSchedulingTransitionTime = ttsbllAddSchedulingTransitionTime;
    this.tvAddSchedulingSave = tvAddSchedulingSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The caller must add getRoot to a container or
   * set it as content itself.
   */
  @NonNull
  public static ActivityAddSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent through addView after inflation. parent
   * must then be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityAddSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build layout parameters for the root
    // from the parent. The returned root is still the layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.activity_add_scheduling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSchedulingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each step first stores the id and then searches below the root, so at a break id always
    // names the failed lookup. The order of checks sets which view is reported when more than one
    // is absent: if both tctll_add_scheduling_name and tv_add_scheduling_save are absent, only
    // tctll_add_scheduling_name is named.
    missingId: {
      id = R.id.tctll_add_scheduling_action;
      TextContentTextLL tctllAddSchedulingAction = ViewBindings.findChildViewById(rootView, id);
      if (tctllAddSchedulingAction == null) {
        break missingId;
      }

      id = R.id.tctll_add_scheduling_name;
      TextContentTextLL tctllAddSchedulingName = ViewBindings.findChildViewById(rootView, id);
      if (tctllAddSchedulingName == null) {
        break missingId;
      }

      id = R.id.tctll_add_scheduling_object;
      TextContentTextLL tctllAddSchedulingObject = ViewBindings.findChildViewById(rootView, id);
      if (tctllAddSchedulingObject == null) {
        break missingId;
      }

      id = R.id.tctll_add_scheduling_time_setting;
      TextContentTextLL tctllAddSchedulingTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tctllAddSchedulingTimeSetting == null) {
        break missingId;
      }

      id = R.id.tecll_add_scheduling_active;
      TextSwitchLL tecllAddSchedulingActive = ViewBindings.findChildViewById(rootView, id);
      if (tecllAddSchedulingActive == null) {
        break missingId;
      }

      id = R.id.tsll_add_scheduling_sensor_state;
      TextSwitchLL tsllAddSchedulingSensorState = ViewBindings.findChildViewById(rootView, id);
      if (tsllAddSchedulingSensorState == null) {
        break missingId;
      }

      id = R.id.ttsbll_add_scheduling_transition_time;
      // The generic lookup is cast to SigTimeMinuteTextSeekBarLL by this declaration. A view with
      // this id but of another class throws a ClassCastException instead of being reported as
      // missing.
      SigTimeMinuteTextSeekBarLL ttsbllAddSchedulingTransitionTime = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllAddSchedulingTransitionTime == null) {
        break missingId;
      }

      id = R.id.tv_add_scheduling_save;
      TextView tvAddSchedulingSave = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSchedulingSave == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The cast requires the root to be a
      // LinearLayout, matching getRoot's return type.
      return new ActivityAddSchedulingBinding((LinearLayout) rootView, tctllAddSchedulingAction,
          tctllAddSchedulingName, tctllAddSchedulingObject, tctllAddSchedulingTimeSetting,
          tecllAddSchedulingActive, tsllAddSchedulingSensorState,
          ttsbllAddSchedulingTransitionTime, tvAddSchedulingSave);
    }
    // getResourceName turns the stored id into a package:id/name string. The exception message
    // thus shows the layout name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
