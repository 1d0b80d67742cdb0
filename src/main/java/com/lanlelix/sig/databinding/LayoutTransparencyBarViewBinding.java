/*
 * Binds the transparent title bar: a back ImageView, a right-side ImageView, right-side text and a
 * title TextView are found under a FrameLayout root. The inflate overloads build the view tree and
 * delegate to bind. bind resolves all four IDs before it constructs the binding, so callers get
 * either every field set or an exception naming a missing view.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class LayoutTransparencyBarViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBarBack;

  /**
   * Holds an ImageView; the declared type, not the field's prefix, decides what the bind lookup
   * returns.
   */
  @NonNull
  public final ImageView tvBarRightIv;

  @NonNull
  public final TextView tvBarRightText;

  @NonNull
  public final TextView tvBarTitle;

  private LayoutTransparencyBarViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBarBack, @NonNull ImageView tvBarRightIv,
      @NonNull TextView tvBarRightText, @NonNull TextView tvBarTitle) {
    this.rootView = rootView;
    this.ivBarBack = ivBarBack;
    this.tvBarRightIv = tvBarRightIv;
    this.tvBarRightText = tvBarRightText;
    this.tvBarTitle = tvBarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransparencyBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransparencyBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here; with attachToParent true the parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_transparency_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransparencyBarViewBinding bind(@NonNull View rootView) {
    int id;
    // Each result is stored in a typed local, so a view with the right ID but another class throws
    // ClassCastException instead of the missing-view message; a miss, for example
    // tv_bar_right_text, leaves that ID in id and skips tv_bar_title.
    missingId: {
      id = R.id.iv_bar_back;
      ImageView ivBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBack == null) {
        break missingId;
      }

      id = R.id.tv_bar_right_iv;
      ImageView tvBarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (tvBarRightIv == null) {
        break missingId;
      }

      id = R.id.tv_bar_right_text;
      TextView tvBarRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvBarRightText == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new LayoutTransparencyBarViewBinding((FrameLayout) rootView, ivBarBack, tvBarRightIv,
          tvBarRightText, tvBarTitle);
    }
    // Reached only via a break; id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
