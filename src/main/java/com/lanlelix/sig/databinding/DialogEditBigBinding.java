/*
 * Binds the dialog_edit_big layout, a ConstraintLayout root holding a FiltrationExpressionET input
 * and three TextViews. Either inflate method inflates the layout and passes its root to bind. bind
 * resolves all four IDs and returns a binding whose public fields are never null, or throws a
 * NullPointerException naming the first missing ID.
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
import com.lanlelix.sig.widget.FiltrationExpressionET;

public final class DialogEditBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as FiltrationExpressionET, so the view under et_edit_big_tip must be that class or a
   * subclass; a plain EditText there would fail with a ClassCastException during the lookup.
   */
  @NonNull
  public final FiltrationExpressionET etEditBigTip;

  @NonNull
  public final TextView tvEditBigCancel;

  @NonNull
  public final TextView tvEditBigOk;

  @NonNull
  public final TextView tvEditBigTitle;

  private DialogEditBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull FiltrationExpressionET etEditBigTip, @NonNull TextView tvEditBigCancel,
      @NonNull TextView tvEditBigOk, @NonNull TextView tvEditBigTitle) {
    this.rootView = rootView;
    this.etEditBigTip = etEditBigTip;
    this.tvEditBigCancel = tvEditBigCancel;
    this.tvEditBigOk = tvEditBigOk;
    this.tvEditBigTitle = tvEditBigTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; with attachToRoot false, the
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_edit_big, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBigBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Lookups stop at the first null. If both et_edit_big_tip and tv_edit_big_ok are missing, only
    // et_edit_big_tip is reported, because it is checked first.
    missingId: {
      id = R.id.et_edit_big_tip;
      FiltrationExpressionET etEditBigTip = ViewBindings.findChildViewById(rootView, id);
      if (etEditBigTip == null) {
        break missingId;
      }

      id = R.id.tv_edit_big_cancel;
      TextView tvEditBigCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBigCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit_big_ok;
      TextView tvEditBigOk = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBigOk == null) {
        break missingId;
      }

      id = R.id.tv_edit_big_title;
      TextView tvEditBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBigTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and runs only once all four views are
      // found.
      return new DialogEditBigBinding((ConstraintLayout) rootView, etEditBigTip, tvEditBigCancel,
          tvEditBigOk, tvEditBigTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
