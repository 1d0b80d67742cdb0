/*
 * Binds the layout_simple_version_finger layout, whose whole tree is one FloatingActionButton with
 * no children to search. bind does no id lookup. The root is cast and stored both as rootView and
 * as fabBaseSimpleFinger, so both fields refer to the same object.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanlelix.sig.R;

public final class LayoutSimpleVersionFingerBinding implements ViewBinding {
  @NonNull
  private final FloatingActionButton rootView;

  @NonNull
  public final FloatingActionButton fabBaseSimpleFinger;

  private LayoutSimpleVersionFingerBinding(@NonNull FloatingActionButton rootView,
      @NonNull FloatingActionButton fabBaseSimpleFinger) {
    this.rootView = rootView;
    this.fabBaseSimpleFinger = fabBaseSimpleFinger;
  }

  @Override
  @NonNull
  public FloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleVersionFingerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleVersionFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the button itself. addView then attaches it when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_simple_version_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleVersionFingerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a FloatingActionButton.
    FloatingActionButton fabBaseSimpleFinger = (FloatingActionButton) rootView;

    return new LayoutSimpleVersionFingerBinding((FloatingActionButton) rootView,
        fabBaseSimpleFinger);
  }
}
