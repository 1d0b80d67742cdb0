/*
 * Binds the view_rgb_tag layout: a FrameLayout root with a plain View named colorOverlay and an
 * ImageView. bind looks up both children, overlay first, and builds the binding only when both are
 * found; otherwise it throws a NullPointerException naming the missing ID. The inflate overloads
 * inflate the layout without attaching, add it to the parent when asked, and then call bind.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ViewRgbTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods for the overlay.
   */
  @NonNull
  public final View colorOverlay;

  @NonNull
  public final ImageView imageView;

  private ViewRgbTagBinding(@NonNull FrameLayout rootView, @NonNull View colorOverlay,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.colorOverlay = colorOverlay;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRgbTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRgbTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rgb_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRgbTagBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // If both children are missing, only colorOverlay is reported, because its lookup runs first.
    missingId: {
      id = R.id.colorOverlay;
      View colorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (colorOverlay == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ViewRgbTagBinding((FrameLayout) rootView, colorOverlay, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, which itself throws
    // Resources.NotFoundException if the resources do not know the ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
