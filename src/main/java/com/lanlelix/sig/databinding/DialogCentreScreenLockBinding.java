/*
 * Binds the views of the dialog_centre_screen_lock layout to typed final fields under a
 * ConstraintLayout root. There are 24 of them: eighteen TextViews and six LinearLayouts. Both
 * inflate methods end in bind, which takes a root that is already inflated. bind finds every child
 * by id, one at a time and in a fixed order. It builds the instance only after all 24 lookups
 * succeed, so a caller never receives a binding with a null field. If any view is missing, bind
 * throws a NullPointerException whose message names the first id that failed.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

/** View binding for the centre screen lock dialog with its number keyboard. */
public final class DialogCentreScreenLockBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the exact view passed to bind, cast to ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * This TextView is the first view bind looks up. If its id is absent, the error names it no
   * matter what else the layout lacks.
   */
  @NonNull public final TextView btnCentreScreenLockDelete;

  /**
   * Num0 to Num9 are ten separate TextView fields, each found by its own id. No array or loop
   * groups them, so code that wants them as a set has to list all ten.
   */
  @NonNull public final TextView btnCentreScreenLockNum0;

  @NonNull public final TextView btnCentreScreenLockNum1;

  @NonNull public final TextView btnCentreScreenLockNum2;

  @NonNull public final TextView btnCentreScreenLockNum3;

  @NonNull public final TextView btnCentreScreenLockNum4;

  @NonNull public final TextView btnCentreScreenLockNum5;

  @NonNull public final TextView btnCentreScreenLockNum6;

  @NonNull public final TextView btnCentreScreenLockNum7;

  @NonNull public final TextView btnCentreScreenLockNum8;

  @NonNull public final TextView btnCentreScreenLockNum9;

  /**
   * The keyboard and password containers are bound as fields too. Their child TextViews also get
   * fields of their own, so a caller can reach a digit view directly without going through its
   * container.
   */
  @NonNull public final LinearLayout llCentreScreenLockKeyboard;

  @NonNull public final LinearLayout llCentreScreenLockPassword;

  /**
   * Row1 to Row4 are four LinearLayout fields. bind requires each of them just as it requires the
   * TextViews.
   */
  @NonNull public final LinearLayout llCentreScreenLockRow1;

  @NonNull public final LinearLayout llCentreScreenLockRow2;

  @NonNull public final LinearLayout llCentreScreenLockRow3;

  @NonNull public final LinearLayout llCentreScreenLockRow4;

  @NonNull public final TextView tvCentreScreenLockCancel;

  /**
   * Pwd1 to Pwd6 are six TextView fields, found last and in this numeric order.
   */
  @NonNull public final TextView tvCentreScreenLockPwd1;

  @NonNull public final TextView tvCentreScreenLockPwd2;

  @NonNull public final TextView tvCentreScreenLockPwd3;

  @NonNull public final TextView tvCentreScreenLockPwd4;

  @NonNull public final TextView tvCentreScreenLockPwd5;

  @NonNull public final TextView tvCentreScreenLockPwd6;

  /**
   * Takes the root plus 24 views in the same order as the fields. Many of the arguments share the
   * TextView type, so swapping two of them here or in bind would still compile. The fields would
   * then quietly point at the wrong views.
   */
  private DialogCentreScreenLockBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView btnCentreScreenLockDelete,
      @NonNull TextView btnCentreScreenLockNum0,
      @NonNull TextView btnCentreScreenLockNum1,
      @NonNull TextView btnCentreScreenLockNum2,
      @NonNull TextView btnCentreScreenLockNum3,
      @NonNull TextView btnCentreScreenLockNum4,
      @NonNull TextView btnCentreScreenLockNum5,
      @NonNull TextView btnCentreScreenLockNum6,
      @NonNull TextView btnCentreScreenLockNum7,
      @NonNull TextView btnCentreScreenLockNum8,
      @NonNull TextView btnCentreScreenLockNum9,
      @NonNull LinearLayout llCentreScreenLockKeyboard,
      @NonNull LinearLayout llCentreScreenLockPassword,
      @NonNull LinearLayout llCentreScreenLockRow1,
      @NonNull LinearLayout llCentreScreenLockRow2,
      @NonNull LinearLayout llCentreScreenLockRow3,
      @NonNull LinearLayout llCentreScreenLockRow4,
      @NonNull TextView tvCentreScreenLockCancel,
      @NonNull TextView tvCentreScreenLockPwd1,
      @NonNull TextView tvCentreScreenLockPwd2,
      @NonNull TextView tvCentreScreenLockPwd3,
      @NonNull TextView tvCentreScreenLockPwd4,
      @NonNull TextView tvCentreScreenLockPwd5,
      @NonNull TextView tvCentreScreenLockPwd6) {
    this.rootView = rootView;
    this.btnCentreScreenLockDelete = btnCentreScreenLockDelete;
    this.btnCentreScreenLockNum0 = btnCentreScreenLockNum0;
    this.btnCentreScreenLockNum1 = btnCentreScreenLockNum1;
    this.btnCentreScreenLockNum2 = btnCentreScreenLockNum2;
    this.btnCentreScreenLockNum3 = btnCentreScreenLockNum3;
    this.btnCentreScreenLockNum4 = btnCentreScreenLockNum4;
    this.btnCentreScreenLockNum5 = btnCentreScreenLockNum5;
    this.btnCentreScreenLockNum6 = btnCentreScreenLockNum6;
    this.btnCentreScreenLockNum7 = btnCentreScreenLockNum7;
    this.btnCentreScreenLockNum8 = btnCentreScreenLockNum8;
    this.btnCentreScreenLockNum9 = btnCentreScreenLockNum9;
    this.llCentreScreenLockKeyboard = llCentreScreenLockKeyboard;
    this.llCentreScreenLockPassword = llCentreScreenLockPassword;
    this.llCentreScreenLockRow1 = llCentreScreenLockRow1;
    this.llCentreScreenLockRow2 = llCentreScreenLockRow2;
    this.llCentreScreenLockRow3 = llCentreScreenLockRow3;
    this.llCentreScreenLockRow4 = llCentreScreenLockRow4;
    this.tvCentreScreenLockCancel = tvCentreScreenLockCancel;
    this.tvCentreScreenLockPwd1 = tvCentreScreenLockPwd1;
    this.tvCentreScreenLockPwd2 = tvCentreScreenLockPwd2;
    this.tvCentreScreenLockPwd3 = tvCentreScreenLockPwd3;
    this.tvCentreScreenLockPwd4 = tvCentreScreenLockPwd4;
    this.tvCentreScreenLockPwd5 = tvCentreScreenLockPwd5;
    this.tvCentreScreenLockPwd6 = tvCentreScreenLockPwd6;
  }

  /**
   * Returns the stored root, narrowing the View return type that the ViewBinding interface
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCentreScreenLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCentreScreenLockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the layout root, and bind needs the root. Passing the parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.dialog_centre_screen_lock, parent, false);
    if (attachToParent) {
      // Attaching happens here instead. A true attachToParent with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCentreScreenLockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first and then searches under rootView. After a failed check, id is
      // left at the id that failed, and the exit path reads it.
      id = R.id.btnCentreScreenLockDelete;
      TextView btnCentreScreenLockDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnCentreScreenLockDelete == null) {
        break missingId;
      }

      id = R.id.btnCentreScreenLockNum0;
      TextView btnCentreScreenLockNum0 = ViewBindings.findChildViewById(rootView, id);
      if (btnCentreScreenLockNum0 == null) {
        break missingId;
      }

      id = R.id.btnCentreScreenLockNum1;
      TextView btnCentreScreenLockNum1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCentreScreenLockNum1 == null) {
        break missingId;
      }

      id = R.id.btnCentreScreenLockNum2;
      TextView btnCentreScreenLockNum2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCentreScreenLockNum2 == null) {
        break missingId;
      }

      id = R.id.btnCentreScreenLockNum3;
      TextView btnCentreScreenLockNum3 = ViewBindings.findChildViewById(rootView, id);
      if (btnCentreScreenLockNum3 == null) {
        break missingId;
      }

      id = R.id.btnCentreScreenLockNum4;
      TextView btnCentreScreenLockNum4 = ViewBindings.findChildViewById(rootView, id);
      if (btnCentreScreenLockNum4 == null) {
        break missingId;
      }

      id = R.id.btnCentreScreenLockNum5;
      TextView btnCentreScreenLockNum5 = ViewBindings.findChildViewById(rootView, id);
      if (btnCentreScreenLockNum5 == null) {
        break missingId;
      }

      id = R.id.btnCentreScreenLockNum6;
      TextView btnCentreScreenLockNum6 = ViewBindings.findChildViewById(rootView, id);
      if (btnCentreScreenLockNum6 == null) {
        break missingId;
      }

      id = R.id.btnCentreScreenLockNum7;
      TextView btnCentreScreenLockNum7 = ViewBindings.findChildViewById(rootView, id);
      if (btnCentreScreenLockNum7 == null) {
        break missingId;
      }

      id = R.id.btnCentreScreenLockNum8;
      TextView btnCentreScreenLockNum8 = ViewBindings.findChildViewById(rootView, id);
      if (btnCentreScreenLockNum8 == null) {
        break missingId;
      }

      id = R.id.btnCentreScreenLockNum9;
      TextView btnCentreScreenLockNum9 = ViewBindings.findChildViewById(rootView, id);
      if (btnCentreScreenLockNum9 == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment. A
      // view with this id but of another type throws ClassCastException rather than breaking out.
      id = R.id.llCentreScreenLockKeyboard;
      LinearLayout llCentreScreenLockKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llCentreScreenLockKeyboard == null) {
        break missingId;
      }

      id = R.id.llCentreScreenLockPassword;
      LinearLayout llCentreScreenLockPassword = ViewBindings.findChildViewById(rootView, id);
      if (llCentreScreenLockPassword == null) {
        break missingId;
      }

      id = R.id.llCentreScreenLockRow1;
      LinearLayout llCentreScreenLockRow1 = ViewBindings.findChildViewById(rootView, id);
      if (llCentreScreenLockRow1 == null) {
        break missingId;
      }

      id = R.id.llCentreScreenLockRow2;
      LinearLayout llCentreScreenLockRow2 = ViewBindings.findChildViewById(rootView, id);
      if (llCentreScreenLockRow2 == null) {
        break missingId;
      }

      id = R.id.llCentreScreenLockRow3;
      LinearLayout llCentreScreenLockRow3 = ViewBindings.findChildViewById(rootView, id);
      if (llCentreScreenLockRow3 == null) {
        break missingId;
      }

      id = R.id.llCentreScreenLockRow4;
      LinearLayout llCentreScreenLockRow4 = ViewBindings.findChildViewById(rootView, id);
      if (llCentreScreenLockRow4 == null) {
        break missingId;
      }

      // This is lookup 18 of 24, between the row containers and the six Pwd views.
      id = R.id.tvCentreScreenLockCancel;
      TextView tvCentreScreenLockCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenLockCancel == null) {
        break missingId;
      }

      // The six Pwd lookups come last. A layout missing Pwd3 and Pwd5 therefore fails naming Pwd3.
      id = R.id.tvCentreScreenLockPwd1;
      TextView tvCentreScreenLockPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenLockPwd1 == null) {
        break missingId;
      }

      id = R.id.tvCentreScreenLockPwd2;
      TextView tvCentreScreenLockPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenLockPwd2 == null) {
        break missingId;
      }

      id = R.id.tvCentreScreenLockPwd3;
      TextView tvCentreScreenLockPwd3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenLockPwd3 == null) {
        break missingId;
      }

      id = R.id.tvCentreScreenLockPwd4;
      TextView tvCentreScreenLockPwd4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenLockPwd4 == null) {
        break missingId;
      }

      id = R.id.tvCentreScreenLockPwd5;
      TextView tvCentreScreenLockPwd5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenLockPwd5 == null) {
        break missingId;
      }

      // This is the final check. If only Pwd6 were absent, 23 lookups would succeed before this
      // break.
      id = R.id.tvCentreScreenLockPwd6;
      TextView tvCentreScreenLockPwd6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenLockPwd6 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogCentreScreenLockBinding(
          (ConstraintLayout) rootView,
          btnCentreScreenLockDelete,
          btnCentreScreenLockNum0,
          btnCentreScreenLockNum1,
          btnCentreScreenLockNum2,
          btnCentreScreenLockNum3,
          btnCentreScreenLockNum4,
          btnCentreScreenLockNum5,
          btnCentreScreenLockNum6,
          btnCentreScreenLockNum7,
          btnCentreScreenLockNum8,
          btnCentreScreenLockNum9,
          llCentreScreenLockKeyboard,
          llCentreScreenLockPassword,
          llCentreScreenLockRow1,
          llCentreScreenLockRow2,
          llCentreScreenLockRow3,
          llCentreScreenLockRow4,
          tvCentreScreenLockCancel,
          tvCentreScreenLockPwd1,
          tvCentreScreenLockPwd2,
          tvCentreScreenLockPwd3,
          tvCentreScreenLockPwd4,
          tvCentreScreenLockPwd5,
          tvCentreScreenLockPwd6);
    }
    // Converts the failing id to its package:type/entry name, or throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
