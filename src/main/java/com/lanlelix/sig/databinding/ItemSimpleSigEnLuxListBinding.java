/*
 * Binds the lux-list row layout, exposing two image views and two text views beneath a
 * LinearLayout root. Inflation funnels into bind, which looks up the four children in order and
 * either returns a complete binding or throws a NullPointerException naming the first absent ID.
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

public final class ItemSimpleSigEnLuxListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSimpleSigEnLux;

  @NonNull
  public final ImageView ivSimpleSigEnLuxSelect;

  @NonNull
  public final TextView tvSimpleSigEnLuxControlObject;

  @NonNull
  public final TextView tvSimpleSigEnLuxName;

  private ItemSimpleSigEnLuxListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSimpleSigEnLux, @NonNull ImageView ivSimpleSigEnLuxSelect,
      @NonNull TextView tvSimpleSigEnLuxControlObject, @NonNull TextView tvSimpleSigEnLuxName) {
    this.rootView = rootView;
    this.ivSimpleSigEnLux = ivSimpleSigEnLux;
    this.ivSimpleSigEnLuxSelect = ivSimpleSigEnLuxSelect;
    this.tvSimpleSigEnLuxControlObject = tvSimpleSigEnLuxControlObject;
    this.tvSimpleSigEnLuxName = tvSimpleSigEnLuxName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleSigEnLuxListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and no attachment, so
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleSigEnLuxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_simple_sig_en_lux_list, parent, false);
    // If the inflater attached the view, it would return parent instead of the new root, so
    // attaching is done here afterwards. With attachToParent true, a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleSigEnLuxListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This is the first of four ordered checks. For example, if only the select icon is missing,
      // this lookup passes and the next one breaks out with its ID.
      id = R.id.iv_simple_sig_en_lux;
      ImageView ivSimpleSigEnLux = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleSigEnLux == null) {
        break missingId;
      }

      id = R.id.iv_simple_sig_en_lux_select;
      ImageView ivSimpleSigEnLuxSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleSigEnLuxSelect == null) {
        break missingId;
      }

      id = R.id.tv_simple_sig_en_lux_control_object;
      TextView tvSimpleSigEnLuxControlObject = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleSigEnLuxControlObject == null) {
        break missingId;
      }

      id = R.id.tv_simple_sig_en_lux_name;
      TextView tvSimpleSigEnLuxName = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleSigEnLuxName == null) {
        break missingId;
      }

      // All four children are non-null at this point, matching the @NonNull fields. The cast
      // requires the layout's top view to be a LinearLayout.
      return new ItemSimpleSigEnLuxListBinding((LinearLayout) rootView, ivSimpleSigEnLux,
          ivSimpleSigEnLuxSelect, tvSimpleSigEnLuxControlObject, tvSimpleSigEnLuxName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
