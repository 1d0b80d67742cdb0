/*
 * Connects the change-driver layout to typed references: a RecyclerView, a TextSpinnerLL and a
 * save TextView under a LinearLayout root. Either inflate creates the tree and passes its root to
 * bind. bind fetches the three views by id, stops at the first one missing and throws with its
 * name, or otherwise builds a holder whose references never change.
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
import com.lanlelix.sig.widget.TextSpinnerLL;

public final class ActivityChangeDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChangeDriver;

  @NonNull
  public final TextSpinnerLL tsllChangeDriverType;

  @NonNull
  public final TextView tvChangeDriverSave;

  /**
   * The constructor is private, so a holder exists only after bind has found every view. The
   * fields can then safely be NonNull.
   */
  private ActivityChangeDriverBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChangeDriver, @NonNull TextSpinnerLL tsllChangeDriverType,
      @NonNull TextView tvChangeDriverSave) {
    this.rootView = rootView;
    this.rvChangeDriver = rvChangeDriver;
    this.tsllChangeDriverType = tsllChangeDriverType;
    this.tvChangeDriverSave = tvChangeDriverSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_driver, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and parent must not be null then. It
      // runs before bind, so the view is already attached if bind later throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeDriverBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // The lookup order is list, spinner, then save text. The first of these that is absent is the
    // one named in the exception.
    missingId: {
      id = R.id.rv_change_driver;
      RecyclerView rvChangeDriver = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeDriver == null) {
        break missingId;
      }

      id = R.id.tsll_change_driver_type;
      TextSpinnerLL tsllChangeDriverType = ViewBindings.findChildViewById(rootView, id);
      if (tsllChangeDriverType == null) {
        break missingId;
      }

      id = R.id.tv_change_driver_save;
      TextView tvChangeDriverSave = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDriverSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here even though
      // all three lookups succeeded.
      return new ActivityChangeDriverBinding((LinearLayout) rootView, rvChangeDriver,
          tsllChangeDriverType, tvChangeDriverSave);
    }
    // Gives the readable package:id/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
