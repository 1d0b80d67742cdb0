/*
 * Binds the item_base_select_child layout, a LinearLayout root with an ImageCheckBox and a title
 * TextView. bind finds both by ID, the check box first, and throws a NullPointerException naming
 * the first one absent; inflate turns the layout into views and passes the root to bind.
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
import com.lanlelix.sig.widget.ImageCheckBox;

public final class ItemBaseSelectChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCheckBox icbSelectExpandChildSelect;

  @NonNull
  public final TextView tvSelectExpandChildTitle;

  private ItemBaseSelectChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCheckBox icbSelectExpandChildSelect, @NonNull TextView tvSelectExpandChildTitle) {
    this.rootView = rootView;
    this.icbSelectExpandChildSelect = icbSelectExpandChildSelect;
    this.tvSelectExpandChildTitle = tvSelectExpandChildTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseSelectChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseSelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; when attachToParent is true it must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.item_base_select_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseSelectChildBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // Checked first, so if both children are missing the error names
      // icb_select_expand_child_select.
      id = R.id.icb_select_expand_child_select;
      ImageCheckBox icbSelectExpandChildSelect = ViewBindings.findChildViewById(rootView, id);
      if (icbSelectExpandChildSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_expand_child_title;
      TextView tvSelectExpandChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectExpandChildTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast needs the layout root to be a
      // LinearLayout, or the call throws ClassCastException.
      return new ItemBaseSelectChildBinding((LinearLayout) rootView, icbSelectExpandChildSelect,
          tvSelectExpandChildTitle);
    }
    // getResourceName throws Resources.NotFoundException instead if id is unknown to the resources
    // of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
