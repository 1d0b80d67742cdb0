/*
 * Binds the layout_text_edit_change_ll layout, a LinearLayout root holding a
 * FiltrationExpressionET, an ImageView and a TextView. Callers get a binding from either inflate
 * overload or from bind on an already inflated tree. Every path ends in bind, which fetches the
 * three children by id in a fixed order and throws if one is absent.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.FiltrationExpressionET;

public final class LayoutTextEditChangeLlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FiltrationExpressionET etTextEditChangeContent;

  @NonNull
  public final ImageView ivTextEditChangeDelete;

  @NonNull
  public final TextView tvTextEditChangeTitle;

  private LayoutTextEditChangeLlBinding(@NonNull LinearLayout rootView,
      @NonNull FiltrationExpressionET etTextEditChangeContent,
      @NonNull ImageView ivTextEditChangeDelete, @NonNull TextView tvTextEditChangeTitle) {
    this.rootView = rootView;
    this.etTextEditChangeContent = etTextEditChangeContent;
    this.ivTextEditChangeDelete = ivTextEditChangeDelete;
    this.tvTextEditChangeTitle = tvTextEditChangeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextEditChangeLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextEditChangeLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root and not the parent. The
    // explicit addView follows only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_text_edit_change_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextEditChangeLlBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first child view that was not found.
    int id;
    missingId: {
      id = R.id.et_text_edit_change_content;
      // The generic lookup is assigned straight to FiltrationExpressionET, so a view of another
      // class under this id throws ClassCastException at this assignment.
      FiltrationExpressionET etTextEditChangeContent = ViewBindings.findChildViewById(rootView, id);
      if (etTextEditChangeContent == null) {
        break missingId;
      }

      id = R.id.iv_text_edit_change_delete;
      ImageView ivTextEditChangeDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivTextEditChangeDelete == null) {
        break missingId;
      }

      id = R.id.tv_text_edit_change_title;
      TextView tvTextEditChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEditChangeTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast of the root throws
      // ClassCastException if bind was handed anything other than a LinearLayout.
      return new LayoutTextEditChangeLlBinding((LinearLayout) rootView, etTextEditChangeContent,
          ivTextEditChangeDelete, tvTextEditChangeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with only the ImageView absent, id still holds iv_text_edit_change_delete, so
    // that resource name appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
