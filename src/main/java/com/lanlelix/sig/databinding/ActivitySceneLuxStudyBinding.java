/*
 * Gives typed access to the views of the activity_scene_lux_study layout: a LinearLayout root and
 * five children found by id, three of them app widgets. inflate creates the tree and passes it to
 * bind. bind checks the ids in order and returns a binding only if all five exist; otherwise it
 * throws with the name of the first one missing.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.NumberStyleTextView;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSpinnerLL;

/**
 * Each field is final and non-null once bind returns, because construction happens only after
 * every lookup has passed.
 */
public final class ActivitySceneLuxStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberStyleTextView nstvLuxStudyExplain;

  @NonNull
  public final RecyclerView rvSceneLuxStudyLight;

  @NonNull
  public final TextContentTextLL tctllLuxStudyTimeOk;

  @NonNull
  public final TextSpinnerLL tsllLuxStudyTime;

  @NonNull
  public final TextView tvLuxStudyStart;

  private ActivitySceneLuxStudyBinding(@NonNull LinearLayout rootView,
      @NonNull NumberStyleTextView nstvLuxStudyExplain,
      @NonNull RecyclerView rvSceneLuxStudyLight,
      @NonNull TextContentTextLL tctllLuxStudyTimeOk,
      @NonNull TextSpinnerLL tsllLuxStudyTime, @NonNull TextView tvLuxStudyStart) {
    this.rootView = rootView;
    this.nstvLuxStudyExplain = nstvLuxStudyExplain;
    this.rvSceneLuxStudyLight = rvSceneLuxStudyLight;
    this.tctllLuxStudyTimeOk = tctllLuxStudyTimeOk;
    this.tsllLuxStudyTime = tsllLuxStudyTime;
    this.tvLuxStudyStart = tvLuxStudyStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneLuxStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneLuxStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scene_lux_study, parent, false);
    // attachToParent true needs a non-null parent. Inflation itself never attaches, so the binding
    // adds the root here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneLuxStudyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nstv_lux_study_explain;
      NumberStyleTextView nstvLuxStudyExplain = ViewBindings.findChildViewById(rootView, id);
      if (nstvLuxStudyExplain == null) {
        break missingId;
      }

      // The id is referenced by its exact resource name, capital S included, while the field name
      // is camel-cased.
      id = R.id.rv_scene_lux_Study_light;
      // A view with this id but of another class throws ClassCastException at this assignment,
      // because the generic lookup casts to the declared type.
      RecyclerView rvSceneLuxStudyLight = ViewBindings.findChildViewById(rootView, id);
      if (rvSceneLuxStudyLight == null) {
        break missingId;
      }

      id = R.id.tctll_lux_study_time_ok;
      TextContentTextLL tctllLuxStudyTimeOk = ViewBindings.findChildViewById(rootView, id);
      if (tctllLuxStudyTimeOk == null) {
        break missingId;
      }

      id = R.id.tsll_lux_study_time;
      TextSpinnerLL tsllLuxStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tsllLuxStudyTime == null) {
        break missingId;
      }

      id = R.id.tv_lux_study_start;
      TextView tvLuxStudyStart = ViewBindings.findChildViewById(rootView, id);
      if (tvLuxStudyStart == null) {
        break missingId;
      }

      // Reached only if none of the five checks broke out; the cast needs the layout's root to be
      // a LinearLayout.
      return new ActivitySceneLuxStudyBinding((LinearLayout) rootView, nstvLuxStudyExplain,
          rvSceneLuxStudyLight, tctllLuxStudyTimeOk, tsllLuxStudyTime, tvLuxStudyStart);
    }
    // For example, if only tv_lux_study_start is absent, id still holds its value and its
    // "package:id/entry" name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
