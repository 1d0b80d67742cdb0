/*
 * Binds the item_authority_time layout: a FrameLayout root holding an ImageView, a SwitchButton
 * from the com.suke.widget library, a TextView and a plain View. bind looks up the four children
 * by ID in order and returns a binding only when all are found; otherwise it throws a
 * NullPointerException with the first missing resource name. inflate wraps layout inflation around
 * bind.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.suke.widget.SwitchButton;

public final class ItemAuthorityTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAuthorityTimeDevice;

  @NonNull
  public final SwitchButton sbAuthorityTime;

  @NonNull
  public final TextView tvAuthorityTimeName;

  /**
   * Typed only as View, so any view class under v_authority_time satisfies bind.
   */
  @NonNull
  public final View vAuthorityTime;

  private ItemAuthorityTimeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAuthorityTimeDevice, @NonNull SwitchButton sbAuthorityTime,
      @NonNull TextView tvAuthorityTimeName, @NonNull View vAuthorityTime) {
    this.rootView = rootView;
    this.ivAuthorityTimeDevice = ivAuthorityTimeDevice;
    this.sbAuthorityTime = sbAuthorityTime;
    this.tvAuthorityTimeName = tvAuthorityTimeName;
    this.vAuthorityTime = vAuthorityTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorityTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorityTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_authority_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorityTimeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_authority_time_device;
      ImageView ivAuthorityTimeDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorityTimeDevice == null) {
        break missingId;
      }

      id = R.id.sb_authority_time;
      // This assignment fixes the type, so a different widget under sb_authority_time throws
      // ClassCastException here.
      SwitchButton sbAuthorityTime = ViewBindings.findChildViewById(rootView, id);
      if (sbAuthorityTime == null) {
        break missingId;
      }

      id = R.id.tv_authority_time_name;
      TextView tvAuthorityTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorityTimeName == null) {
        break missingId;
      }

      id = R.id.v_authority_time;
      View vAuthorityTime = ViewBindings.findChildViewById(rootView, id);
      if (vAuthorityTime == null) {
        break missingId;
      }

      // Reached only if all four lookups returned non-null; the cast requires a FrameLayout root.
      return new ItemAuthorityTimeBinding((FrameLayout) rootView, ivAuthorityTimeDevice,
          sbAuthorityTime, tvAuthorityTimeName, vAuthorityTime);
    }
    // With both sb_authority_time and v_authority_time missing, the block breaks at the switch
    // lookup, so only sb_authority_time is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
