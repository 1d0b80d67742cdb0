/*
 * Gives typed access to the views of one inflated item_main_emergency_group layout. The inflate
 * overloads create the view tree and hand its root to bind. bind looks up six TextViews by id
 * under that root and wraps them, with the LinearLayout root, in a new binding. If any of the six
 * is absent, bind throws a NullPointerException naming the first missing id instead of returning a
 * partial binding.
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

/**
 * Each instance refers to the views of exactly one inflated row. The six public TextView fields
 * are final and fixed at construction.
 */
public final class ItemMainEmergencyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMainEmergencyGroupCount;

  @NonNull
  public final TextView tvMainEmergencyGroupDay;

  @NonNull
  public final TextView tvMainEmergencyGroupMonthDetail;

  @NonNull
  public final TextView tvMainEmergencyGroupName;

  @NonNull
  public final TextView tvMainEmergencyGroupTime;

  @NonNull
  public final TextView tvMainEmergencyGroupYearDetail;

  private ItemMainEmergencyGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMainEmergencyGroupCount, @NonNull TextView tvMainEmergencyGroupDay,
      @NonNull TextView tvMainEmergencyGroupMonthDetail,
      @NonNull TextView tvMainEmergencyGroupName, @NonNull TextView tvMainEmergencyGroupTime,
      @NonNull TextView tvMainEmergencyGroupYearDetail) {
    this.rootView = rootView;
    this.tvMainEmergencyGroupCount = tvMainEmergencyGroupCount;
    this.tvMainEmergencyGroupDay = tvMainEmergencyGroupDay;
    this.tvMainEmergencyGroupMonthDetail = tvMainEmergencyGroupMonthDetail;
    this.tvMainEmergencyGroupName = tvMainEmergencyGroupName;
    this.tvMainEmergencyGroupTime = tvMainEmergencyGroupTime;
    this.tvMainEmergencyGroupYearDetail = tvMainEmergencyGroupYearDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainEmergencyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainEmergencyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; false keeps the
    // view detached until the optional addView below.
    View root = inflater.inflate(R.layout.item_main_emergency_group, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainEmergencyGroupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and id is updated before each one, so
      // the id reported on failure is always the first one missing.
      id = R.id.tv_main_emergency_group_count;
      TextView tvMainEmergencyGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMainEmergencyGroupCount == null) {
        break missingId;
      }

      id = R.id.tv_main_emergency_group_day;
      TextView tvMainEmergencyGroupDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMainEmergencyGroupDay == null) {
        break missingId;
      }

      id = R.id.tv_main_emergency_group_month_detail;
      TextView tvMainEmergencyGroupMonthDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMainEmergencyGroupMonthDetail == null) {
        break missingId;
      }

      id = R.id.tv_main_emergency_group_name;
      TextView tvMainEmergencyGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainEmergencyGroupName == null) {
        break missingId;
      }

      id = R.id.tv_main_emergency_group_time;
      TextView tvMainEmergencyGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMainEmergencyGroupTime == null) {
        break missingId;
      }

      id = R.id.tv_main_emergency_group_year_detail;
      TextView tvMainEmergencyGroupYearDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMainEmergencyGroupYearDetail == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ItemMainEmergencyGroupBinding((LinearLayout) rootView, tvMainEmergencyGroupCount,
          tvMainEmergencyGroupDay, tvMainEmergencyGroupMonthDetail, tvMainEmergencyGroupName,
          tvMainEmergencyGroupTime, tvMainEmergencyGroupYearDetail);
    }
    // Converts the numeric id left over from the failed step into its package:type/name resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
