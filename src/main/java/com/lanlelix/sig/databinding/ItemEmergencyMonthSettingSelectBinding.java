/*
 * Binds item_emergency_month_setting_select, whose root is itself the single TextView, so no child
 * lookup is needed and bind can only fail on a null root or on a root of another type.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlelix.sig.R;

public final class ItemEmergencyMonthSettingSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvEmergencyMonthSetting;

  private ItemEmergencyMonthSettingSelectBinding(@NonNull TextView rootView,
      @NonNull TextView tvEmergencyMonthSetting) {
    this.rootView = rootView;
    this.tvEmergencyMonthSetting = tvEmergencyMonthSetting;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyMonthSettingSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyMonthSettingSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emergency_month_setting_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyMonthSettingSelectBinding bind(@NonNull View rootView) {
    // Rejects a null root with an explicit NullPointerException whose message is "rootView",
    // before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the setting TextView, so rootView and tvEmergencyMonthSetting refer to
    // the same object; the cast fails with ClassCastException if the root is not a TextView.
    TextView tvEmergencyMonthSetting = (TextView) rootView;

    return new ItemEmergencyMonthSettingSelectBinding((TextView) rootView,
        tvEmergencyMonthSetting);
  }
}
