/*
 * Binds the element-selector layout, a LinearLayout root with a FrameLayout container and a
 * TextView, to typed final fields. inflate delegates to bind, which requires both ids. If either
 * is absent, bind throws a NullPointerException naming the first one not found, checking the
 * container before the text.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ActivityElementSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flElementFragment;

  @NonNull
  public final TextView tvElementSelected;

  private ActivityElementSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flElementFragment, @NonNull TextView tvElementSelected) {
    this.rootView = rootView;
    this.flElementFragment = flElementFragment;
    this.tvElementSelected = tvElementSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElementSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElementSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a non-null parent only supplies layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_element_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElementSelectorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_element_fragment;
      // The generic lookup takes its type from this assignment, so a view with this id that is not
      // a FrameLayout throws ClassCastException here rather than being reported as missing.
      FrameLayout flElementFragment = ViewBindings.findChildViewById(rootView, id);
      if (flElementFragment == null) {
        break missingId;
      }

      id = R.id.tv_element_selected;
      TextView tvElementSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvElementSelected == null) {
        break missingId;
      }

      return new ActivityElementSelectorBinding((LinearLayout) rootView, flElementFragment,
          tvElementSelected);
    }
    // If the id is absent from the app's resources, getResourceName itself throws
    // Resources.NotFoundException before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
