/*
 * Binds the yellow clearable input row: a FiltrationExpressionET field and an ImageView are found
 * by ID under a LinearLayout root. Inflation and binding share one path through bind, which checks
 * the edit field before the icon and throws, naming whichever view is absent first.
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

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.FiltrationExpressionET;

public final class LayoutYellowClearEditTextLlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FiltrationExpressionET etYellowClear;

  @NonNull
  public final ImageView ivYellowClear;

  private LayoutYellowClearEditTextLlBinding(@NonNull LinearLayout rootView,
      @NonNull FiltrationExpressionET etYellowClear, @NonNull ImageView ivYellowClear) {
    this.rootView = rootView;
    this.etYellowClear = etYellowClear;
    this.ivYellowClear = ivYellowClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYellowClearEditTextLlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYellowClearEditTextLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params during inflation; the row is attached
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_yellow_clear_edit_text_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYellowClearEditTextLlBinding bind(@NonNull View rootView) {
    int id;
    // If et_yellow_clear is absent the block exits at once, so iv_yellow_clear is not looked up
    // and the message names the edit field.
    missingId: {
      id = R.id.et_yellow_clear;
      FiltrationExpressionET etYellowClear = ViewBindings.findChildViewById(rootView, id);
      if (etYellowClear == null) {
        break missingId;
      }

      id = R.id.iv_yellow_clear;
      ImageView ivYellowClear = ViewBindings.findChildViewById(rootView, id);
      if (ivYellowClear == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the layout root must be a LinearLayout for the
      // cast.
      return new LayoutYellowClearEditTextLlBinding((LinearLayout) rootView, etYellowClear,
          ivYellowClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
