/*
 * Binds the activity_shelly_ctrl_object layout. bind finds an included layout, a RecyclerView, a
 * BlueTabSelectLinearLayout and a TextView by id, wraps the included view in
 * ItemSelectGroupOrRoomBinding, and passes everything to the private constructor. Both inflate
 * overloads end in bind, and any absent child ends it with a NullPointerException naming that id.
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
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;

public final class ActivityShellyCtrlObjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the include_select_zone view, which is why this field is
   * an ItemSelectGroupOrRoomBinding rather than a View.
   */
  @NonNull
  public final ItemSelectGroupOrRoomBinding includeSelectZone;

  @NonNull
  public final RecyclerView rvSelectGroupOrRoom;

  @NonNull
  public final BlueTabSelectLinearLayout tabShellyCtrlObject;

  @NonNull
  public final TextView tvShellyCtrlObject;

  private ActivityShellyCtrlObjectBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSelectGroupOrRoomBinding includeSelectZone,
      @NonNull RecyclerView rvSelectGroupOrRoom,
      @NonNull BlueTabSelectLinearLayout tabShellyCtrlObject,
      @NonNull TextView tvShellyCtrlObject) {
    this.rootView = rootView;
    this.includeSelectZone = includeSelectZone;
    this.rvSelectGroupOrRoom = rvSelectGroupOrRoom;
    this.tabShellyCtrlObject = tabShellyCtrlObject;
    this.tvShellyCtrlObject = tvShellyCtrlObject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShellyCtrlObjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShellyCtrlObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build the root's layout parameters for it. The
    // adding happens on the next line, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_shelly_ctrl_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShellyCtrlObjectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it identifies the child that was not found.
    missingId: {
      id = R.id.include_select_zone;
      View includeSelectZone = ViewBindings.findChildViewById(rootView, id);
      if (includeSelectZone == null) {
        break missingId;
      }
      // Runs as soon as the include is found, before rv_select_group_or_room is checked.
      ItemSelectGroupOrRoomBinding binding_includeSelectZone = ItemSelectGroupOrRoomBinding.bind(includeSelectZone);

      id = R.id.rv_select_group_or_room;
      RecyclerView rvSelectGroupOrRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectGroupOrRoom == null) {
        break missingId;
      }

      id = R.id.tab_shelly_ctrl_object;
      BlueTabSelectLinearLayout tabShellyCtrlObject = ViewBindings.findChildViewById(rootView, id);
      if (tabShellyCtrlObject == null) {
        break missingId;
      }

      id = R.id.tv_shelly_ctrl_object;
      TextView tvShellyCtrlObject = ViewBindings.findChildViewById(rootView, id);
      if (tvShellyCtrlObject == null) {
        break missingId;
      }

      return new ActivityShellyCtrlObjectBinding((LinearLayout) rootView, binding_includeSelectZone,
          rvSelectGroupOrRoom, tabShellyCtrlObject, tvShellyCtrlObject);
    }
    // Reached only by a break. For example, a layout lacking tv_shelly_ctrl_object makes this turn
    // R.id.tv_shelly_ctrl_object into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
