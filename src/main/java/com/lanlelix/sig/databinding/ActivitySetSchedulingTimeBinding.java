/*
 * Turns the activity_set_scheduling_time layout into one typed object whose public final fields
 * point at its required child views. Either inflate overload ends in bind, which finds every child
 * by id and wraps the included time-setting layout in its own binding. Only after all of that does
 * bind call the private constructor. If any child is absent, bind throws instead of returning a
 * partly filled object, so no field of a returned instance is null.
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
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;
import com.lanlelix.sig.widget.TextContentTextLL;

public final class ActivitySetSchedulingTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueTabSelectLinearLayout btsllTimeSettingDateSelect;

  /**
   * Holds the binding made from the include_time_setting view, not the raw view, because bind
   * passes that view to LayoutTimeSettingBinding.bind as soon as it is found.
   */
  @NonNull
  public final LayoutTimeSettingBinding includeTimeSetting;

  @NonNull
  public final TextContentTextLL tctllDateSelectText;

  @NonNull
  public final TextContentTextLL tctllSetSchedulingTimeMonth;

  @NonNull
  public final TextContentTextLL tctllSetSchedulingTimeYear;

  @NonNull
  public final TextView tvSetSchedulingTimeSave;

  private ActivitySetSchedulingTimeBinding(@NonNull LinearLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllTimeSettingDateSelect,
      @NonNull LayoutTimeSettingBinding includeTimeSetting,
      @NonNull TextContentTextLL tctllDateSelectText,
      @NonNull TextContentTextLL tctllSetSchedulingTimeMonth,
      @NonNull TextContentTextLL tctllSetSchedulingTimeYear,
      @NonNull TextView tvSetSchedulingTimeSave) {
    this.rootView = rootView;
    this.btsllTimeSettingDateSelect = btsllTimeSettingDateSelect;
    this.includeTimeSetting = includeTimeSetting;
    this.tctllDateSelectText = tctllDateSelectText;
    this.tctllSetSchedulingTimeMonth = tctllSetSchedulingTimeMonth;
    this.tctllSetSchedulingTimeYear = tctllSetSchedulingTimeYear;
    this.tvSetSchedulingTimeSave = tvSetSchedulingTimeSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetSchedulingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetSchedulingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, since attachToRoot is always false; passing parent still
    // lets it build layout parameters that fit that parent. Attaching happens in the next step,
    // which needs parent to be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_set_scheduling_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetSchedulingTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to search for before searching. When a lookup returns
    // null and breaks out of this block, id still names the view that was not found. Only the
    // first missing id in this fixed order is reported.
    missingId: {
      id = R.id.btsll_time_setting_date_select;
      // findChildViewById searches below rootView, not rootView itself. A view with this id but
      // another class throws ClassCastException on this assignment.
      BlueTabSelectLinearLayout btsllTimeSettingDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (btsllTimeSettingDateSelect == null) {
        break missingId;
      }

      id = R.id.include_time_setting;
      View includeTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (includeTimeSetting == null) {
        break missingId;
      }
      LayoutTimeSettingBinding binding_includeTimeSetting = LayoutTimeSettingBinding.bind(includeTimeSetting);

      id = R.id.tctll_date_select_text;
      TextContentTextLL tctllDateSelectText = ViewBindings.findChildViewById(rootView, id);
      if (tctllDateSelectText == null) {
        break missingId;
      }

      id = R.id.tctll_set_scheduling_time_month;
      TextContentTextLL tctllSetSchedulingTimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tctllSetSchedulingTimeMonth == null) {
        break missingId;
      }

      id = R.id.tctll_set_scheduling_time_year;
      TextContentTextLL tctllSetSchedulingTimeYear = ViewBindings.findChildViewById(rootView, id);
      if (tctllSetSchedulingTimeYear == null) {
        break missingId;
      }

      id = R.id.tv_set_scheduling_time_save;
      TextView tvSetSchedulingTimeSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSetSchedulingTimeSave == null) {
        break missingId;
      }

      return new ActivitySetSchedulingTimeBinding((LinearLayout) rootView,
          btsllTimeSettingDateSelect, binding_includeTimeSetting, tctllDateSelectText,
          tctllSetSchedulingTimeMonth, tctllSetSchedulingTimeYear, tvSetSchedulingTimeSave);
    }
    // Reached only by a break. If only the save TextView were absent, id would hold
    // R.id.tv_set_scheduling_time_save, and the message would end with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
