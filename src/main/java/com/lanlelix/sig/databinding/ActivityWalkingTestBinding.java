/*
 * Connects the views of the activity_walking_test layout to typed fields: a TextContentTextLL,
 * three TimeTextSeekBarLL widgets, a start TextView and the root as main. Callers get an instance
 * from inflate or bind. bind looks up each child by R.id in a fixed order, throws on the first one
 * missing, and otherwise passes all of them to the private constructor, so no field is null.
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
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TimeTextSeekBarLL;

public final class ActivityWalkingTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, cast once in bind, so main and getRoot always point at one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextContentTextLL tctllWalkingTestObjects;

  @NonNull
  public final TimeTextSeekBarLL ttsbllWalkingTestT1Time;

  @NonNull
  public final TimeTextSeekBarLL ttsbllWalkingTestT2Time;

  @NonNull
  public final TimeTextSeekBarLL ttsbllWalkingTestTotalTime;

  @NonNull
  public final TextView tvWalkingTestStart;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private ActivityWalkingTestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull TextContentTextLL tctllWalkingTestObjects,
      @NonNull TimeTextSeekBarLL ttsbllWalkingTestT1Time,
      @NonNull TimeTextSeekBarLL ttsbllWalkingTestT2Time,
      @NonNull TimeTextSeekBarLL ttsbllWalkingTestTotalTime, @NonNull TextView tvWalkingTestStart) {
    this.rootView = rootView;
    this.main = main;
    this.tctllWalkingTestObjects = tctllWalkingTestObjects;
    this.ttsbllWalkingTestT1Time = ttsbllWalkingTestT1Time;
    this.ttsbllWalkingTestT2Time = ttsbllWalkingTestT2Time;
    this.ttsbllWalkingTestTotalTime = ttsbllWalkingTestTotalTime;
    this.tvWalkingTestStart = tvWalkingTestStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkingTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent: the root gets no container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that the inflater returns the layout's root and bind
    // searches that root; the parent is attached manually below and must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_walking_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkingTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The cast runs before any id is set; a root of another type fails here with
      // ClassCastException, never reaching the missing-view message.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tctll_walking_test_objects;
      TextContentTextLL tctllWalkingTestObjects = ViewBindings.findChildViewById(rootView, id);
      if (tctllWalkingTestObjects == null) {
        break missingId;
      }

      // The three time widgets are looked up one after another. If T1 exists but T2 does not, id
      // equals R.id.ttsbll_walking_test_t2_time at the break, and that name is the one reported.
      id = R.id.ttsbll_walking_test_t1_time;
      TimeTextSeekBarLL ttsbllWalkingTestT1Time = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllWalkingTestT1Time == null) {
        break missingId;
      }

      id = R.id.ttsbll_walking_test_t2_time;
      TimeTextSeekBarLL ttsbllWalkingTestT2Time = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllWalkingTestT2Time == null) {
        break missingId;
      }

      id = R.id.ttsbll_walking_test_total_time;
      TimeTextSeekBarLL ttsbllWalkingTestTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllWalkingTestTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_walking_test_start;
      TextView tvWalkingTestStart = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkingTestStart == null) {
        break missingId;
      }

      return new ActivityWalkingTestBinding((LinearLayout) rootView, main, tctllWalkingTestObjects,
          ttsbllWalkingTestT1Time, ttsbllWalkingTestT2Time, ttsbllWalkingTestTotalTime,
          tvWalkingTestStart);
    }
    // Reached only through a break, so id always holds the ID of the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
