/*
 * Gives typed access to the RecyclerView and TextView of the activity_subarea_list layout. Both
 * inflate overloads build the view tree and pass it to bind. bind finds each child in turn and
 * builds the binding only when all are present, so no field of a constructed binding is null.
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

public final class ActivitySubareaListBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout only after both children are found, so a root of
   * another type fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSubarea;

  @NonNull
  public final TextView tvSubareaAdd;

  private ActivitySubareaListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSubarea, @NonNull TextView tvSubareaAdd) {
    this.rootView = rootView;
    this.rvSubarea = rvSubarea;
    this.tvSubareaAdd = tvSubareaAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubareaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubareaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, which would then return the parent rather than the
    // layout root; a true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_subarea_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubareaListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_subarea;
      RecyclerView rvSubarea = ViewBindings.findChildViewById(rootView, id);
      if (rvSubarea == null) {
        break missingId;
      }

      id = R.id.tv_subarea_add;
      TextView tvSubareaAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvSubareaAdd == null) {
        break missingId;
      }

      return new ActivitySubareaListBinding((LinearLayout) rootView, rvSubarea, tvSubareaAdd);
    }
    // id still holds the lookup that returned null, so the message names that view; for example,
    // the name ends in id/tv_subarea_add when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
