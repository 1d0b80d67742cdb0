/*
 * Wraps the layout_fragment_next layout in a typed object holding a FrameLayout and two TextViews
 * under a LinearLayout root. inflate creates the tree and hands the root to bind, which looks up
 * each child in a fixed order and stops at the first one that is absent.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class LayoutFragmentNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragmentNext;

  @NonNull
  public final TextView tvFragmentNextDes;

  @NonNull
  public final TextView tvFragmentNextNext;

  private LayoutFragmentNextBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentNext, @NonNull TextView tvFragmentNextDes,
      @NonNull TextView tvFragmentNextNext) {
    this.rootView = rootView;
    this.flFragmentNext = flFragmentNext;
    this.tvFragmentNextDes = tvFragmentNextDes;
    this.tvFragmentNextNext = tvFragmentNextNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for its layout params and is added afterwards when
    // attachToParent is set, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_fragment_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentNextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id holding the first missing view; if
    // both text views were absent, only tv_fragment_next_des would be reported because it is
    // checked first.
    missingId: {
      id = R.id.fl_fragment_next;
      FrameLayout flFragmentNext = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentNext == null) {
        break missingId;
      }

      id = R.id.tv_fragment_next_des;
      TextView tvFragmentNextDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentNextDes == null) {
        break missingId;
      }

      id = R.id.tv_fragment_next_next;
      TextView tvFragmentNextNext = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentNextNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new LayoutFragmentNextBinding((LinearLayout) rootView, flFragmentNext,
          tvFragmentNextDes, tvFragmentNextNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
