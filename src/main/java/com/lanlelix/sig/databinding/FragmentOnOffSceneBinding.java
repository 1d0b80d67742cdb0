/*
 * Binds the fragment_on_off_scene layout to typed fields, and its root LinearLayout also serves as
 * llOnOffSceneContent. The fields are two plain LinearLayouts, two TextSeekBarLL, two
 * TimeTextSeekBarLL and two TextSwitchLL children. inflate always delegates to bind, which checks
 * the children in a fixed order and throws NullPointerException naming the first ID it cannot
 * find.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.TextSeekBarLL;
import com.lanlelix.sig.widget.TextSwitchLL;
import com.lanlelix.sig.widget.TimeTextSeekBarLL;

public final class FragmentOnOffSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOnOffLuxOff;

  @NonNull
  public final LinearLayout llOnOffLuxOn;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout llOnOffSceneContent;

  @NonNull
  public final TextSeekBarLL tsbllOnOffSceneLuxMax;

  @NonNull
  public final TextSeekBarLL tsbllOnOffSceneLuxMin;

  @NonNull
  public final TimeTextSeekBarLL tsbllOnOffSceneOffDelay;

  @NonNull
  public final TimeTextSeekBarLL tsbllOnOffSceneOnDelay;

  @NonNull
  public final TextSwitchLL tsllOnOffLuxOff;

  @NonNull
  public final TextSwitchLL tsllOnOffLuxOn;

  /**
   * Reachable only from bind, so every field holds a located view of the declared type.
   */
  private FragmentOnOffSceneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOnOffLuxOff, @NonNull LinearLayout llOnOffLuxOn,
      @NonNull LinearLayout llOnOffSceneContent, @NonNull TextSeekBarLL tsbllOnOffSceneLuxMax,
      @NonNull TextSeekBarLL tsbllOnOffSceneLuxMin,
      @NonNull TimeTextSeekBarLL tsbllOnOffSceneOffDelay,
      @NonNull TimeTextSeekBarLL tsbllOnOffSceneOnDelay, @NonNull TextSwitchLL tsllOnOffLuxOff,
      @NonNull TextSwitchLL tsllOnOffLuxOn) {
    this.rootView = rootView;
    this.llOnOffLuxOff = llOnOffLuxOff;
    this.llOnOffLuxOn = llOnOffLuxOn;
    this.llOnOffSceneContent = llOnOffSceneContent;
    this.tsbllOnOffSceneLuxMax = tsbllOnOffSceneLuxMax;
    this.tsbllOnOffSceneLuxMin = tsbllOnOffSceneLuxMin;
    this.tsbllOnOffSceneOffDelay = tsbllOnOffSceneOffDelay;
    this.tsbllOnOffSceneOnDelay = tsbllOnOffSceneOnDelay;
    this.tsllOnOffLuxOff = tsllOnOffLuxOff;
    this.tsllOnOffLuxOn = tsllOnOffLuxOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnOffSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params from the layout resource are dropped
    // because no container generates them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnOffSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view explicitly, so the returned root is the
    // layout's root, not parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_on_off_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any inflated tree with a LinearLayout root; children are found with
   * ViewBindings.findChildViewById, which searches only below rootView.
   */
  @NonNull
  public static FragmentOnOffSceneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_on_off_lux_off;
      LinearLayout llOnOffLuxOff = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOnOffLuxOff == null) {
        break missingId;
      }

      id = R.id.ll_on_off_lux_on;
      LinearLayout llOnOffLuxOn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOnOffLuxOn == null) {
        break missingId;
      }

      // The root cast happens between child lookups; a root that is not a LinearLayout throws
      // ClassCastException here, after the two LinearLayout children were already found.
      LinearLayout llOnOffSceneContent = (LinearLayout) rootView;

      id = R.id.tsbll_on_off_scene_lux_max;
      TextSeekBarLL tsbllOnOffSceneLuxMax = (TextSeekBarLL) ViewBindings.findChildViewById(rootView, id);
      if (tsbllOnOffSceneLuxMax == null) {
        break missingId;
      }

      id = R.id.tsbll_on_off_scene_lux_min;
      TextSeekBarLL tsbllOnOffSceneLuxMin = (TextSeekBarLL) ViewBindings.findChildViewById(rootView, id);
      if (tsbllOnOffSceneLuxMin == null) {
        break missingId;
      }

      id = R.id.tsbll_on_off_scene_off_delay;
      // The delay rows need TimeTextSeekBarLL, not the TextSeekBarLL used for the lux rows; a
      // layout element of another class throws ClassCastException.
      TimeTextSeekBarLL tsbllOnOffSceneOffDelay = (TimeTextSeekBarLL) ViewBindings.findChildViewById(rootView, id);
      if (tsbllOnOffSceneOffDelay == null) {
        break missingId;
      }

      id = R.id.tsbll_on_off_scene_on_delay;
      TimeTextSeekBarLL tsbllOnOffSceneOnDelay = (TimeTextSeekBarLL) ViewBindings.findChildViewById(rootView, id);
      if (tsbllOnOffSceneOnDelay == null) {
        break missingId;
      }

      id = R.id.tsll_on_off_lux_off;
      TextSwitchLL tsllOnOffLuxOff = (TextSwitchLL) ViewBindings.findChildViewById(rootView, id);
      if (tsllOnOffLuxOff == null) {
        break missingId;
      }

      id = R.id.tsll_on_off_lux_on;
      TextSwitchLL tsllOnOffLuxOn = (TextSwitchLL) ViewBindings.findChildViewById(rootView, id);
      if (tsllOnOffLuxOn == null) {
        break missingId;
      }

      // Arguments must follow the constructor order; same-typed pairs (on/off, min/max) would
      // still compile if swapped but would bind the wrong rows.
      return new FragmentOnOffSceneBinding((LinearLayout) rootView, llOnOffLuxOff, llOnOffLuxOn,
          llOnOffSceneContent, tsbllOnOffSceneLuxMax, tsbllOnOffSceneLuxMin,
          tsbllOnOffSceneOffDelay, tsbllOnOffSceneOnDelay, tsllOnOffLuxOff, tsllOnOffLuxOn);
    }
    // id still holds the ID of the failed lookup, which is turned into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
