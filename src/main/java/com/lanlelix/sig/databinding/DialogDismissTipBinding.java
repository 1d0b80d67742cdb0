/*
 * Binds the three TextViews of the dialog_dismiss_tip layout under a ConstraintLayout root. Both
 * inflate methods end in bind, which looks up each ID and either builds the binding or throws a
 * NullPointerException naming the first absent ID.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class DialogDismissTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDismissOk;

  @NonNull
  public final TextView tvOkCancelTip;

  @NonNull
  public final TextView tvOkCancelTitle;

  private DialogDismissTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDismissOk, @NonNull TextView tvOkCancelTip,
      @NonNull TextView tvOkCancelTitle) {
    this.rootView = rootView;
    this.tvDismissOk = tvDismissOk;
    this.tvOkCancelTip = tvOkCancelTip;
    this.tvOkCancelTitle = tvOkCancelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDismissTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDismissTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent,
    // while bind still receives the layout's own root; parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_dismiss_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDismissTipBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // If tv_dismiss_ok is found but tv_ok_cancel_tip is absent, the second break fires with id set
    // to R.id.tv_ok_cancel_tip and the message names that ID. The third lookup never runs.
    missingId: {
      id = R.id.tv_dismiss_ok;
      TextView tvDismissOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDismissOk == null) {
        break missingId;
      }

      id = R.id.tv_ok_cancel_tip;
      TextView tvOkCancelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOkCancelTip == null) {
        break missingId;
      }

      id = R.id.tv_ok_cancel_title;
      TextView tvOkCancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOkCancelTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException; it runs only
      // after all three lookups have succeeded.
      return new DialogDismissTipBinding((ConstraintLayout) rootView, tvDismissOk, tvOkCancelTip,
          tvOkCancelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
