/*
 * Wraps the item_one_key_profile_list layout, whose LinearLayout root holds two image views and
 * two text views. bind finds those four by id and keeps them in final fields for callers to fill.
 * Both inflate methods end in bind, so a layout missing any of the four ids stops with a
 * NullPointerException naming it, rather than yielding a binding with null fields.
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

public final class ItemOneKeyProfileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOneKeyItemProfileLock;

  @NonNull
  public final ImageView ivOneKeyItemProfileType;

  @NonNull
  public final TextView tvIvOneKeyItemName;

  @NonNull
  public final TextView tvIvOneKeyItemNetwork;

  private ItemOneKeyProfileListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOneKeyItemProfileLock, @NonNull ImageView ivOneKeyItemProfileType,
      @NonNull TextView tvIvOneKeyItemName, @NonNull TextView tvIvOneKeyItemNetwork) {
    this.rootView = rootView;
    this.ivOneKeyItemProfileLock = ivOneKeyItemProfileLock;
    this.ivOneKeyItemProfileType = ivOneKeyItemProfileType;
    this.tvIvOneKeyItemName = tvIvOneKeyItemName;
    this.tvIvOneKeyItemNetwork = tvIvOneKeyItemNetwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; the root is never attached by the inflater.
    // Attaching is done below on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_one_key_profile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyProfileListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id first, so a break leaves id at the missing view. The lookups run
    // in the order lock, type, name, network, and only the first gap is reported.
    missingId: {
      id = R.id.iv_one_key_item_profile_lock;
      ImageView ivOneKeyItemProfileLock = ViewBindings.findChildViewById(rootView, id);
      if (ivOneKeyItemProfileLock == null) {
        break missingId;
      }

      id = R.id.iv_one_key_item_profile_type;
      ImageView ivOneKeyItemProfileType = ViewBindings.findChildViewById(rootView, id);
      if (ivOneKeyItemProfileType == null) {
        break missingId;
      }

      id = R.id.tv_iv_one_key_item_name;
      TextView tvIvOneKeyItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvIvOneKeyItemName == null) {
        break missingId;
      }

      id = R.id.tv_iv_one_key_item_network;
      TextView tvIvOneKeyItemNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvIvOneKeyItemNetwork == null) {
        break missingId;
      }

      // All four children were found by this point. Casting the root to LinearLayout is the last
      // check, and it throws a ClassCastException if the layout's root has another type.
      return new ItemOneKeyProfileListBinding((LinearLayout) rootView, ivOneKeyItemProfileLock,
          ivOneKeyItemProfileType, tvIvOneKeyItemName, tvIvOneKeyItemNetwork);
    }
    // This code is reached only through a break. getResourceName converts the stored id into its
    // full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
