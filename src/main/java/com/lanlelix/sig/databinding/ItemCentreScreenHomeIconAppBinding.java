/*
 * Binds the item_centre_screen_home_icon_app layout to typed view fields under a FrameLayout root.
 * inflate builds the tree, optionally adds it to a parent, then hands it to bind; bind can also
 * wrap a tree the caller already has. bind finds each view by id and calls the private constructor
 * only once all of them were found, so every public field of a returned instance points into one
 * tree.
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
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSpinnerLL;

public final class ItemCentreScreenHomeIconAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemCentreScreenAppSelect;

  @NonNull
  public final TextContentTextLL tctllItemCentreScreenAppName;

  @NonNull
  public final TextSpinnerLL tsllItemCentreScreenAppOptions;

  @NonNull
  public final View vItemCentreScreenAppView;

  private ItemCentreScreenHomeIconAppBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemCentreScreenAppSelect,
      @NonNull TextContentTextLL tctllItemCentreScreenAppName,
      @NonNull TextSpinnerLL tsllItemCentreScreenAppOptions,
      @NonNull View vItemCentreScreenAppView) {
    this.rootView = rootView;
    this.ivItemCentreScreenAppSelect = ivItemCentreScreenAppSelect;
    this.tctllItemCentreScreenAppName = tctllItemCentreScreenAppName;
    this.tsllItemCentreScreenAppOptions = tsllItemCentreScreenAppOptions;
    this.vItemCentreScreenAppView = vItemCentreScreenAppView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCentreScreenHomeIconAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCentreScreenHomeIconAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the only attach is the addView below; passing attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_centre_screen_home_icon_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCentreScreenHomeIconAppBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so after a break it names the first view that was not found.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and reaching the
    // exception after it.
    missingId: {
      id = R.id.iv_item_centre_screen_app_select;
      // findChildViewById searches the root's children, not the root itself.
      ImageView ivItemCentreScreenAppSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCentreScreenAppSelect == null) {
        break missingId;
      }

      id = R.id.tctll_item_centre_screen_app_name;
      TextContentTextLL tctllItemCentreScreenAppName = ViewBindings.findChildViewById(rootView, id);
      if (tctllItemCentreScreenAppName == null) {
        break missingId;
      }

      id = R.id.tsll_item_centre_screen_app_options;
      TextSpinnerLL tsllItemCentreScreenAppOptions = ViewBindings.findChildViewById(rootView, id);
      if (tsllItemCentreScreenAppOptions == null) {
        break missingId;
      }

      id = R.id.v_item_centre_screen_app_view;
      View vItemCentreScreenAppView = ViewBindings.findChildViewById(rootView, id);
      if (vItemCentreScreenAppView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ItemCentreScreenHomeIconAppBinding((FrameLayout) rootView,
          ivItemCentreScreenAppSelect, tctllItemCentreScreenAppName, tsllItemCentreScreenAppOptions,
          vItemCentreScreenAppView);
    }
    // If only the spinner is missing, id is R.id.tsll_item_centre_screen_app_options and the
    // message ends with id/tsll_item_centre_screen_app_options.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
