/*
 * Binds the item_select_light_room_light layout, whose root must be a LinearLayout, to four typed
 * child fields. Unlike the root-aliasing bindings, its llItemSelectLightRoomLight is found by id
 * as a child and is a separate object from the root. bind performs the four lookups in order and
 * throws on the first missing one. It casts the root only when constructing, so a complete lookup
 * is needed before a wrong root type is noticed.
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

public final class ItemSelectLightRoomLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectLightRoomLight;

  /**
   * A child found by id beneath the root, not the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llItemSelectLightRoomLight;

  @NonNull
  public final TextView tvSelectRoomLightDes;

  @NonNull
  public final TextView tvSelectRoomLightName;

  /**
   * Only bind constructs instances, and only with four non-null lookups.
   */
  private ItemSelectLightRoomLightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectLightRoomLight,
      @NonNull LinearLayout llItemSelectLightRoomLight, @NonNull TextView tvSelectRoomLightDes,
      @NonNull TextView tvSelectRoomLightName) {
    this.rootView = rootView;
    this.ivSelectLightRoomLight = ivSelectLightRoomLight;
    this.llItemSelectLightRoomLight = llItemSelectLightRoomLight;
    this.tvSelectRoomLightDes = tvSelectRoomLightDes;
    this.tvSelectRoomLightName = tvSelectRoomLightName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLightRoomLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLightRoomLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following lines, since inflate would otherwise return the parent.
    View root = inflater.inflate(R.layout.item_select_light_room_light, parent, false);
    // When attachToParent is true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLightRoomLightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Breaking out leaves id at the failed lookup. For example, when tv_select_room_light_des is
    // absent, the image and layout lookups succeed and that entry is reported.
    missingId: {
      // This id is used exactly as the layout declares it, in its mixed-case form.
      id = R.id.ivSelectLightRoomLight;
      ImageView ivSelectLightRoomLight = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectLightRoomLight == null) {
        break missingId;
      }

      id = R.id.ll_item_select_light_room_light;
      // The generic lookup casts its result to LinearLayout here, so a view of another type under
      // this id throws ClassCastException.
      LinearLayout llItemSelectLightRoomLight = ViewBindings.findChildViewById(rootView, id);
      if (llItemSelectLightRoomLight == null) {
        break missingId;
      }

      id = R.id.tv_select_room_light_des;
      TextView tvSelectRoomLightDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRoomLightDes == null) {
        break missingId;
      }

      id = R.id.tv_select_room_light_name;
      TextView tvSelectRoomLightName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRoomLightName == null) {
        break missingId;
      }

      return new ItemSelectLightRoomLightBinding((LinearLayout) rootView, ivSelectLightRoomLight,
          llItemSelectLightRoomLight, tvSelectRoomLightDes, tvSelectRoomLightName);
    }
    // Converts the remembered int id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
