/*
 * Binds the item_virtual_device layout, keeping its LinearLayout root plus an ImageView, an inner
 * LinearLayout and two TextViews. bind resolves the four children in field order and builds the
 * holder only when all of them exist. Otherwise it converts the first missing id to its resource
 * name and throws. inflate feeds a newly created tree into the same path.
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

public final class ItemVirtualDeviceBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivSelected;

  /**
   * Both llItem and the root are LinearLayouts. llItem is the one found by the id ll_item, while
   * getRoot returns the view given to bind.
   */
  @NonNull public final LinearLayout llItem;

  @NonNull public final TextView tvBindDeviceName;

  @NonNull public final TextView tvVirtualDeviceName;

  private ItemVirtualDeviceBinding(@NonNull LinearLayout rootView,

                          @NonNull ImageView ivSelected,

                          @NonNull LinearLayout llItem,

                          @NonNull TextView tvBindDeviceName,

                          @NonNull TextView tvVirtualDeviceName) {

    this.rootView = rootView;

    this.ivSelected = ivSelected;

    this.llItem = llItem;

    this.tvBindDeviceName = tvBindDeviceName;

    this.tvVirtualDeviceName = tvVirtualDeviceName;

  }



  @Override

  @NonNull

  public LinearLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static ItemVirtualDeviceBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  @NonNull

  public static ItemVirtualDeviceBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    View root = inflater.inflate(R.layout.item_virtual_device, parent, false);

    if (attachToParent) {

      // addView runs after inflation, so the parent gains the new root as its last child; this
      // requires a non-null parent.
      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static ItemVirtualDeviceBinding bind(@NonNull View rootView) {

    int id;

    missingId: {

      id = R.id.iv_selected;

      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);

      if (ivSelected == null) {

        break missingId;

      }



      id = R.id.ll_item;

      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);

      // Each failed check breaks out with id set to the view just tried. For example, if
      // iv_selected is found but ll_item is not, the error names ll_item and the two text views
      // are never looked up.
      if (llItem == null) {

        break missingId;

      }



      id = R.id.tv_bind_device_name;

      TextView tvBindDeviceName = ViewBindings.findChildViewById(rootView, id);

      if (tvBindDeviceName == null) {

        break missingId;

      }



      id = R.id.tv_virtual_device_name;

      TextView tvVirtualDeviceName = ViewBindings.findChildViewById(rootView, id);

      if (tvVirtualDeviceName == null) {

        break missingId;

      }



      return new ItemVirtualDeviceBinding((LinearLayout) rootView, ivSelected, llItem,

          tvBindDeviceName, tvVirtualDeviceName);

    }

    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
