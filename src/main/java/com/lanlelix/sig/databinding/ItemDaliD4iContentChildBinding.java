/*
 * Gives typed access to the item_dali_d4i_content_child layout, whose root must be a FrameLayout.
 * inflate builds the tree and bind resolves four descendants by id: a LinearLayout, two TextViews
 * and an ImageView held in tvDaliD4iContentGo. Each lookup must succeed. Otherwise bind throws a
 * NullPointerException naming the first missing id, and no instance is created.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ItemDaliD4iContentChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llDaliD4iContentAllClick;

  @NonNull
  public final TextView tvDaliD4iContentContent;

  /**
   * Typed as an ImageView despite its prefix, so TextView methods are not available on it.
   */
  @NonNull
  public final ImageView tvDaliD4iContentGo;

  @NonNull
  public final TextView tvDaliD4iContentTitle;

  private ItemDaliD4iContentChildBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llDaliD4iContentAllClick,
      @NonNull TextView tvDaliD4iContentContent, @NonNull ImageView tvDaliD4iContentGo,
      @NonNull TextView tvDaliD4iContentTitle) {
    this.rootView = rootView;
    this.llDaliD4iContentAllClick = llDaliD4iContentAllClick;
    this.tvDaliD4iContentContent = tvDaliD4iContentContent;
    this.tvDaliD4iContentGo = tvDaliD4iContentGo;
    this.tvDaliD4iContentTitle = tvDaliD4iContentTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaliD4iContentChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaliD4iContentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done separately so the returned view is
    // the FrameLayout root.
    View root = inflater.inflate(R.layout.item_dali_d4i_content_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaliD4iContentChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is recorded before its lookup; for example, if tvDaliD4iContentGo is missing, the
      // two earlier lookups pass and the message names tvDaliD4iContentGo.
      id = R.id.llDaliD4iContentAllClick;
      LinearLayout llDaliD4iContentAllClick = ViewBindings.findChildViewById(rootView, id);
      if (llDaliD4iContentAllClick == null) {
        break missingId;
      }

      id = R.id.tvDaliD4iContentContent;
      TextView tvDaliD4iContentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDaliD4iContentContent == null) {
        break missingId;
      }

      id = R.id.tvDaliD4iContentGo;
      ImageView tvDaliD4iContentGo = ViewBindings.findChildViewById(rootView, id);
      if (tvDaliD4iContentGo == null) {
        break missingId;
      }

      id = R.id.tvDaliD4iContentTitle;
      TextView tvDaliD4iContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDaliD4iContentTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with a ClassCastException.
      return new ItemDaliD4iContentChildBinding((FrameLayout) rootView, llDaliD4iContentAllClick,
          tvDaliD4iContentContent, tvDaliD4iContentGo, tvDaliD4iContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
