/*
 * Wraps the layout_frame_layout layout, whose root FrameLayout is also the only exposed view, so
 * bind needs no child lookup.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlelix.sig.R;

public final class LayoutFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFrameLayout;

  private LayoutFrameLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFrameLayout) {
    this.rootView = rootView;
    this.flFrameLayout = flFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFrameLayoutBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods here, a null root is rejected up front with a
    // NullPointerException whose message is rootView, rather than failing inside a lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flFrameLayout is the root itself, so both fields reference the same object; a root of any
    // other type throws ClassCastException here.
    FrameLayout flFrameLayout = (FrameLayout) rootView;

    return new LayoutFrameLayoutBinding((FrameLayout) rootView, flFrameLayout);
  }
}
