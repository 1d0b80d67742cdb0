/*
 * Binds the views of R.layout.activity_push_control to typed final fields. inflate creates the
 * tree and passes its root to bind. bind finds seven required views by id below that root and
 * hands them, with the root, to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming that id instead of returning a binding.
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
import com.lanlelix.sig.widget.TextContentTextLL;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the same
 * views under getRoot.
 */
public final class ActivityPushControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextContentTextLL tctllPushControlAll;

  @NonNull
  public final TextContentTextLL tctllPushControlLightCct;

  @NonNull
  public final TextContentTextLL tctllPushControlOnOff;

  @NonNull
  public final TextContentTextLL tctllPushControlScene;

  @NonNull
  public final TextContentTextLL tctllPushControlSensor;

  @NonNull
  public final TextView tvPushControlSave;

  /**
   * Declared as a plain View, so any view class carrying the id v_push_control_sensor satisfies
   * the lookup.
   */
  @NonNull
  public final View vPushControlSensor;

  /**
   * Private; bind is its only caller, after every argument has been checked for null.
   */
  private ActivityPushControlBinding(@NonNull LinearLayout rootView,
      @NonNull TextContentTextLL tctllPushControlAll,
      @NonNull TextContentTextLL tctllPushControlLightCct,
      @NonNull TextContentTextLL tctllPushControlOnOff,
      @NonNull TextContentTextLL tctllPushControlScene,
      @NonNull TextContentTextLL tctllPushControlSensor, @NonNull TextView tvPushControlSave,
      @NonNull View vPushControlSensor) {
    this.rootView = rootView;
    this.tctllPushControlAll = tctllPushControlAll;
    this.tctllPushControlLightCct = tctllPushControlLightCct;
    this.tctllPushControlOnOff = tctllPushControlOnOff;
    this.tctllPushControlScene = tctllPushControlScene;
    this.tctllPushControlSensor = tctllPushControlSensor;
    this.tvPushControlSave = tvPushControlSave;
    this.vPushControlSensor = vPushControlSensor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since it is used directly to add the
   * root.
   */
  @NonNull
  public static ActivityPushControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params that suit the parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.activity_push_control, parent, false);
    if (attachToParent) {
      // Runs before bind, so a failed bind leaves the root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushControlBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    // Seven lookups in fixed order. For example, if only tv_push_control_save is missing, five
    // lookups succeed, the sixth breaks out with id still set to R.id.tv_push_control_save, and
    // that name appears in the exception.
    missingId: {
      id = R.id.tctll_push_control_all;
      // A found view of the wrong class fails here with ClassCastException, because the variable's
      // declared type performs the cast.
      TextContentTextLL tctllPushControlAll = ViewBindings.findChildViewById(rootView, id);
      if (tctllPushControlAll == null) {
        break missingId;
      }

      id = R.id.tctll_push_control_light_cct;
      TextContentTextLL tctllPushControlLightCct = ViewBindings.findChildViewById(rootView, id);
      if (tctllPushControlLightCct == null) {
        break missingId;
      }

      id = R.id.tctll_push_control_on_off;
      TextContentTextLL tctllPushControlOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tctllPushControlOnOff == null) {
        break missingId;
      }

      id = R.id.tctll_push_control_scene;
      TextContentTextLL tctllPushControlScene = ViewBindings.findChildViewById(rootView, id);
      if (tctllPushControlScene == null) {
        break missingId;
      }

      id = R.id.tctll_push_control_sensor;
      TextContentTextLL tctllPushControlSensor = ViewBindings.findChildViewById(rootView, id);
      if (tctllPushControlSensor == null) {
        break missingId;
      }

      id = R.id.tv_push_control_save;
      TextView tvPushControlSave = ViewBindings.findChildViewById(rootView, id);
      if (tvPushControlSave == null) {
        break missingId;
      }

      id = R.id.v_push_control_sensor;
      View vPushControlSensor = ViewBindings.findChildViewById(rootView, id);
      if (vPushControlSensor == null) {
        break missingId;
      }

      // The root cast requires the layout's outer view to be a LinearLayout.
      return new ActivityPushControlBinding((LinearLayout) rootView, tctllPushControlAll,
          tctllPushControlLightCct, tctllPushControlOnOff, tctllPushControlScene,
          tctllPushControlSensor, tvPushControlSave, vPushControlSensor);
    }
    // The id left from the failed lookup becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
