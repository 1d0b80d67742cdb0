/*
 * Binds the activity_select_control_object layout to typed fields so callers can reach its widgets
 * without their own id lookups. inflate builds the view tree from the resource and hands its root
 * to bind. bind looks up thirteen child views by id under that root and passes them, with the
 * root, to the private constructor. bind gives up on the first id it cannot find, so a returned
 * binding always has every field non-null.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.ImageCheckBox;
import com.lanlelix.sig.widget.InterceptTouchLL;
import com.lanlelix.sig.widget.SubTextAddLinearLayout;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSeekBarLL;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySelectControlObjectBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so the layout's outer
   * element must be a LinearLayout, or a ClassCastException is thrown once all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSelectControlLuxReset;

  @NonNull
  public final ImageView iVSelectControlObjectLuxShow;

  @NonNull
  public final ImageCheckBox icbSelectControlLuxSelect;

  @NonNull
  public final InterceptTouchLL interceptllLightSensor;

  @NonNull
  public final ImageView ivSelectControlLuxReset;

  @NonNull
  public final LinearLayout llSelectControlLux;

  @NonNull
  public final LinearLayout llSelectControlObjectLuxShow;

  @NonNull
  public final SmartRefreshLayout srlLightSensor;

  @NonNull
  public final SubTextAddLinearLayout stallSelectControlLuxValue;

  @NonNull
  public final TextContentTextLL tctllSelectControlObject;

  @NonNull
  public final TextSeekBarLL tsbllSelectControlObjectTime;

  @NonNull
  public final TextView tvSelectControlObjectDone;

  @NonNull
  public final TextView tvSelectControlObjectLuxShow;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null; the constructor stores references and does no lookups of its own.
   */
  private ActivitySelectControlObjectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSelectControlLuxReset, @NonNull ImageView iVSelectControlObjectLuxShow,
      @NonNull ImageCheckBox icbSelectControlLuxSelect,
      @NonNull InterceptTouchLL interceptllLightSensor, @NonNull ImageView ivSelectControlLuxReset,
      @NonNull LinearLayout llSelectControlLux, @NonNull LinearLayout llSelectControlObjectLuxShow,
      @NonNull SmartRefreshLayout srlLightSensor,
      @NonNull SubTextAddLinearLayout stallSelectControlLuxValue,
      @NonNull TextContentTextLL tctllSelectControlObject,
      @NonNull TextSeekBarLL tsbllSelectControlObjectTime,
      @NonNull TextView tvSelectControlObjectDone, @NonNull TextView tvSelectControlObjectLuxShow) {
    this.rootView = rootView;
    this.flSelectControlLuxReset = flSelectControlLuxReset;
    this.iVSelectControlObjectLuxShow = iVSelectControlObjectLuxShow;
    this.icbSelectControlLuxSelect = icbSelectControlLuxSelect;
    this.interceptllLightSensor = interceptllLightSensor;
    this.ivSelectControlLuxReset = ivSelectControlLuxReset;
    this.llSelectControlLux = llSelectControlLux;
    this.llSelectControlObjectLuxShow = llSelectControlObjectLuxShow;
    this.srlLightSensor = srlLightSensor;
    this.stallSelectControlLuxValue = stallSelectControlLuxValue;
    this.tctllSelectControlObject = tctllSelectControlObject;
    this.tsbllSelectControlObjectTime = tsbllSelectControlObjectTime;
    this.tvSelectControlObjectDone = tvSelectControlObjectDone;
    this.tvSelectControlObjectLuxShow = tvSelectControlObjectLuxShow;
  }

  /**
   * Returns the root stored at construction; every bound field was found beneath this view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to derive layout params for the root, and
   * nothing is attached.
   */
  @NonNull
  public static ActivitySelectControlObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectControlObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root; false keeps it detached,
    // so attaching is decided below by attachToParent alone.
    View root = inflater.inflate(R.layout.activity_select_control_object, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside the labeled block; the first null result
   * breaks out with id still set to that view's id, skipping the later lookups and the
   * constructor.
   */
  @NonNull
  public static ActivitySelectControlObjectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The block ends either by returning a complete binding or by a break, so code after it runs
    // only when a lookup failed.
    missingId: {
      // Lookup order decides which id is reported when several are missing: if both
      // srl_light_sensor and tv_select_control_object_done are absent, the eighth lookup breaks
      // first and only srl_light_sensor is named.
      id = R.id.fl_select_control_lux_reset;
      FrameLayout flSelectControlLuxReset = ViewBindings.findChildViewById(rootView, id);
      if (flSelectControlLuxReset == null) {
        break missingId;
      }

      id = R.id.iVSelectControlObjectLuxShow;
      ImageView iVSelectControlObjectLuxShow = ViewBindings.findChildViewById(rootView, id);
      if (iVSelectControlObjectLuxShow == null) {
        break missingId;
      }

      id = R.id.icb_select_control_lux_select;
      ImageCheckBox icbSelectControlLuxSelect = ViewBindings.findChildViewById(rootView, id);
      if (icbSelectControlLuxSelect == null) {
        break missingId;
      }

      id = R.id.interceptll_light_sensor;
      InterceptTouchLL interceptllLightSensor = ViewBindings.findChildViewById(rootView, id);
      if (interceptllLightSensor == null) {
        break missingId;
      }

      id = R.id.iv_select_control_lux_reset;
      ImageView ivSelectControlLuxReset = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectControlLuxReset == null) {
        break missingId;
      }

      id = R.id.ll_select_control_lux;
      LinearLayout llSelectControlLux = ViewBindings.findChildViewById(rootView, id);
      if (llSelectControlLux == null) {
        break missingId;
      }

      id = R.id.llSelectControlObjectLuxShow;
      LinearLayout llSelectControlObjectLuxShow = ViewBindings.findChildViewById(rootView, id);
      if (llSelectControlObjectLuxShow == null) {
        break missingId;
      }

      id = R.id.srl_light_sensor;
      SmartRefreshLayout srlLightSensor = ViewBindings.findChildViewById(rootView, id);
      if (srlLightSensor == null) {
        break missingId;
      }

      id = R.id.stall_select_control_lux_value;
      SubTextAddLinearLayout stallSelectControlLuxValue = ViewBindings.findChildViewById(rootView, id);
      if (stallSelectControlLuxValue == null) {
        break missingId;
      }

      id = R.id.tctll_select_control_object;
      TextContentTextLL tctllSelectControlObject = ViewBindings.findChildViewById(rootView, id);
      if (tctllSelectControlObject == null) {
        break missingId;
      }

      id = R.id.tsbll_select_control_object_time;
      TextSeekBarLL tsbllSelectControlObjectTime = ViewBindings.findChildViewById(rootView, id);
      if (tsbllSelectControlObjectTime == null) {
        break missingId;
      }

      id = R.id.tv_select_control_object_done;
      TextView tvSelectControlObjectDone = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectControlObjectDone == null) {
        break missingId;
      }

      id = R.id.tv_select_control_object_lux_show;
      TextView tvSelectControlObjectLuxShow = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectControlObjectLuxShow == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ActivitySelectControlObjectBinding((LinearLayout) rootView,
          flSelectControlLuxReset, iVSelectControlObjectLuxShow, icbSelectControlLuxSelect,
          interceptllLightSensor, ivSelectControlLuxReset, llSelectControlLux,
          llSelectControlObjectLuxShow, srlLightSensor, stallSelectControlLuxValue,
          tctllSelectControlObject, tsbllSelectControlObjectTime, tvSelectControlObjectDone,
          tvSelectControlObjectLuxShow);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, for the
    // message; getResourceName throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception instead of a partial binding, so callers never receive
    // an object with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
