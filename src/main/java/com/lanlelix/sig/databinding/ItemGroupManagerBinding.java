/*
 * Binds the four required views of one item_group_manager layout: two ImageViews and two
 * TextViews. inflate creates the tree and passes it to bind, which either returns an instance or
 * throws a NullPointerException naming the first ID it could not find.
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

public final class ItemGroupManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupManagerItem;

  @NonNull
  public final ImageView ivGroupManagerItemLight;

  @NonNull
  public final TextView tvGroupManagerItemLightCount;

  @NonNull
  public final TextView tvGroupManagerItemName;

  /**
   * Private; bind is the only caller, once all four views have been found.
   */
  private ItemGroupManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupManagerItem, @NonNull ImageView ivGroupManagerItemLight,
      @NonNull TextView tvGroupManagerItemLightCount, @NonNull TextView tvGroupManagerItemName) {
    this.rootView = rootView;
    this.ivGroupManagerItem = ivGroupManagerItem;
    this.ivGroupManagerItemLight = ivGroupManagerItemLight;
    this.tvGroupManagerItemLightCount = tvGroupManagerItemLightCount;
    this.tvGroupManagerItemName = tvGroupManagerItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. Attaching, when asked, is done by the
    // addView call below, so the returned root is always the item itself.
    View root = inflater.inflate(R.layout.item_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupManagerBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Assigning id first means that after a break it names the lookup that failed. For example,
      // if only tv_group_manager_item_name is absent, the first three lookups pass and the message
      // names that ID.
      id = R.id.iv_group_manager_item;
      ImageView ivGroupManagerItem = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupManagerItem == null) {
        break missingId;
      }

      id = R.id.iv_group_manager_item_light;
      ImageView ivGroupManagerItemLight = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupManagerItemLight == null) {
        break missingId;
      }

      id = R.id.tv_group_manager_item_light_count;
      TextView tvGroupManagerItemLightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupManagerItemLightCount == null) {
        break missingId;
      }

      id = R.id.tv_group_manager_item_name;
      TextView tvGroupManagerItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupManagerItemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemGroupManagerBinding((LinearLayout) rootView, ivGroupManagerItem,
          ivGroupManagerItemLight, tvGroupManagerItemLightCount, tvGroupManagerItemName);
    }
    // Only reached by a break; getResourceName resolves the failing id into a readable
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
