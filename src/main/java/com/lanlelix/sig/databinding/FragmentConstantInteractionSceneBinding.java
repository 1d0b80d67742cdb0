/*
 * Wraps the inflated fragment_constant_interaction_scene layout in one object holding typed
 * references to its required views. inflate builds the view tree and passes it to bind. bind looks
 * up each child by id in a fixed order, casts the root to LinearLayout, and builds the object only
 * after every lookup has succeeded. The first id that cannot be found stops the lookups and is
 * reported by resource name in a NullPointerException, so a caller gets either a binding with all
 * fields set or no binding.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.TextScopeSeekBarLL;
import com.lanlelix.sig.widget.TextSwitchLL;
import com.lanlelix.sig.widget.TimeTextSeekBarLL;

public final class FragmentConstantInteractionSceneBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; it is the same object stored in
   * llOnConstantInteractionContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flConstantInteraction;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llOnConstantInteractionContent;

  @NonNull
  public final TimeTextSeekBarLL tsbllConstantInteractionSeekLuxOff;

  @NonNull
  public final TimeTextSeekBarLL tsbllConstantInteractionSeekLuxOn;

  @NonNull
  public final TextScopeSeekBarLL tsbllConstantInteractionSpeed;

  @NonNull
  public final TextSwitchLL tsbllConstantInteractionSwitchFullDimRange;

  @NonNull
  public final TextSwitchLL tsllConstantInteractionLuxOff;

  @NonNull
  public final TextSwitchLL tsllConstantInteractionLuxOn;

  /**
   * Private, so instances come only from bind after every view has been found; the constructor
   * stores the references without checking them.
   */
  private FragmentConstantInteractionSceneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flConstantInteraction,
      @NonNull LinearLayout llOnConstantInteractionContent,
      @NonNull TimeTextSeekBarLL tsbllConstantInteractionSeekLuxOff,
      @NonNull TimeTextSeekBarLL tsbllConstantInteractionSeekLuxOn,
      @NonNull TextScopeSeekBarLL tsbllConstantInteractionSpeed,
      @NonNull TextSwitchLL tsbllConstantInteractionSwitchFullDimRange,
      @NonNull TextSwitchLL tsllConstantInteractionLuxOff,
      @NonNull TextSwitchLL tsllConstantInteractionLuxOn) {
    this.rootView = rootView;
    this.flConstantInteraction = flConstantInteraction;
    this.llOnConstantInteractionContent = llOnConstantInteractionContent;
    this.tsbllConstantInteractionSeekLuxOff = tsbllConstantInteractionSeekLuxOff;
    this.tsbllConstantInteractionSeekLuxOn = tsbllConstantInteractionSeekLuxOn;
    this.tsbllConstantInteractionSpeed = tsbllConstantInteractionSpeed;
    this.tsbllConstantInteractionSwitchFullDimRange = tsbllConstantInteractionSwitchFullDimRange;
    this.tsllConstantInteractionLuxOff = tsllConstantInteractionLuxOff;
    this.tsllConstantInteractionLuxOn = tsllConstantInteractionLuxOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentConstantInteractionSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentConstantInteractionSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater size the root with parent's layout
    // params, and the explicit addView below does the attaching, so both paths reach bind with the
    // same tree.
    View root = inflater.inflate(R.layout.fragment_constant_interaction_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; that tree must have a LinearLayout root that holds
   * every id looked up below, or this throws.
   */
  @NonNull
  public static FragmentConstantInteractionSceneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return and falls through to the throw, and id
    // still holds the lookup that failed.
    missingId: {
      id = R.id.fl_constant_interaction;
      FrameLayout flConstantInteraction = ViewBindings.findChildViewById(rootView, id);
      if (flConstantInteraction == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps its previous value; a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      LinearLayout llOnConstantInteractionContent = (LinearLayout) rootView;

      id = R.id.tsbll_constant_interaction_seek_lux_off;
      TimeTextSeekBarLL tsbllConstantInteractionSeekLuxOff = ViewBindings.findChildViewById(rootView, id);
      if (tsbllConstantInteractionSeekLuxOff == null) {
        break missingId;
      }

      id = R.id.tsbll_constant_interaction_seek_lux_on;
      TimeTextSeekBarLL tsbllConstantInteractionSeekLuxOn = ViewBindings.findChildViewById(rootView, id);
      if (tsbllConstantInteractionSeekLuxOn == null) {
        break missingId;
      }

      id = R.id.tsbll_constant_interaction_speed;
      TextScopeSeekBarLL tsbllConstantInteractionSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tsbllConstantInteractionSpeed == null) {
        break missingId;
      }

      id = R.id.tsbll_constant_interaction_switch_full_dim_range;
      TextSwitchLL tsbllConstantInteractionSwitchFullDimRange = ViewBindings.findChildViewById(rootView, id);
      if (tsbllConstantInteractionSwitchFullDimRange == null) {
        break missingId;
      }

      id = R.id.tsll_constant_interaction_lux_off;
      TextSwitchLL tsllConstantInteractionLuxOff = ViewBindings.findChildViewById(rootView, id);
      if (tsllConstantInteractionLuxOff == null) {
        break missingId;
      }

      id = R.id.tsll_constant_interaction_lux_on;
      TextSwitchLL tsllConstantInteractionLuxOn = ViewBindings.findChildViewById(rootView, id);
      if (tsllConstantInteractionLuxOn == null) {
        break missingId;
      }

      return new FragmentConstantInteractionSceneBinding((LinearLayout) rootView,
          flConstantInteraction, llOnConstantInteractionContent, tsbllConstantInteractionSeekLuxOff,
          tsbllConstantInteractionSeekLuxOn, tsbllConstantInteractionSpeed,
          tsbllConstantInteractionSwitchFullDimRange, tsllConstantInteractionLuxOff,
          tsllConstantInteractionLuxOn);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // if both lux switches are missing, lux_off is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
