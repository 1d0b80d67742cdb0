/*
 * Wraps the lux-sensor config layout R.layout.activity_config_file_lux_sensor: either inflate
 * overload builds the tree and delegates to bind, which resolves nine required child views in a
 * fixed order and stores them in final public fields. Two InterceptTouchLL containers, three
 * LinearLayouts, an arrow ImageView and three TextViews become reachable from one object whose
 * root is the layout's LinearLayout. If any view is absent, bind throws a NullPointerException
 * naming the first missing id instead of returning a partly filled binding.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.InterceptTouchLL;

public final class ActivityConfigFileLuxSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both InterceptTouchLL fields take the declared widget class; bind assigns each lookup to a
   * variable of that type, so a view of another class under this id fails there with
   * ClassCastException.
   */
  @NonNull
  public final InterceptTouchLL itllConfigFileLuxSelf;

  @NonNull
  public final InterceptTouchLL itllConfigFileLuxUnify;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llConfigFileLuxSelf;

  @NonNull
  public final LinearLayout llConfigFileLuxUnify;

  @NonNull
  public final LinearLayout llSelectorLightSonser;

  @NonNull
  public final TextView tvConfigFileLuxStart;

  @NonNull
  public final TextView tvConfigFileLuxTitle;

  @NonNull
  public final TextView tvSelectorLightSonserObject;

  /**
   * Only bind calls this, after checking every argument, so no field can be null.
   */
  private ActivityConfigFileLuxSensorBinding(@NonNull LinearLayout rootView,
      @NonNull InterceptTouchLL itllConfigFileLuxSelf,
      @NonNull InterceptTouchLL itllConfigFileLuxUnify, @NonNull ImageView ivRightArrow,
      @NonNull LinearLayout llConfigFileLuxSelf, @NonNull LinearLayout llConfigFileLuxUnify,
      @NonNull LinearLayout llSelectorLightSonser, @NonNull TextView tvConfigFileLuxStart,
      @NonNull TextView tvConfigFileLuxTitle, @NonNull TextView tvSelectorLightSonserObject) {
    this.rootView = rootView;
    this.itllConfigFileLuxSelf = itllConfigFileLuxSelf;
    this.itllConfigFileLuxUnify = itllConfigFileLuxUnify;
    this.ivRightArrow = ivRightArrow;
    this.llConfigFileLuxSelf = llConfigFileLuxSelf;
    this.llConfigFileLuxUnify = llConfigFileLuxUnify;
    this.llSelectorLightSonser = llSelectorLightSonser;
    this.tvConfigFileLuxStart = tvConfigFileLuxStart;
    this.tvConfigFileLuxTitle = tvConfigFileLuxTitle;
    this.tvSelectorLightSonserObject = tvSelectorLightSonserObject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigFileLuxSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller adds getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigFileLuxSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater returns the layout root rather than parent;
    // attachToParent is honoured by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_config_file_lux_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigFileLuxSensorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first absent view, so when several are missing
    // only the earliest one, checked from itll_config_file_lux_self onward, is reported.
    missingId: {
      id = R.id.itll_config_file_lux_self;
      InterceptTouchLL itllConfigFileLuxSelf = ViewBindings.findChildViewById(rootView, id);
      if (itllConfigFileLuxSelf == null) {
        break missingId;
      }

      id = R.id.itll_config_file_lux_unify;
      InterceptTouchLL itllConfigFileLuxUnify = ViewBindings.findChildViewById(rootView, id);
      if (itllConfigFileLuxUnify == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_config_file_lux_self;
      LinearLayout llConfigFileLuxSelf = ViewBindings.findChildViewById(rootView, id);
      if (llConfigFileLuxSelf == null) {
        break missingId;
      }

      id = R.id.ll_config_file_lux_unify;
      LinearLayout llConfigFileLuxUnify = ViewBindings.findChildViewById(rootView, id);
      if (llConfigFileLuxUnify == null) {
        break missingId;
      }

      id = R.id.ll_selector_light_sonser;
      LinearLayout llSelectorLightSonser = ViewBindings.findChildViewById(rootView, id);
      if (llSelectorLightSonser == null) {
        break missingId;
      }

      id = R.id.tv_config_file_lux_start;
      TextView tvConfigFileLuxStart = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigFileLuxStart == null) {
        break missingId;
      }

      id = R.id.tv_config_file_lux_title;
      TextView tvConfigFileLuxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigFileLuxTitle == null) {
        break missingId;
      }

      id = R.id.tv_selector_light_sonser_object;
      TextView tvSelectorLightSonserObject = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorLightSonserObject == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top view to be a LinearLayout; any other root fails
      // here with ClassCastException rather than the missing-view error.
      return new ActivityConfigFileLuxSensorBinding((LinearLayout) rootView, itllConfigFileLuxSelf,
          itllConfigFileLuxUnify, ivRightArrow, llConfigFileLuxSelf, llConfigFileLuxUnify,
          llSelectorLightSonser, tvConfigFileLuxStart, tvConfigFileLuxTitle,
          tvSelectorLightSonserObject);
    }
    // For example, if only tv_selector_light_sonser_object is missing, eight lookups succeed, id
    // keeps that last id, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
