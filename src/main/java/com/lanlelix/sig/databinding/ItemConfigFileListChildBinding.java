/*
 * Binds the item_config_file_list_child layout, whose root is a LinearLayout, to five typed child
 * views: two images, two text views and a ViewSwitcher. No public field refers to the root, so
 * getRoot is the only way to reach it. Both inflate overloads end in bind. bind finds each child
 * in order and throws a NullPointerException naming the first missing ID.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ItemConfigFileListChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemConfigFileListImage;

  @NonNull
  public final TextView tvItemConfigFileListDetail;

  @NonNull
  public final TextView tvItemConfigFileListName;

  /**
   * A ViewSwitcher shows one of its children at a time, and the binding exposes the switcher, not
   * those children.
   */
  @NonNull
  public final ViewSwitcher vsItemConfigFileListGo;

  /**
   * Typed as ImageView even though its prefix matches the ViewSwitcher field above.
   */
  @NonNull
  public final ImageView vsItemConfigFileListLock;

  private ItemConfigFileListChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemConfigFileListImage,
      @NonNull TextView tvItemConfigFileListDetail, @NonNull TextView tvItemConfigFileListName,
      @NonNull ViewSwitcher vsItemConfigFileListGo, @NonNull ImageView vsItemConfigFileListLock) {
    this.rootView = rootView;
    this.ivItemConfigFileListImage = ivItemConfigFileListImage;
    this.tvItemConfigFileListDetail = tvItemConfigFileListDetail;
    this.tvItemConfigFileListName = tvItemConfigFileListName;
    this.vsItemConfigFileListGo = vsItemConfigFileListGo;
    this.vsItemConfigFileListLock = vsItemConfigFileListLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigFileListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigFileListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent supplies only layout params. When attachToParent is true the
    // root is then added with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_config_file_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigFileListChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break out of this block leaves the ID of the missing
    // view for the error message.
    missingId: {
      id = R.id.iv_item_config_file_list_image;
      ImageView ivItemConfigFileListImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemConfigFileListImage == null) {
        break missingId;
      }

      id = R.id.tv_item_config_file_list_detail;
      TextView tvItemConfigFileListDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvItemConfigFileListDetail == null) {
        break missingId;
      }

      id = R.id.tv_item_config_file_list_name;
      TextView tvItemConfigFileListName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemConfigFileListName == null) {
        break missingId;
      }

      id = R.id.vs_item_config_file_list_go;
      ViewSwitcher vsItemConfigFileListGo = ViewBindings.findChildViewById(rootView, id);
      if (vsItemConfigFileListGo == null) {
        break missingId;
      }

      id = R.id.vs_item_config_file_list_lock;
      ImageView vsItemConfigFileListLock = ViewBindings.findChildViewById(rootView, id);
      if (vsItemConfigFileListLock == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout fails with
      // ClassCastException after all five lookups pass.
      return new ItemConfigFileListChildBinding((LinearLayout) rootView, ivItemConfigFileListImage,
          tvItemConfigFileListDetail, tvItemConfigFileListName, vsItemConfigFileListGo,
          vsItemConfigFileListLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
