/*
 * Binds the social-relations screen's layout, a LinearLayout root holding a RecyclerView and a
 * TextView, to typed final fields. Both inflate overloads end in bind, which looks up the two ids
 * in order and builds the binding only when both exist. Otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ActivityDeviceSocialRelationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSvSocialRelations;

  @NonNull
  public final TextView tvSvDeviceSettingVersion;

  private ActivityDeviceSocialRelationsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSvSocialRelations, @NonNull TextView tvSvDeviceSettingVersion) {
    this.rootView = rootView;
    this.rvSvSocialRelations = rvSvSocialRelations;
    this.tvSvDeviceSettingVersion = tvSvDeviceSettingVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSocialRelationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSocialRelationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_device_social_relations, parent, false);
    // parent has to be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSocialRelationsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // Checked before the TextView, so if both views are missing the error names this id.
      id = R.id.rv_sv_social_relations;
      RecyclerView rvSvSocialRelations = ViewBindings.findChildViewById(rootView, id);
      if (rvSvSocialRelations == null) {
        break missingId;
      }

      id = R.id.tv_sv_device_setting_version;
      TextView tvSvDeviceSettingVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSvDeviceSettingVersion == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout whose top element is another type throws
      // ClassCastException here.
      return new ActivityDeviceSocialRelationsBinding((LinearLayout) rootView, rvSvSocialRelations,
          tvSvDeviceSettingVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
