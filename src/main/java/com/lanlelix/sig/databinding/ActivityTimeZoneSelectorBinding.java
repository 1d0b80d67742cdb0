/*
 * Binds the activity_time_zone_selector layout: the LinearLayout root doubles as the main field,
 * and bind finds a RecyclerView and a SearchInputBoxLL below it before building the instance. A
 * missing child makes bind throw with that child's resource name, so a returned binding always has
 * all three views.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.SearchInputBoxLL;

public final class ActivityTimeZoneSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvTimezone;

  @NonNull
  public final SearchInputBoxLL sibllTimezone;

  private ActivityTimeZoneSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView rvTimezone,
      @NonNull SearchInputBoxLL sibllTimezone) {
    this.rootView = rootView;
    this.main = main;
    this.rvTimezone = rvTimezone;
    this.sibllTimezone = sibllTimezone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeZoneSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params unless attachToParent is true, and a true
   * flag requires a non-null parent.
   */
  @NonNull
  public static ActivityTimeZoneSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_time_zone_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeZoneSelectorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // ahead of the missing-view check; this step needs no id, so id is first set just below.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_timezone;
      RecyclerView rvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (rvTimezone == null) {
        break missingId;
      }

      // Checked after rv_timezone, so if both children are absent the message names rv_timezone.
      id = R.id.sibll_timezone;
      SearchInputBoxLL sibllTimezone = ViewBindings.findChildViewById(rootView, id);
      if (sibllTimezone == null) {
        break missingId;
      }

      return new ActivityTimeZoneSelectorBinding((LinearLayout) rootView, main, rvTimezone,
          sibllTimezone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
