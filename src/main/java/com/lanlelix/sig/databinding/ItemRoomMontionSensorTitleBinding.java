/*
 * Binds a title row of the item_room_montion_sensor_title layout: an ImageCheckBox, an indicator
 * ImageView, an inner LinearLayout and a name TextView. inflate creates the tree and always hands
 * it to bind. bind resolves the four children in declaration order and throws on the first missing
 * one. Every public field of a returned instance is therefore a non-null view found below the
 * root.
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

public final class ItemRoomMontionSensorTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCheckBox icbRoomMotionSensorTitleSelect;

  @NonNull
  public final ImageView ivRoomMotionSensorTitleIndicator;

  /**
   * Found by searching below the root, so it is a descendant of the root and never the root object
   * itself.
   */
  @NonNull
  public final LinearLayout llRoomMotionSensorTitle;

  @NonNull
  public final TextView tvRoomMotionSensorTitleName;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ItemRoomMontionSensorTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCheckBox icbRoomMotionSensorTitleSelect,
      @NonNull ImageView ivRoomMotionSensorTitleIndicator,
      @NonNull LinearLayout llRoomMotionSensorTitle,
      @NonNull TextView tvRoomMotionSensorTitleName) {
    this.rootView = rootView;
    this.icbRoomMotionSensorTitleSelect = icbRoomMotionSensorTitleSelect;
    this.ivRoomMotionSensorTitleIndicator = ivRoomMotionSensorTitleIndicator;
    this.llRoomMotionSensorTitle = llRoomMotionSensorTitle;
    this.tvRoomMotionSensorTitleName = tvRoomMotionSensorTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMontionSensorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMontionSensorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; the inflater never attaches, so
    // attachment happens solely through the flag below.
    View root = inflater.inflate(R.layout.item_room_montion_sensor_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMontionSensorTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.icb_room_motion_sensor_title_select;
      // The lookup is generic, so if the view with this ID is not an ImageCheckBox, the assignment
      // throws ClassCastException rather than taking the missing-view path.
      ImageCheckBox icbRoomMotionSensorTitleSelect = ViewBindings.findChildViewById(rootView, id);
      if (icbRoomMotionSensorTitleSelect == null) {
        break missingId;
      }

      id = R.id.iv_room_motion_sensor_title_indicator;
      ImageView ivRoomMotionSensorTitleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMotionSensorTitleIndicator == null) {
        break missingId;
      }

      id = R.id.ll_room_motion_sensor_title;
      LinearLayout llRoomMotionSensorTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRoomMotionSensorTitle == null) {
        break missingId;
      }

      id = R.id.tv_room_motion_sensor_title_name;
      TextView tvRoomMotionSensorTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMotionSensorTitleName == null) {
        break missingId;
      }

      return new ItemRoomMontionSensorTitleBinding((LinearLayout) rootView,
          icbRoomMotionSensorTitleSelect, ivRoomMotionSensorTitleIndicator, llRoomMotionSensorTitle,
          tvRoomMotionSensorTitleName);
    }
    // Turns the int ID kept from the failed lookup into its resource name. If only the name text
    // is absent, the message ends in id/tv_room_motion_sensor_title_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
