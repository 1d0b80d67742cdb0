/*
 * Binds a layout whose root view is also exposed as mcvItem, typed only as View, so bind needs no
 * cast and no ID lookup.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlelix.sig.R;

public final class VNotViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Same object as the root; callers must cast it themselves before using any more specific type.
   */
  @NonNull
  public final View mcvItem;

  private VNotViewBinding(@NonNull View rootView, @NonNull View mcvItem) {
    this.rootView = rootView;
    this.mcvItem = mcvItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VNotViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VNotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given; attaching is manual and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.v_not_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VNotViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the item itself, so bind fails only when rootView is null.
    View mcvItem = rootView;
    return new VNotViewBinding(rootView, mcvItem);
  }
}
