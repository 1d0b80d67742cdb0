/*
 * Wraps the views of the layout_shelly_add_hint layout, a LinearLayout root holding two TextViews,
 * so callers reach them as typed final fields instead of repeated lookups. Both inflate overloads
 * end in bind. bind is the only place a binding is built, and the private constructor just stores
 * what bind found.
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

public final class LayoutShellyAddHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShellyAddHint1;

  @NonNull
  public final TextView tvShellyAddHint2;

  private LayoutShellyAddHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShellyAddHint1, @NonNull TextView tvShellyAddHint2) {
    this.rootView = rootView;
    this.tvShellyAddHint1 = tvShellyAddHint1;
    this.tvShellyAddHint2 = tvShellyAddHint2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShellyAddHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShellyAddHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root rather than the parent, which bind
    // needs. The parent still supplies layout params, and the manual addView attaches the root
    // afterwards. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_shelly_add_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShellyAddHintBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first child view that was not found.
    int id;
    missingId: {
      id = R.id.tv_shelly_add_hint_1;
      TextView tvShellyAddHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShellyAddHint1 == null) {
        break missingId;
      }

      id = R.id.tv_shelly_add_hint_2;
      TextView tvShellyAddHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShellyAddHint2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new LayoutShellyAddHintBinding((LinearLayout) rootView, tvShellyAddHint1,
          tvShellyAddHint2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
