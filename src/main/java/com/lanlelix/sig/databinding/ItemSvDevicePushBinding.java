/*
 * Binds the item_sv_device_push layout, whose root is itself the RecyclerView that shows the list.
 * inflate creates the view and passes it to bind. bind looks up no children and wraps the root
 * directly.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanlelix.sig.R;

public final class ItemSvDevicePushBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final RecyclerView rvSvDevicePushList;

  private ItemSvDevicePushBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSvDevicePushList) {
    this.rootView = rootView;
    this.rvSvDevicePushList = rvSvDevicePushList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSvDevicePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvDevicePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sv_device_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvDevicePushBinding bind(@NonNull View rootView) {
    // Explicit check because, with no child lookups, nothing else here would fail on a null root
    // before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RecyclerView rvSvDevicePushList = (RecyclerView) rootView;

    return new ItemSvDevicePushBinding((RecyclerView) rootView, rvSvDevicePushList);
  }
}
