/*
 * Gives typed access to the loading layout's AVLoadingIndicatorView and message TextView under a
 * LinearLayout root. inflate leads to bind, which requires both views and throws, naming the first
 * one it cannot find.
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
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogHttpLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView aviLoading;

  @NonNull
  public final TextView tvLoadingMsg;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private DialogHttpLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView aviLoading, @NonNull TextView tvLoadingMsg) {
    this.rootView = rootView;
    this.aviLoading = aviLoading;
    this.tvLoadingMsg = tvLoadingMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHttpLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHttpLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.dialog_http_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHttpLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The indicator is looked up before the message text, so a layout missing both reports
    // avi_loading.
    missingId: {
      id = R.id.avi_loading;
      AVLoadingIndicatorView aviLoading = ViewBindings.findChildViewById(rootView, id);
      if (aviLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_msg;
      TextView tvLoadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMsg == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new DialogHttpLoadingBinding((LinearLayout) rootView, aviLoading, tvLoadingMsg);
    }
    // Converts the int ID to its resource name; throws Resources.NotFoundException if no such ID
    // is defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
