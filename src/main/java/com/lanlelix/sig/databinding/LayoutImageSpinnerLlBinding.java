/*
 * Wraps the layout_image_spinner_ll layout, pairing an ImageView with a MaterialSpinner under a
 * LinearLayout root. inflate produces the tree and calls bind, which looks up the image first and
 * then the spinner, throwing NullPointerException that names the first one missing.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanlelix.sig.R;

public final class LayoutImageSpinnerLlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageSpinner;

  @NonNull
  public final MaterialSpinner msImageSpinner;

  private LayoutImageSpinnerLlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImageSpinner, @NonNull MaterialSpinner msImageSpinner) {
    this.rootView = rootView;
    this.ivImageSpinner = ivImageSpinner;
    this.msImageSpinner = msImageSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageSpinnerLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageSpinnerLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true the root is added by hand
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_image_spinner_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageSpinnerLlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The image is searched first, so with both views absent the message names iv_image_spinner
      // and the spinner id is never tried.
      id = R.id.iv_image_spinner;
      ImageView ivImageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSpinner == null) {
        break missingId;
      }

      id = R.id.ms_image_spinner;
      MaterialSpinner msImageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (msImageSpinner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups, so a root of another type passes
      // the lookups and then throws ClassCastException.
      return new LayoutImageSpinnerLlBinding((LinearLayout) rootView, ivImageSpinner,
          msImageSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
