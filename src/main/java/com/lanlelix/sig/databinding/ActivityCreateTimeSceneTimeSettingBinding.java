/*
 * Wraps the activity_create_time_scene_time_setting layout in an object that holds its
 * LinearLayout root, a save TextView and a nested binding for the included layout. inflate builds
 * the view tree from the resource and passes it to bind. bind finds each id in turn, then either
 * calls the private constructor or throws on the first id it cannot find.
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

public final class ActivityCreateTimeSceneTimeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built in bind by passing the view found under include_time_setting to
   * LayoutTimeSettingBinding.bind, before the save button is looked up.
   */
  @NonNull
  public final LayoutTimeSettingBinding includeTimeSetting;

  @NonNull
  public final TextView tvTimeSceneTimeSettingSave;

  private ActivityCreateTimeSceneTimeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTimeSettingBinding includeTimeSetting,
      @NonNull TextView tvTimeSceneTimeSettingSave) {
    this.rootView = rootView;
    this.includeTimeSetting = includeTimeSetting;
    this.tvTimeSceneTimeSettingSave = tvTimeSceneTimeSettingSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTimeSceneTimeSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTimeSceneTimeSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters for the root, because false is passed.
    // Attaching is left to the addView call below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_time_scene_time_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTimeSceneTimeSettingBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.include_time_setting;
      View includeTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (includeTimeSetting == null) {
        break missingId;
      }
      LayoutTimeSettingBinding binding_includeTimeSetting = LayoutTimeSettingBinding.bind(includeTimeSetting);

      id = R.id.tv_time_scene_time_setting_save;
      TextView tvTimeSceneTimeSettingSave = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSceneTimeSettingSave == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCreateTimeSceneTimeSettingBinding((LinearLayout) rootView,
          binding_includeTimeSetting, tvTimeSceneTimeSettingSave);
    }
    // Here id is either include_time_setting or tv_time_scene_time_setting_save, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
