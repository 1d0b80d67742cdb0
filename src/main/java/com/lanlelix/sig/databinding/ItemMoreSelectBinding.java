/*
 * Binds the item_more_select layout, whose root is a single TextView. The root and the
 * tvMoreSelectText field are the same object, so bind does no child lookups and cannot report a
 * missing view.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlelix.sig.R;

public final class ItemMoreSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMoreSelectText;

  private ItemMoreSelectBinding(@NonNull TextView rootView,
      @NonNull TextView tvMoreSelectText) {
    this.rootView = rootView;
    this.tvMoreSelectText = tvMoreSelectText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreSelectBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException with the message rootView before the
    // cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so the field is the root cast to TextView; a root of another type
    // throws ClassCastException.
    TextView tvMoreSelectText = (TextView) rootView;

    return new ItemMoreSelectBinding((TextView) rootView, tvMoreSelectText);
  }
}
