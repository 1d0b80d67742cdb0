/*
 * Binds the activity_share_project layout. inflate creates the view tree, optionally adds it to a
 * parent and hands it to bind, which finds five required children by id and passes them with the
 * root to the private constructor. A missing child stops bind with a NullPointerException, so no
 * field of a returned instance is null.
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

public final class ActivityShareProjectBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, so that view must be a LinearLayout or bind
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShareProject;

  @NonNull
  public final RecyclerView rvShareProjectNet;

  @NonNull
  public final TextView tvShareProjectName;

  @NonNull
  public final TextView tvShareProjectNext;

  @NonNull
  public final TextView tvShareProjectPermission;

  private ActivityShareProjectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShareProject, @NonNull RecyclerView rvShareProjectNet,
      @NonNull TextView tvShareProjectName, @NonNull TextView tvShareProjectNext,
      @NonNull TextView tvShareProjectPermission) {
    this.rootView = rootView;
    this.llShareProject = llShareProject;
    this.rvShareProjectNet = rvShareProjectNet;
    this.tvShareProjectName = tvShareProjectName;
    this.tvShareProjectNext = tvShareProjectNext;
    this.tvShareProjectPermission = tvShareProjectPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done through addView below. That call
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_share_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareProjectBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup leave the block at once, with id still holding the id that
    // came back null. The order of lookups decides which view is named when several are absent.
    missingId: {
      id = R.id.ll_share_project;
      LinearLayout llShareProject = ViewBindings.findChildViewById(rootView, id);
      if (llShareProject == null) {
        break missingId;
      }

      id = R.id.rv_share_project_net;
      RecyclerView rvShareProjectNet = ViewBindings.findChildViewById(rootView, id);
      if (rvShareProjectNet == null) {
        break missingId;
      }

      id = R.id.tv_share_project_name;
      TextView tvShareProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareProjectName == null) {
        break missingId;
      }

      id = R.id.tv_share_project_next;
      TextView tvShareProjectNext = ViewBindings.findChildViewById(rootView, id);
      if (tvShareProjectNext == null) {
        break missingId;
      }

      id = R.id.tv_share_project_permission;
      TextView tvShareProjectPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvShareProjectPermission == null) {
        break missingId;
      }

      return new ActivityShareProjectBinding((LinearLayout) rootView, llShareProject,
          rvShareProjectNet, tvShareProjectName, tvShareProjectNext, tvShareProjectPermission);
    }
    // For example, if only rv_share_project_net were absent, id would be R.id.rv_share_project_net
    // here, and the thrown message would end with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
