/*
 * Binds the activity_one_key_dali_emergency_setting layout, whose root is a FrameLayout, to seven
 * required children: two IconTextLinearLayout rows, an InterceptTouchLL, a RecyclerView, two
 * TextContentTextLL rows and a TextView. inflate builds the tree and hands it to bind. bind checks
 * each id in field order and is the only caller of the private constructor. Callers get either a
 * fully populated object or a NullPointerException naming the first child that was not found.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.IconTextLinearLayout;
import com.lanlelix.sig.widget.InterceptTouchLL;
import com.lanlelix.sig.widget.TextContentTextLL;

public final class ActivityOneKeyDaliEmergencySettingBinding implements ViewBinding {
  /**
   * getRoot returns this with FrameLayout as the declared type. Changing the layout's root element
   * means changing this type and the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconTextLinearLayout itllOneKeyDaliEmergencyExtendTime;

  @NonNull
  public final IconTextLinearLayout itllOneKeyDaliEmergencySelfCheckTime;

  @NonNull
  public final InterceptTouchLL itllOneKeyDaliEmergencySetting;

  @NonNull
  public final RecyclerView rvOneKeyDaliEmergencyMonthSetting;

  @NonNull
  public final TextContentTextLL tctllOneKeyDaliEmergencyName;

  @NonNull
  public final TextContentTextLL tctllOneKeyEmergencyDataTimeMaxTime;

  @NonNull
  public final TextView tvOneKeyDaliEmergencyNext;

  /**
   * Private. bind passes it only non-null views, so every public field stays non-null for the life
   * of the object.
   */
  private ActivityOneKeyDaliEmergencySettingBinding(@NonNull FrameLayout rootView,
      @NonNull IconTextLinearLayout itllOneKeyDaliEmergencyExtendTime,
      @NonNull IconTextLinearLayout itllOneKeyDaliEmergencySelfCheckTime,
      @NonNull InterceptTouchLL itllOneKeyDaliEmergencySetting,
      @NonNull RecyclerView rvOneKeyDaliEmergencyMonthSetting,
      @NonNull TextContentTextLL tctllOneKeyDaliEmergencyName,
      @NonNull TextContentTextLL tctllOneKeyEmergencyDataTimeMaxTime,
      @NonNull TextView tvOneKeyDaliEmergencyNext) {
    this.rootView = rootView;
    this.itllOneKeyDaliEmergencyExtendTime = itllOneKeyDaliEmergencyExtendTime;
    this.itllOneKeyDaliEmergencySelfCheckTime = itllOneKeyDaliEmergencySelfCheckTime;
    this.itllOneKeyDaliEmergencySetting = itllOneKeyDaliEmergencySetting;
    this.rvOneKeyDaliEmergencyMonthSetting = rvOneKeyDaliEmergencyMonthSetting;
    this.tctllOneKeyDaliEmergencyName = tctllOneKeyDaliEmergencyName;
    this.tctllOneKeyEmergencyDataTimeMaxTime = tctllOneKeyEmergencyDataTimeMaxTime;
    this.tvOneKeyDaliEmergencyNext = tvOneKeyDaliEmergencyNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyDaliEmergencySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyDaliEmergencySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the root is added by addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_one_key_dali_emergency_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyDaliEmergencySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The seven lookups run in field order. The first null jumps past the constructor call and
    // leaves id set to that view's id.
    missingId: {
      id = R.id.itll_one_key_dali_emergency_extend_time;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but of another class throws ClassCastException; it is not reported as
      // missing.
      IconTextLinearLayout itllOneKeyDaliEmergencyExtendTime = ViewBindings.findChildViewById(rootView, id);
      if (itllOneKeyDaliEmergencyExtendTime == null) {
        break missingId;
      }

      id = R.id.itll_one_key_dali_emergency_self_check_time;
      IconTextLinearLayout itllOneKeyDaliEmergencySelfCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (itllOneKeyDaliEmergencySelfCheckTime == null) {
        break missingId;
      }

      id = R.id.itll_one_key_dali_emergency_setting;
      InterceptTouchLL itllOneKeyDaliEmergencySetting = ViewBindings.findChildViewById(rootView, id);
      if (itllOneKeyDaliEmergencySetting == null) {
        break missingId;
      }

      id = R.id.rv_one_key_dali_emergency_month_setting;
      RecyclerView rvOneKeyDaliEmergencyMonthSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvOneKeyDaliEmergencyMonthSetting == null) {
        break missingId;
      }

      id = R.id.tctll_one_key_dali_emergency_name;
      TextContentTextLL tctllOneKeyDaliEmergencyName = ViewBindings.findChildViewById(rootView, id);
      if (tctllOneKeyDaliEmergencyName == null) {
        break missingId;
      }

      id = R.id.tctll_one_key_emergency_data_time_max_time;
      TextContentTextLL tctllOneKeyEmergencyDataTimeMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (tctllOneKeyEmergencyDataTimeMaxTime == null) {
        break missingId;
      }

      id = R.id.tv_one_key_dali_emergency_next;
      TextView tvOneKeyDaliEmergencyNext = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyDaliEmergencyNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a FrameLayout.
      return new ActivityOneKeyDaliEmergencySettingBinding((FrameLayout) rootView,
          itllOneKeyDaliEmergencyExtendTime, itllOneKeyDaliEmergencySelfCheckTime,
          itllOneKeyDaliEmergencySetting, rvOneKeyDaliEmergencyMonthSetting,
          tctllOneKeyDaliEmergencyName, tctllOneKeyEmergencyDataTimeMaxTime,
          tvOneKeyDaliEmergencyNext);
    }
    // Example: if tctll_one_key_emergency_data_time_max_time is missing, the five views before it
    // are found and id holds its id. The message ends with that resource name, and
    // tv_one_key_dali_emergency_next is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
