/*
 * Binds the activity_max_min_cct_setting layout to typed fields: two SubTextAddLinearLayout views
 * and a TextView under a LinearLayout root. Inflation always ends in bind, which checks the three
 * ids in order and only then calls the private constructor, so each field of a returned binding is
 * non-null and never reassigned.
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

public final class ActivityMaxMinCctSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubTextAddLinearLayout stallMaxMinCctSettingMax;

  @NonNull
  public final SubTextAddLinearLayout stallMaxMinCctSettingMin;

  @NonNull
  public final TextView tvMaxMinCctSettingSave;

  private ActivityMaxMinCctSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SubTextAddLinearLayout stallMaxMinCctSettingMax,
      @NonNull SubTextAddLinearLayout stallMaxMinCctSettingMin,
      @NonNull TextView tvMaxMinCctSettingSave) {
    this.rootView = rootView;
    this.stallMaxMinCctSettingMax = stallMaxMinCctSettingMax;
    this.stallMaxMinCctSettingMin = stallMaxMinCctSettingMin;
    this.tvMaxMinCctSettingSave = tvMaxMinCctSettingSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaxMinCctSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must place getRoot into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaxMinCctSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView below does it at most once and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_max_min_cct_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaxMinCctSettingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The order max, min, save fixes which id is reported when several are missing, e.g. min is
    // named if min and save are both absent.
    missingId: {
      id = R.id.stall_max_min_cct_setting_max;
      SubTextAddLinearLayout stallMaxMinCctSettingMax = ViewBindings.findChildViewById(rootView, id);
      if (stallMaxMinCctSettingMax == null) {
        break missingId;
      }

      id = R.id.stall_max_min_cct_setting_min;
      SubTextAddLinearLayout stallMaxMinCctSettingMin = ViewBindings.findChildViewById(rootView, id);
      if (stallMaxMinCctSettingMin == null) {
        break missingId;
      }

      id = R.id.tv_max_min_cct_setting_save;
      TextView tvMaxMinCctSettingSave = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinCctSettingSave == null) {
        break missingId;
      }

      // The root is not looked up; this cast throws ClassCastException if the layout's root is not
      // a LinearLayout.
      return new ActivityMaxMinCctSettingBinding((LinearLayout) rootView, stallMaxMinCctSettingMax,
          stallMaxMinCctSettingMin, tvMaxMinCctSettingSave);
    }
    // id still holds the value set just before the failed lookup, resolved here to its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
