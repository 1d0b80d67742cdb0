/*
 * Binds the activity_child_account_setting layout to fifteen typed child references: six
 * ImageCheckBox toggles, two ImageViews, three LinearLayouts, three TextViews and an included
 * layout wrapped in ItemManagerNetUserBinding. Both inflate overloads end in bind, which resolves
 * the ids one after another, sorted by id name. Only a complete set reaches the private
 * constructor, and because that constructor is the only way to build an instance, each public
 * field is non-null for any binding that exists. The first unresolved id stops the chain with a
 * NullPointerException naming it.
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

public final class ActivityChildAccountSettingBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, unlike the child fields, which are public final.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCheckBox icbChildAccountAddDevice;

  @NonNull
  public final ImageCheckBox icbChildAccountDeviceSetting;

  @NonNull
  public final ImageCheckBox icbChildAccountEditScene;

  @NonNull
  public final ImageCheckBox icbChildAccountGroupManager;

  @NonNull
  public final ImageCheckBox icbChildAccountRoomManager;

  @NonNull
  public final ImageCheckBox icbChildAccountTimer;

  /**
   * Nested binding of the included item layout; its views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final ItemManagerNetUserBinding includeManagerNetUser;

  @NonNull
  public final ImageView ivChildAccountSettingChild;

  @NonNull
  public final ImageView ivChildAccountSettingInstall;

  @NonNull
  public final LinearLayout llChildAccountSetting;

  @NonNull
  public final LinearLayout llChildAccountSettingChild;

  @NonNull
  public final LinearLayout llChildAccountSettingInstall;

  @NonNull
  public final TextView tvChildAccountSettingPermission;

  @NonNull
  public final TextView tvChildAccountSettingSave;

  @NonNull
  public final TextView tvChildAccountSettingTypeName;

  /**
   * Private, so bind is the only caller and supplies views it has already null-checked. The
   * constructor only stores references and does no lookup of its own.
   */
  private ActivityChildAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCheckBox icbChildAccountAddDevice,
      @NonNull ImageCheckBox icbChildAccountDeviceSetting,
      @NonNull ImageCheckBox icbChildAccountEditScene,
      @NonNull ImageCheckBox icbChildAccountGroupManager,
      @NonNull ImageCheckBox icbChildAccountRoomManager, @NonNull ImageCheckBox icbChildAccountTimer,
      @NonNull ItemManagerNetUserBinding includeManagerNetUser,
      @NonNull ImageView ivChildAccountSettingChild,
      @NonNull ImageView ivChildAccountSettingInstall, @NonNull LinearLayout llChildAccountSetting,
      @NonNull LinearLayout llChildAccountSettingChild,
      @NonNull LinearLayout llChildAccountSettingInstall,
      @NonNull TextView tvChildAccountSettingPermission,
      @NonNull TextView tvChildAccountSettingSave, @NonNull TextView tvChildAccountSettingTypeName) {
    this.rootView = rootView;
    this.icbChildAccountAddDevice = icbChildAccountAddDevice;
    this.icbChildAccountDeviceSetting = icbChildAccountDeviceSetting;
    this.icbChildAccountEditScene = icbChildAccountEditScene;
    this.icbChildAccountGroupManager = icbChildAccountGroupManager;
    this.icbChildAccountRoomManager = icbChildAccountRoomManager;
    this.icbChildAccountTimer = icbChildAccountTimer;
    this.includeManagerNetUser = includeManagerNetUser;
    this.ivChildAccountSettingChild = ivChildAccountSettingChild;
    this.ivChildAccountSettingInstall = ivChildAccountSettingInstall;
    this.llChildAccountSetting = llChildAccountSetting;
    this.llChildAccountSettingChild = llChildAccountSettingChild;
    this.llChildAccountSettingInstall = llChildAccountSettingInstall;
    this.tvChildAccountSettingPermission = tvChildAccountSettingPermission;
    this.tvChildAccountSettingSave = tvChildAccountSettingSave;
    this.tvChildAccountSettingTypeName = tvChildAccountSettingTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed narrower than View so callers can
    // use LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityChildAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not derived from a container, and the caller
    // must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent, which bind must see as a LinearLayout.
    View root = inflater.inflate(R.layout.activity_child_account_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The root is added with the layout
      // params computed during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildAccountSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break out of this block skips the return and falls through to the error path below. The
    // block cannot end normally because its last statement is a return.
    missingId: {
      id = R.id.icb_child_account_add_device;
      ImageCheckBox icbChildAccountAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (icbChildAccountAddDevice == null) {
        break missingId;
      }

      id = R.id.icb_child_account_device_setting;
      ImageCheckBox icbChildAccountDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (icbChildAccountDeviceSetting == null) {
        break missingId;
      }

      id = R.id.icb_child_account_edit_scene;
      ImageCheckBox icbChildAccountEditScene = ViewBindings.findChildViewById(rootView, id);
      if (icbChildAccountEditScene == null) {
        break missingId;
      }

      id = R.id.icb_child_account_group_manager;
      ImageCheckBox icbChildAccountGroupManager = ViewBindings.findChildViewById(rootView, id);
      if (icbChildAccountGroupManager == null) {
        break missingId;
      }

      id = R.id.icb_child_account_room_manager;
      ImageCheckBox icbChildAccountRoomManager = ViewBindings.findChildViewById(rootView, id);
      if (icbChildAccountRoomManager == null) {
        break missingId;
      }

      id = R.id.icb_child_account_timer;
      ImageCheckBox icbChildAccountTimer = ViewBindings.findChildViewById(rootView, id);
      if (icbChildAccountTimer == null) {
        break missingId;
      }

      id = R.id.include_manager_net_user;
      // The include is found by the id on its include tag, and the view found is the included
      // layout's root.
      View includeManagerNetUser = ViewBindings.findChildViewById(rootView, id);
      if (includeManagerNetUser == null) {
        break missingId;
      }
      // The nested bind runs before the iv, ll and tv ids are checked, so anything it raises comes
      // ahead of a later missing id here.
      ItemManagerNetUserBinding binding_includeManagerNetUser = ItemManagerNetUserBinding.bind(includeManagerNetUser);

      id = R.id.iv_child_account_setting_child;
      ImageView ivChildAccountSettingChild = ViewBindings.findChildViewById(rootView, id);
      if (ivChildAccountSettingChild == null) {
        break missingId;
      }

      id = R.id.iv_child_account_setting_install;
      ImageView ivChildAccountSettingInstall = ViewBindings.findChildViewById(rootView, id);
      if (ivChildAccountSettingInstall == null) {
        break missingId;
      }

      id = R.id.ll_child_account_setting;
      LinearLayout llChildAccountSetting = ViewBindings.findChildViewById(rootView, id);
      if (llChildAccountSetting == null) {
        break missingId;
      }

      id = R.id.ll_child_account_setting_child;
      LinearLayout llChildAccountSettingChild = ViewBindings.findChildViewById(rootView, id);
      if (llChildAccountSettingChild == null) {
        break missingId;
      }

      id = R.id.ll_child_account_setting_install;
      LinearLayout llChildAccountSettingInstall = ViewBindings.findChildViewById(rootView, id);
      if (llChildAccountSettingInstall == null) {
        break missingId;
      }

      id = R.id.tv_child_account_setting_permission;
      TextView tvChildAccountSettingPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvChildAccountSettingPermission == null) {
        break missingId;
      }

      id = R.id.tv_child_account_setting_save;
      TextView tvChildAccountSettingSave = ViewBindings.findChildViewById(rootView, id);
      if (tvChildAccountSettingSave == null) {
        break missingId;
      }

      id = R.id.tv_child_account_setting_type_name;
      TextView tvChildAccountSettingTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildAccountSettingTypeName == null) {
        break missingId;
      }

      // Example: if only tv_child_account_setting_type_name were missing, fourteen lookups
      // succeed, the fifteenth breaks out, and nothing is constructed.
      return new ActivityChildAccountSettingBinding((LinearLayout) rootView,
          icbChildAccountAddDevice, icbChildAccountDeviceSetting, icbChildAccountEditScene,
          icbChildAccountGroupManager, icbChildAccountRoomManager, icbChildAccountTimer,
          binding_includeManagerNetUser, ivChildAccountSettingChild, ivChildAccountSettingInstall,
          llChildAccountSetting, llChildAccountSettingChild, llChildAccountSettingInstall,
          tvChildAccountSettingPermission, tvChildAccountSettingSave, tvChildAccountSettingTypeName);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null. getResourceName renders it as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
