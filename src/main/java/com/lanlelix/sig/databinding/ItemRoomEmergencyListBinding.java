/*
 * Wraps one item_room_emergency_list row: a LinearLayout root with an ImageCheckBox for selection
 * and a text view for the name. inflate creates the row and bind finds both children by id. bind
 * throws an exception naming the first missing child, or else returns a binding that keeps the two
 * references alongside the root.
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

public final class ItemRoomEmergencyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCheckBox icbRoomEmergencyChildSelect;

  @NonNull
  public final TextView tvRoomEmergencyChildName;

  /**
   * Private, so the only source of instances is bind, after both children have been found.
   */
  private ItemRoomEmergencyListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCheckBox icbRoomEmergencyChildSelect,
      @NonNull TextView tvRoomEmergencyChildName) {
    this.rootView = rootView;
    this.icbRoomEmergencyChildSelect = icbRoomEmergencyChildSelect;
    this.tvRoomEmergencyChildName = tvRoomEmergencyChildName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomEmergencyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomEmergencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params but is not attached during inflation. The manual
    // add below runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_emergency_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomEmergencyListBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    // id is declared before this block so the code following it can name the lookup that failed.
    missingId: {
      id = R.id.icb_room_emergency_child_select;
      ImageCheckBox icbRoomEmergencyChildSelect = ViewBindings.findChildViewById(rootView, id);
      if (icbRoomEmergencyChildSelect == null) {
        break missingId;
      }

      // Runs only after the check box was found. If this lookup misses, id now points at
      // tv_room_emergency_child_name and the exception names that view.
      id = R.id.tv_room_emergency_child_name;
      TextView tvRoomEmergencyChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomEmergencyChildName == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a non-LinearLayout root fails with
      // ClassCastException at this point.
      return new ItemRoomEmergencyListBinding((LinearLayout) rootView, icbRoomEmergencyChildSelect,
          tvRoomEmergencyChildName);
    }
    // Turns the numeric id into its resource name so the message reads as a layout entry, not an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
