/*
 * Binds the activity_sv_device_setting layout, whose root is a FrameLayout, to four typed
 * children: a RecyclerView, a TextContentTextLL and two TextViews. inflate produces the tree, and
 * bind resolves the four IDs in declaration order. bind throws NullPointerException with the
 * resource name of the first missing one, so a constructed binding holds only non-null views.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.TextContentTextLL;

public final class ActivitySvDeviceSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSvDeviceSettings;

  @NonNull
  public final TextContentTextLL tctllSvDeviceSocialRelations;

  /**
   * Declared as a plain TextView and found under tctll_sv_device_social_relations_tip; any
   * TextView or subclass under that ID satisfies it.
   */
  @NonNull
  public final TextView tctllSvDeviceSocialRelationsTip;

  @NonNull
  public final TextView tvSvDeviceSave;

  private ActivitySvDeviceSettingBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSvDeviceSettings,
      @NonNull TextContentTextLL tctllSvDeviceSocialRelations,
      @NonNull TextView tctllSvDeviceSocialRelationsTip, @NonNull TextView tvSvDeviceSave) {
    this.rootView = rootView;
    this.rvSvDeviceSettings = rvSvDeviceSettings;
    this.tctllSvDeviceSocialRelations = tctllSvDeviceSocialRelations;
    this.tctllSvDeviceSocialRelationsTip = tctllSvDeviceSocialRelationsTip;
    this.tvSvDeviceSave = tvSvDeviceSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySvDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout parameters generated by
    // parent while staying detached until the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sv_device_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySvDeviceSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rvSvDeviceSettings;
      RecyclerView rvSvDeviceSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSvDeviceSettings == null) {
        break missingId;
      }

      id = R.id.tctll_sv_device_social_relations;
      // findChildViewById is generic, so the cast to TextContentTextLL happens at this assignment;
      // a view of another class under this ID throws ClassCastException here rather than being
      // reported as missing.
      TextContentTextLL tctllSvDeviceSocialRelations = ViewBindings.findChildViewById(rootView, id);
      if (tctllSvDeviceSocialRelations == null) {
        break missingId;
      }

      id = R.id.tctll_sv_device_social_relations_tip;
      TextView tctllSvDeviceSocialRelationsTip = ViewBindings.findChildViewById(rootView, id);
      if (tctllSvDeviceSocialRelationsTip == null) {
        break missingId;
      }

      id = R.id.tv_sv_device_save;
      TextView tvSvDeviceSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSvDeviceSave == null) {
        break missingId;
      }

      // The FrameLayout cast of the root comes last, after all four children are found.
      return new ActivitySvDeviceSettingBinding((FrameLayout) rootView, rvSvDeviceSettings,
          tctllSvDeviceSocialRelations, tctllSvDeviceSocialRelationsTip, tvSvDeviceSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
