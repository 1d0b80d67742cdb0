/*
 * Gives typed access to the views of the activity_max_min_light_setting layout: a LinearLayout
 * root, two SubTextAddLinearLayout children and a TextView. Both inflate methods route through
 * bind, which finds the three children by id before the private constructor runs, so an instance
 * exists only when all of them were found.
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
import com.lanlelix.sig.widget.SubTextAddLinearLayout;

public final class ActivityMaxMinLightSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubTextAddLinearLayout stallMaxMinLightSettingMax;

  @NonNull
  public final SubTextAddLinearLayout stallMaxMinLightSettingMin;

  @NonNull
  public final TextView tvMaxMinLightSettingSave;

  /**
   * Only bind calls this, after every argument was found, so the fields need no null checks of
   * their own.
   */
  private ActivityMaxMinLightSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SubTextAddLinearLayout stallMaxMinLightSettingMax,
      @NonNull SubTextAddLinearLayout stallMaxMinLightSettingMin,
      @NonNull TextView tvMaxMinLightSettingSave) {
    this.rootView = rootView;
    this.stallMaxMinLightSettingMax = stallMaxMinLightSettingMax;
    this.stallMaxMinLightSettingMin = stallMaxMinLightSettingMin;
    this.tvMaxMinLightSettingSave = tvMaxMinLightSettingSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaxMinLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaxMinLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflation and done by the addView below, which dereferences
    // parent, so a null parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.activity_max_min_light_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaxMinLightSettingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // If tv_max_min_light_setting_save alone is absent, both earlier lookups succeed and id is
    // left at that save id when the block breaks.
    missingId: {
      id = R.id.stall_max_min_light_setting_max;
      SubTextAddLinearLayout stallMaxMinLightSettingMax = ViewBindings.findChildViewById(rootView, id);
      if (stallMaxMinLightSettingMax == null) {
        break missingId;
      }

      id = R.id.stall_max_min_light_setting_min;
      SubTextAddLinearLayout stallMaxMinLightSettingMin = ViewBindings.findChildViewById(rootView, id);
      if (stallMaxMinLightSettingMin == null) {
        break missingId;
      }

      id = R.id.tv_max_min_light_setting_save;
      TextView tvMaxMinLightSettingSave = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinLightSettingSave == null) {
        break missingId;
      }

      return new ActivityMaxMinLightSettingBinding((LinearLayout) rootView,
          stallMaxMinLightSettingMax, stallMaxMinLightSettingMin, tvMaxMinLightSettingSave);
    }
    // getResourceName maps the failing id back to its package:id/entry name, so the message names
    // the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
