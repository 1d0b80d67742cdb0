/*
 * Wraps the create-emergency-group layout: inflate builds R.layout.activity_create_emergency_group
 * and bind resolves its room RecyclerView, two TextContentTextLL rows and save TextView by id. It
 * stores them with the LinearLayout root in final public fields, or throws when one is absent.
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
import com.lanlelix.sig.widget.TextContentTextLL;

public final class ActivityCreateEmergencyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCreateGroupRoom;

  @NonNull
  public final TextContentTextLL tctllCreateEmergencyGroupCheck;

  @NonNull
  public final TextContentTextLL tctllCreateEmergencyGroupName;

  @NonNull
  public final TextView tvCreateEmergencyGroupSave;

  /**
   * Private; bind is the only caller and passes four checked, non-null children.
   */
  private ActivityCreateEmergencyGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCreateGroupRoom,
      @NonNull TextContentTextLL tctllCreateEmergencyGroupCheck,
      @NonNull TextContentTextLL tctllCreateEmergencyGroupName,
      @NonNull TextView tvCreateEmergencyGroupSave) {
    this.rootView = rootView;
    this.rvCreateGroupRoom = rvCreateGroupRoom;
    this.tctllCreateEmergencyGroupCheck = tctllCreateEmergencyGroupCheck;
    this.tctllCreateEmergencyGroupName = tctllCreateEmergencyGroupName;
    this.tvCreateEmergencyGroupSave = tvCreateEmergencyGroupSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateEmergencyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateEmergencyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the layout root rather than parent, which bind needs; a
    // true attachToParent then calls addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_create_emergency_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateEmergencyGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each null result breaks here with id naming that view, and the four lookups run in field
    // order, so only the first gap is reported.
    missingId: {
      id = R.id.rv_create_group_room;
      RecyclerView rvCreateGroupRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvCreateGroupRoom == null) {
        break missingId;
      }

      id = R.id.tctll_create_emergency_group_check;
      // The result is assigned to a TextContentTextLL variable, so a view of another class under
      // this id fails with ClassCastException rather than the missing-view error.
      TextContentTextLL tctllCreateEmergencyGroupCheck = ViewBindings.findChildViewById(rootView, id);
      if (tctllCreateEmergencyGroupCheck == null) {
        break missingId;
      }

      id = R.id.tctll_create_emergency_group_name;
      TextContentTextLL tctllCreateEmergencyGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tctllCreateEmergencyGroupName == null) {
        break missingId;
      }

      id = R.id.tv_create_emergency_group_save;
      TextView tvCreateEmergencyGroupSave = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateEmergencyGroupSave == null) {
        break missingId;
      }

      return new ActivityCreateEmergencyGroupBinding((LinearLayout) rootView, rvCreateGroupRoom,
          tctllCreateEmergencyGroupCheck, tctllCreateEmergencyGroupName, tvCreateEmergencyGroupSave);
    }
    // For example, with only the name row missing, the first two lookups pass, id holds
    // R.id.tctll_create_emergency_group_name, and its resource name is appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
