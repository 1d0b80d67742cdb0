/*
 * Binds the item_room_title layout: an ImageCheckBox, an indicator ImageView, an inner
 * LinearLayout and a name TextView. Creating a binding always ends in bind, whether the caller
 * inflates here or passes an existing tree. bind searches the four IDs in order, and a missing one
 * stops the search and raises an exception naming it. Once built, the binding holds fixed
 * references that are never re-resolved.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.ImageCheckBox;

public final class ItemRoomTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to LinearLayout after the four lookups, throwing
   * ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCheckBox icbRoomTitleSelect;

  @NonNull
  public final ImageView ivRoomTitleIndicator;

  /**
   * Located below the root by ID, so it is a separate layout from rootView.
   */
  @NonNull
  public final LinearLayout llRoomTitle;

  @NonNull
  public final TextView tvRoomTitleName;

  /**
   * Reached only through bind, after each argument has passed its null check.
   */
  private ItemRoomTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCheckBox icbRoomTitleSelect, @NonNull ImageView ivRoomTitleIndicator,
      @NonNull LinearLayout llRoomTitle, @NonNull TextView tvRoomTitleName) {
    this.rootView = rootView;
    this.icbRoomTitleSelect = icbRoomTitleSelect;
    this.ivRoomTitleIndicator = ivRoomTitleIndicator;
    this.llRoomTitle = llRoomTitle;
    this.tvRoomTitleName = tvRoomTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout parameters are settled when it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters. With attachToParent true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_room_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.icb_room_title_select;
      // If the view under this ID is some other class, the generic assignment throws
      // ClassCastException rather than leading to the missing-view message.
      ImageCheckBox icbRoomTitleSelect = ViewBindings.findChildViewById(rootView, id);
      if (icbRoomTitleSelect == null) {
        break missingId;
      }

      id = R.id.iv_room_title_indicator;
      ImageView ivRoomTitleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomTitleIndicator == null) {
        break missingId;
      }

      id = R.id.ll_room_title;
      LinearLayout llRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRoomTitle == null) {
        break missingId;
      }

      id = R.id.tv_room_title_name;
      TextView tvRoomTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitleName == null) {
        break missingId;
      }

      // All four lookups succeeded, so every field of the new binding is non-null.
      return new ItemRoomTitleBinding((LinearLayout) rootView, icbRoomTitleSelect,
          ivRoomTitleIndicator, llRoomTitle, tvRoomTitleName);
    }
    // The name has the form package:id/entry, for example com.lanlelix.sig:id/tv_room_title_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
