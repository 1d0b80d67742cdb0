/*
 * Binds one row of the item_room_motion_sensor_list layout: an ImageCheckBox and two TextViews
 * held under a LinearLayout root. Inflating goes through bind, which checks the three children in
 * the order the fields are declared. The first absent child raises an exception naming its ID. A
 * successful call yields an instance whose fields all refer to live views in that tree.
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
import com.lanlelix.sig.widget.ImageCheckBox;

public final class ItemRoomMotionSensorListBinding implements ViewBinding {
  /**
   * Same object that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCheckBox icbRoomMotionSensorChildSelect;

  @NonNull
  public final TextView tvRoomMotionSensorChildName;

  @NonNull
  public final TextView tvRoomMotionSensorControlObject;

  /**
   * Reached only from bind once all three views are non-null.
   */
  private ItemRoomMotionSensorListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCheckBox icbRoomMotionSensorChildSelect,
      @NonNull TextView tvRoomMotionSensorChildName,
      @NonNull TextView tvRoomMotionSensorControlObject) {
    this.rootView = rootView;
    this.icbRoomMotionSensorChildSelect = icbRoomMotionSensorChildSelect;
    this.tvRoomMotionSensorChildName = tvRoomMotionSensorChildName;
    this.tvRoomMotionSensorControlObject = tvRoomMotionSensorControlObject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMotionSensorListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout parameters are left for the eventual container to supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMotionSensorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the item view and not the parent.
    // A true flag needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_room_motion_sensor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMotionSensorListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.icb_room_motion_sensor_child_select;
      // If the view under this ID is of another class, the generic assignment throws
      // ClassCastException instead of reporting it as missing.
      ImageCheckBox icbRoomMotionSensorChildSelect = ViewBindings.findChildViewById(rootView, id);
      if (icbRoomMotionSensorChildSelect == null) {
        break missingId;
      }

      id = R.id.tv_room_motion_sensor_child_name;
      TextView tvRoomMotionSensorChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMotionSensorChildName == null) {
        break missingId;
      }

      id = R.id.tv_room_motion_sensor_control_object;
      TextView tvRoomMotionSensorControlObject = ViewBindings.findChildViewById(rootView, id);
      // If only this view is absent, the first two lookups pass, id stays
      // R.id.tv_room_motion_sensor_control_object, and the message names it.
      if (tvRoomMotionSensorControlObject == null) {
        break missingId;
      }

      return new ItemRoomMotionSensorListBinding((LinearLayout) rootView,
          icbRoomMotionSensorChildSelect, tvRoomMotionSensorChildName,
          tvRoomMotionSensorControlObject);
    }
    // The name has the form package:id/entry, for example
    // com.lanlelix.sig:id/tv_room_motion_sensor_child_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
