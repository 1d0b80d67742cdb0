/*
 * Connects the views of the activity_user_setting layout to typed final fields, so callers reach
 * each child without doing their own lookups. A caller gets an instance from inflate, which builds
 * the view tree and passes its root on, or from bind, when a root view already exists. Both paths
 * end in bind, which looks up every child by its R.id and throws before any instance exists if one
 * is absent. Once built, an instance only hands out the root and child references it was given.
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
import com.lanlelix.sig.widget.IconTextInfoSwitchLL;
import com.lanlelix.sig.widget.IconTextLinearLayout;
import com.lanlelix.sig.widget.TextContentTextLL;

public final class ActivityUserSettingBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout; getRoot returns it, and nothing
   * reassigns it after construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is final and set once by the private constructor from a lookup in
   * bind that returned non-null, so callers can use it without a null check.
   */
  @NonNull
  public final IconTextInfoSwitchLL itiwllUsrSettingFinger;

  @NonNull
  public final IconTextInfoSwitchLL itiwllUsrSettingMotionSetting;

  @NonNull
  public final IconTextInfoSwitchLL itiwllUsrSettingPushSetting;

  @NonNull
  public final IconTextLinearLayout itllUserIdentifyCount;

  @NonNull
  public final IconTextLinearLayout itllUserSettingChangeEmail;

  @NonNull
  public final IconTextLinearLayout itllUserSettingChangeLanguage;

  @NonNull
  public final IconTextLinearLayout itllUserSettingChangePsd;

  @NonNull
  public final IconTextLinearLayout itllUserSettingDeleteAccount;

  @NonNull
  public final TextContentTextLL tctllUserSettingUserName;

  @NonNull
  public final TextView tvUserSettingLoginOut;

  @NonNull
  public final TextView tvUserSettingVersionName;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all eleven
   * child lookups succeed; the argument order must match the call in bind's return.
   */
  private ActivityUserSettingBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextInfoSwitchLL itiwllUsrSettingFinger,
      @NonNull IconTextInfoSwitchLL itiwllUsrSettingMotionSetting,
      @NonNull IconTextInfoSwitchLL itiwllUsrSettingPushSetting,
      @NonNull IconTextLinearLayout itllUserIdentifyCount,
      @NonNull IconTextLinearLayout itllUserSettingChangeEmail,
      @NonNull IconTextLinearLayout itllUserSettingChangeLanguage,
      @NonNull IconTextLinearLayout itllUserSettingChangePsd,
      @NonNull IconTextLinearLayout itllUserSettingDeleteAccount,
      @NonNull TextContentTextLL tctllUserSettingUserName, @NonNull TextView tvUserSettingLoginOut,
      @NonNull TextView tvUserSettingVersionName) {
    this.rootView = rootView;
    this.itiwllUsrSettingFinger = itiwllUsrSettingFinger;
    this.itiwllUsrSettingMotionSetting = itiwllUsrSettingMotionSetting;
    this.itiwllUsrSettingPushSetting = itiwllUsrSettingPushSetting;
    this.itllUserIdentifyCount = itllUserIdentifyCount;
    this.itllUserSettingChangeEmail = itllUserSettingChangeEmail;
    this.itllUserSettingChangeLanguage = itllUserSettingChangeLanguage;
    this.itllUserSettingChangePsd = itllUserSettingChangePsd;
    this.itllUserSettingDeleteAccount = itllUserSettingDeleteAccount;
    this.tctllUserSettingUserName = tctllUserSettingUserName;
    this.tvUserSettingLoginOut = tvUserSettingLoginOut;
    this.tvUserSettingVersionName = tvUserSettingVersionName;
  }

  /**
   * Returns the root held since construction, the LinearLayout cast in bind, rather than doing a
   * new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it goes to the inflater only so the root's layout params are built for
   * that container; attaching happens separately below. When attachToParent is true, parent must
   * be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    // Attaching here, after inflating with false, means bind receives the layout's own root; with
    // LayoutInflater.inflate attaching, the returned view would be the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the final return throws ClassCastException,
   * and that happens only after all eleven lookups have succeeded.
   */
  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; only a
    // run in which every lookup succeeds reaches the return inside.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the ID that came
      // back null. For example, if the push-setting view is missing, the first two lookups pass
      // and id equals R.id.itiwll_usr_setting_push_setting when the throw runs.
      id = R.id.itiwll_usr_setting_finger;
      IconTextInfoSwitchLL itiwllUsrSettingFinger = ViewBindings.findChildViewById(rootView, id);
      if (itiwllUsrSettingFinger == null) {
        break missingId;
      }

      id = R.id.itiwll_usr_setting_motion_setting;
      IconTextInfoSwitchLL itiwllUsrSettingMotionSetting = ViewBindings.findChildViewById(rootView, id);
      if (itiwllUsrSettingMotionSetting == null) {
        break missingId;
      }

      id = R.id.itiwll_usr_setting_push_setting;
      IconTextInfoSwitchLL itiwllUsrSettingPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (itiwllUsrSettingPushSetting == null) {
        break missingId;
      }

      id = R.id.itll_user_identify_count;
      IconTextLinearLayout itllUserIdentifyCount = ViewBindings.findChildViewById(rootView, id);
      if (itllUserIdentifyCount == null) {
        break missingId;
      }

      id = R.id.itll_user_setting_change_email;
      IconTextLinearLayout itllUserSettingChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (itllUserSettingChangeEmail == null) {
        break missingId;
      }

      id = R.id.itll_user_setting_change_language;
      IconTextLinearLayout itllUserSettingChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itllUserSettingChangeLanguage == null) {
        break missingId;
      }

      id = R.id.itll_user_setting_change_psd;
      IconTextLinearLayout itllUserSettingChangePsd = ViewBindings.findChildViewById(rootView, id);
      if (itllUserSettingChangePsd == null) {
        break missingId;
      }

      id = R.id.itll_user_setting_delete_account;
      IconTextLinearLayout itllUserSettingDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (itllUserSettingDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tctll_user_setting_user_name;
      TextContentTextLL tctllUserSettingUserName = ViewBindings.findChildViewById(rootView, id);
      if (tctllUserSettingUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_setting_login_out;
      TextView tvUserSettingLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSettingLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_user_setting_version_name;
      TextView tvUserSettingVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSettingVersionName == null) {
        break missingId;
      }

      return new ActivityUserSettingBinding((LinearLayout) rootView, itiwllUsrSettingFinger,
          itiwllUsrSettingMotionSetting, itiwllUsrSettingPushSetting, itllUserIdentifyCount,
          itllUserSettingChangeEmail, itllUserSettingChangeLanguage, itllUserSettingChangePsd,
          itllUserSettingDeleteAccount, tctllUserSettingUserName, tvUserSettingLoginOut,
          tvUserSettingVersionName);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // names the layout child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
