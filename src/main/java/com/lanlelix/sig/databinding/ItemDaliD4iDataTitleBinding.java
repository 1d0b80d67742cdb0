/*
 * Wraps one inflated item_dali_d4i_data_title layout so callers reach its views through typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind, which finds the two required TextViews beneath the LinearLayout root and stores
 * them with that root. bind can also be called directly on a tree inflated elsewhere. The instance
 * holds only final references, set once in the constructor.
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

public final class ItemDaliD4iDataTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: the layout's root carries this ID, and findChildViewById searches
   * only descendants, so bind takes it by cast instead.
   */
  @NonNull
  public final LinearLayout llItemDaliD4iTitle;

  @NonNull
  public final TextView tvDaliD4iTitleDevice;

  @NonNull
  public final TextView tvDaliD4iTitleName;

  private ItemDaliD4iDataTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemDaliD4iTitle, @NonNull TextView tvDaliD4iTitleDevice,
      @NonNull TextView tvDaliD4iTitleName) {
    this.rootView = rootView;
    this.llItemDaliD4iTitle = llItemDaliD4iTitle;
    this.tvDaliD4iTitleDevice = tvDaliD4iTitleDevice;
    this.tvDaliD4iTitleName = tvDaliD4iTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaliD4iDataTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaliD4iDataTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout parameters from parent while
    // still returning the layout's own root, which bind needs to cast. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dali_d4i_data_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaliD4iDataTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    missingId: {
      LinearLayout llItemDaliD4iTitle = (LinearLayout) rootView;

      id = R.id.tvDaliD4iTitleDevice;
      TextView tvDaliD4iTitleDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDaliD4iTitleDevice == null) {
        break missingId;
      }

      id = R.id.tvDaliD4iTitleName;
      TextView tvDaliD4iTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvDaliD4iTitleName == null) {
        break missingId;
      }

      return new ItemDaliD4iDataTitleBinding((LinearLayout) rootView, llItemDaliD4iTitle,
          tvDaliD4iTitleDevice, tvDaliD4iTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
