/*
 * Binds the item_room_motion_sensor_select_list layout: two ImageViews, a ProgressBar, five
 * TextViews and a plain View, all found below a LinearLayout root. The root itself also fills the
 * llRoomMotionSensorItem field. inflate builds the tree and forwards it to bind. bind checks the
 * nine descendants in a fixed order, breaking out on the first absent one to throw with its ID. An
 * instance therefore exists only when every descendant was found, and it exposes them as final
 * fields.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ItemRoomMotionSensorSelectListBinding implements ViewBinding {
  /**
   * Same object as llRoomMotionSensorItem; both are set from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRoomMotionSensorIcon;

  @NonNull
  public final ImageView ivRoomMotionSensorRightIcon;

  /**
   * Always the root, cast to LinearLayout, not a descendant found by ID; reading it is the same as
   * calling getRoot.
   */
  @NonNull
  public final LinearLayout llRoomMotionSensorItem;

  @NonNull
  public final ProgressBar pbMotionSensorLoading;

  @NonNull
  public final TextView tvRoomMotionSensorChildLog;

  @NonNull
  public final TextView tvRoomMotionSensorChildName;

  @NonNull
  public final TextView tvRoomMotionSensorControlObject;

  @NonNull
  public final TextView tvRoomMotionSensorDes;

  @NonNull
  public final TextView tvRoomMotionSensorIdentify;

  /**
   * Typed as a plain View, so any view class with this ID is accepted; only its absence fails
   * bind.
   */
  @NonNull
  public final View vRedIcon;

  /**
   * Called solely by bind, which passes the root for both the first and fourth parameters.
   */
  private ItemRoomMotionSensorSelectListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRoomMotionSensorIcon, @NonNull ImageView ivRoomMotionSensorRightIcon,
      @NonNull LinearLayout llRoomMotionSensorItem, @NonNull ProgressBar pbMotionSensorLoading,
      @NonNull TextView tvRoomMotionSensorChildLog, @NonNull TextView tvRoomMotionSensorChildName,
      @NonNull TextView tvRoomMotionSensorControlObject, @NonNull TextView tvRoomMotionSensorDes,
      @NonNull TextView tvRoomMotionSensorIdentify, @NonNull View vRedIcon) {
    this.rootView = rootView;
    this.ivRoomMotionSensorIcon = ivRoomMotionSensorIcon;
    this.ivRoomMotionSensorRightIcon = ivRoomMotionSensorRightIcon;
    this.llRoomMotionSensorItem = llRoomMotionSensorItem;
    this.pbMotionSensorLoading = pbMotionSensorLoading;
    this.tvRoomMotionSensorChildLog = tvRoomMotionSensorChildLog;
    this.tvRoomMotionSensorChildName = tvRoomMotionSensorChildName;
    this.tvRoomMotionSensorControlObject = tvRoomMotionSensorControlObject;
    this.tvRoomMotionSensorDes = tvRoomMotionSensorDes;
    this.tvRoomMotionSensorIdentify = tvRoomMotionSensorIdentify;
    this.vRedIcon = vRedIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMotionSensorSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; layout parameters for the root come from wherever it is added
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMotionSensorSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout parameters while the view stays unattached; the
    // flag then decides on addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_motion_sensor_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMotionSensorSelectListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_room_motion_sensor_icon;
      ImageView ivRoomMotionSensorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMotionSensorIcon == null) {
        break missingId;
      }

      id = R.id.iv_room_motion_sensor_right_icon;
      ImageView ivRoomMotionSensorRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMotionSensorRightIcon == null) {
        break missingId;
      }

      // The root fills this field directly, so there is no lookup or null check, and this ID can
      // never be the one reported missing. The cast runs here, so a root that is not a
      // LinearLayout throws ClassCastException only after both image lookups succeed. If either
      // image is missing, the null-view exception comes first.
      LinearLayout llRoomMotionSensorItem = (LinearLayout) rootView;

      id = R.id.pb_motion_sensor_loading;
      // A view with this ID that is not a ProgressBar makes the generic assignment throw
      // ClassCastException rather than break out.
      ProgressBar pbMotionSensorLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbMotionSensorLoading == null) {
        break missingId;
      }

      id = R.id.tv_room_motion_sensor_child_log;
      TextView tvRoomMotionSensorChildLog = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMotionSensorChildLog == null) {
        break missingId;
      }

      id = R.id.tv_room_motion_sensor_child_name;
      TextView tvRoomMotionSensorChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMotionSensorChildName == null) {
        break missingId;
      }

      id = R.id.tv_room_motion_sensor_control_object;
      TextView tvRoomMotionSensorControlObject = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMotionSensorControlObject == null) {
        break missingId;
      }

      id = R.id.tv_room_motion_sensor_des;
      TextView tvRoomMotionSensorDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMotionSensorDes == null) {
        break missingId;
      }

      id = R.id.tv_room_motion_sensor_identify;
      TextView tvRoomMotionSensorIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMotionSensorIdentify == null) {
        break missingId;
      }

      id = R.id.v_red_icon;
      // This is the last check. For example, with every other child present but this one absent,
      // id stays R.id.v_red_icon and the exception names it.
      View vRedIcon = ViewBindings.findChildViewById(rootView, id);
      if (vRedIcon == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the root and llRoomMotionSensorItem end
      // up identical.
      return new ItemRoomMotionSensorSelectListBinding((LinearLayout) rootView,
          ivRoomMotionSensorIcon, ivRoomMotionSensorRightIcon, llRoomMotionSensorItem,
          pbMotionSensorLoading, tvRoomMotionSensorChildLog, tvRoomMotionSensorChildName,
          tvRoomMotionSensorControlObject, tvRoomMotionSensorDes, tvRoomMotionSensorIdentify,
          vRedIcon);
    }
    // The name has the form package:id/entry, for example com.lanlelix.sig:id/v_red_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
