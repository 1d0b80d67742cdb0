/*
 * Binds the dialog_circle_progress layout to a LinearLayout root, a CircleProgressView and a
 * TextView. The inflate methods inflate the layout and pass it to bind. bind finds both children
 * by id and throws NullPointerException naming the first one missing.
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
import com.lanlelix.sig.widget.CircleProgressView;

/** View binding for the circle progress dialog. */
public final class DialogCircleProgressBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Found under the root by the cpv_dfu_load id. bind checks it before the TextView.
   */
  @NonNull public final CircleProgressView cpvDfuLoad;

  @NonNull public final TextView tvCircleProgressInfo;

  private DialogCircleProgressBinding(
      @NonNull LinearLayout rootView,
      @NonNull CircleProgressView cpvDfuLoad,
      @NonNull TextView tvCircleProgressInfo) {
    this.rootView = rootView;
    this.cpvDfuLoad = cpvDfuLoad;
    this.tvCircleProgressInfo = tvCircleProgressInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCircleProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout root, not the parent, is what bind receives. Attaching
    // is done separately when requested, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_circle_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCircleProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id keeps the value being tried. If both children are missing, the message names
      // cpv_dfu_load, because that check runs first.
      id = R.id.cpv_dfu_load;
      CircleProgressView cpvDfuLoad = ViewBindings.findChildViewById(rootView, id);
      if (cpvDfuLoad == null) {
        break missingId;
      }

      id = R.id.tv_circle_progress_info;
      TextView tvCircleProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleProgressInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new DialogCircleProgressBinding((LinearLayout) rootView, cpvDfuLoad,
          tvCircleProgressInfo);
    }
    // getResourceName throws Resources.NotFoundException if the failing id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
