/*
 * Gives typed access to the more-select dialog layout: a RecyclerView, six TextViews and the
 * LinearLayout root. Both inflate overloads end in bind, which looks up the seven views in field
 * order. The first lookup that returns null stops the search, and bind throws a
 * NullPointerException naming that view's ID; only when all seven are found is the binding built.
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

public final class DialogMoreSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMoreSelect;

  /**
   * Bound as a TextView even though its name starts with rv like the RecyclerView field; the same
   * holds for rvMoreSelectClear and rvMoreSelectWorkDay.
   */
  @NonNull
  public final TextView rvMoreSelectAll;

  @NonNull
  public final TextView rvMoreSelectClear;

  @NonNull
  public final TextView rvMoreSelectWorkDay;

  @NonNull
  public final TextView tvMoreSelectCancel;

  @NonNull
  public final TextView tvMoreSelectDone;

  @NonNull
  public final TextView tvMoreSelectTitle;

  private DialogMoreSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMoreSelect, @NonNull TextView rvMoreSelectAll,
      @NonNull TextView rvMoreSelectClear, @NonNull TextView rvMoreSelectWorkDay,
      @NonNull TextView tvMoreSelectCancel, @NonNull TextView tvMoreSelectDone,
      @NonNull TextView tvMoreSelectTitle) {
    this.rootView = rootView;
    this.rvMoreSelect = rvMoreSelect;
    this.rvMoreSelectAll = rvMoreSelectAll;
    this.rvMoreSelectClear = rvMoreSelectClear;
    this.rvMoreSelectWorkDay = rvMoreSelectWorkDay;
    this.tvMoreSelectCancel = tvMoreSelectCancel;
    this.tvMoreSelectDone = tvMoreSelectDone;
    this.tvMoreSelectTitle = tvMoreSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but attaches nothing. The addView call below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_more_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreSelectBinding bind(@NonNull View rootView) {
    // Example: if only tv_more_select_done is missing, six lookups run and five succeed. id is
    // left as tv_more_select_done, and tv_more_select_title is never searched.
    int id;
    missingId: {
      id = R.id.rv_more_select;
      // The assignment casts the found view to RecyclerView; a view of another type with this ID
      // throws ClassCastException instead of reaching the missing-view error.
      RecyclerView rvMoreSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreSelect == null) {
        break missingId;
      }

      id = R.id.rv_more_select_all;
      TextView rvMoreSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreSelectAll == null) {
        break missingId;
      }

      id = R.id.rv_more_select_clear;
      TextView rvMoreSelectClear = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreSelectClear == null) {
        break missingId;
      }

      id = R.id.rv_more_select_work_day;
      TextView rvMoreSelectWorkDay = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreSelectWorkDay == null) {
        break missingId;
      }

      id = R.id.tv_more_select_cancel;
      TextView tvMoreSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSelectCancel == null) {
        break missingId;
      }

      id = R.id.tv_more_select_done;
      TextView tvMoreSelectDone = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSelectDone == null) {
        break missingId;
      }

      id = R.id.tv_more_select_title;
      TextView tvMoreSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSelectTitle == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new DialogMoreSelectBinding((LinearLayout) rootView, rvMoreSelect, rvMoreSelectAll,
          rvMoreSelectClear, rvMoreSelectWorkDay, tvMoreSelectCancel, tvMoreSelectDone,
          tvMoreSelectTitle);
    }
    // getResourceName gives the ID's full resource name for the message, or throws
    // Resources.NotFoundException if it cannot resolve the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
