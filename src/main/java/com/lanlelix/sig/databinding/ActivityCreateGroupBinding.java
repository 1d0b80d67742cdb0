/*
 * Wraps the create-group layout: inflate builds R.layout.activity_create_group and bind resolves
 * the group picture ImageView, its LinearLayout, the room RecyclerView, the name TextContentTextLL
 * and the save TextView. It keeps them with the LinearLayout root in final public fields. A
 * missing child makes bind throw with that child's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.TextContentTextLL;

public final class ActivityCreateGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCreateGroupPic;

  @NonNull
  public final LinearLayout llCreateGroupPic;

  @NonNull
  public final RecyclerView rvCreateGroupRoom;

  @NonNull
  public final TextContentTextLL tctllCreateGroupName;

  @NonNull
  public final TextView tvCreateGroupSave;

  /**
   * Only bind constructs instances, so all five children have been checked non-null first.
   */
  private ActivityCreateGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCreateGroupPic, @NonNull LinearLayout llCreateGroupPic,
      @NonNull RecyclerView rvCreateGroupRoom, @NonNull TextContentTextLL tctllCreateGroupName,
      @NonNull TextView tvCreateGroupSave) {
    this.rootView = rootView;
    this.ivCreateGroupPic = ivCreateGroupPic;
    this.llCreateGroupPic = llCreateGroupPic;
    this.rvCreateGroupRoom = rvCreateGroupRoom;
    this.tctllCreateGroupName = tctllCreateGroupName;
    this.tvCreateGroupSave = tvCreateGroupSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the layout root, not parent, comes back for bind;
    // attachToParent is honoured by addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Checks run in field order from iv_create_group_pic to tv_create_group_save and stop at the
    // first null, so id names the earliest missing view.
    missingId: {
      id = R.id.iv_create_group_pic;
      ImageView ivCreateGroupPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateGroupPic == null) {
        break missingId;
      }

      id = R.id.ll_create_group_pic;
      LinearLayout llCreateGroupPic = ViewBindings.findChildViewById(rootView, id);
      if (llCreateGroupPic == null) {
        break missingId;
      }

      id = R.id.rv_create_group_room;
      RecyclerView rvCreateGroupRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvCreateGroupRoom == null) {
        break missingId;
      }

      id = R.id.tctll_create_group_name;
      TextContentTextLL tctllCreateGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tctllCreateGroupName == null) {
        break missingId;
      }

      id = R.id.tv_create_group_save;
      TextView tvCreateGroupSave = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroupSave == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; otherwise this throws
      // ClassCastException after all lookups have passed.
      return new ActivityCreateGroupBinding((LinearLayout) rootView, ivCreateGroupPic,
          llCreateGroupPic, rvCreateGroupRoom, tctllCreateGroupName, tvCreateGroupSave);
    }
    // For example, if ll_create_group_pic is missing, the image lookup passes, the second breaks,
    // and the message carries that layout's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
