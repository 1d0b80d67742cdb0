/*
 * Gives typed access to the views of the fragment_constant_rhythm_scene layout, whose root must be
 * a LinearLayout. inflate creates the tree and always finishes in bind, which checks for ten child
 * ids in a fixed order. If any of them is missing, bind throws a NullPointerException naming the
 * first one missing, so a returned binding never has a null field. The root is stored twice, once
 * as the binding root and once as llConstantRhythmSceneContent, while llConstantContent is a
 * separate child found by id.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.TextScopeSeekBarLL;
import com.lanlelix.sig.widget.TextSeekBarLL;
import com.lanlelix.sig.widget.TextSwitchLL;
import com.lanlelix.sig.widget.TimeTextSeekBarLL;
import com.suke.widget.SwitchButton;

/**
 * Holds references that are fixed when bind returns; nothing here updates them if views are later
 * removed from the tree.
 */
public final class FragmentConstantRhythmSceneBinding implements ViewBinding {
  /**
   * Same object as llConstantRhythmSceneContent, since bind passes the cast root view to both
   * parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flConstantRhythmCurve;

  /**
   * A child of the root found by its own id, unlike llConstantRhythmSceneContent, which is the
   * root itself.
   */
  @NonNull
  public final LinearLayout llConstantContent;

  @NonNull
  public final LinearLayout llConstantRhythmSceneContent;

  @NonNull
  public final SwitchButton sbConstantRhythmIsAllLight;

  @NonNull
  public final TextSeekBarLL tsbllConstantRhythmLuxTolerance;

  @NonNull
  public final TimeTextSeekBarLL tsbllConstantRhythmSeekLuxOff;

  @NonNull
  public final TimeTextSeekBarLL tsbllConstantRhythmSeekLuxOn;

  @NonNull
  public final TextScopeSeekBarLL tsbllConstantRhythmSpeed;

  @NonNull
  public final TextSwitchLL tsllConstantRhythmLuxOff;

  @NonNull
  public final TextSwitchLL tsllConstantRhythmLuxOn;

  @NonNull
  public final TextView tvConstantRhythmIsAllLight;

  /**
   * Reached only through bind, which has already checked every argument for null.
   */
  private FragmentConstantRhythmSceneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flConstantRhythmCurve, @NonNull LinearLayout llConstantContent,
      @NonNull LinearLayout llConstantRhythmSceneContent,
      @NonNull SwitchButton sbConstantRhythmIsAllLight,
      @NonNull TextSeekBarLL tsbllConstantRhythmLuxTolerance,
      @NonNull TimeTextSeekBarLL tsbllConstantRhythmSeekLuxOff,
      @NonNull TimeTextSeekBarLL tsbllConstantRhythmSeekLuxOn,
      @NonNull TextScopeSeekBarLL tsbllConstantRhythmSpeed,
      @NonNull TextSwitchLL tsllConstantRhythmLuxOff, @NonNull TextSwitchLL tsllConstantRhythmLuxOn,
      @NonNull TextView tvConstantRhythmIsAllLight) {
    this.rootView = rootView;
    this.flConstantRhythmCurve = flConstantRhythmCurve;
    this.llConstantContent = llConstantContent;
    this.llConstantRhythmSceneContent = llConstantRhythmSceneContent;
    this.sbConstantRhythmIsAllLight = sbConstantRhythmIsAllLight;
    this.tsbllConstantRhythmLuxTolerance = tsbllConstantRhythmLuxTolerance;
    this.tsbllConstantRhythmSeekLuxOff = tsbllConstantRhythmSeekLuxOff;
    this.tsbllConstantRhythmSeekLuxOn = tsbllConstantRhythmSeekLuxOn;
    this.tsbllConstantRhythmSpeed = tsbllConstantRhythmSpeed;
    this.tsllConstantRhythmLuxOff = tsllConstantRhythmLuxOff;
    this.tsllConstantRhythmLuxOn = tsllConstantRhythmLuxOn;
    this.tvConstantRhythmIsAllLight = tvConstantRhythmIsAllLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the new root unattached and with no parent layout params.
   */
  @NonNull
  public static FragmentConstantRhythmSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static FragmentConstantRhythmSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view below keeps one code path into bind,
    // while parent still provides the root's layout params.
    View root = inflater.inflate(R.layout.fragment_constant_rhythm_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of the lookups decides which id the error names: if several views are absent, only the
   * first one reached is reported.
   */
  @NonNull
  public static FragmentConstantRhythmSceneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed check breaks here with id set to the missing view, which sends control to the
    // throw below.
    missingId: {
      id = R.id.fl_constant_rhythm_curve;
      FrameLayout flConstantRhythmCurve = ViewBindings.findChildViewById(rootView, id);
      if (flConstantRhythmCurve == null) {
        break missingId;
      }

      // Checked before the root is cast, so a missing ll_constant_content is reported even when
      // the root has the wrong type.
      id = R.id.ll_constant_content;
      LinearLayout llConstantContent = ViewBindings.findChildViewById(rootView, id);
      if (llConstantContent == null) {
        break missingId;
      }

      // Not a lookup, so id is left unchanged; a non-LinearLayout root throws ClassCastException
      // here.
      LinearLayout llConstantRhythmSceneContent = (LinearLayout) rootView;

      id = R.id.sb_constant_rhythm_is_all_light;
      SwitchButton sbConstantRhythmIsAllLight = ViewBindings.findChildViewById(rootView, id);
      if (sbConstantRhythmIsAllLight == null) {
        break missingId;
      }

      id = R.id.tsbll_constant_rhythm_lux_tolerance;
      TextSeekBarLL tsbllConstantRhythmLuxTolerance = ViewBindings.findChildViewById(rootView, id);
      if (tsbllConstantRhythmLuxTolerance == null) {
        break missingId;
      }

      id = R.id.tsbll_constant_rhythm_seek_lux_off;
      TimeTextSeekBarLL tsbllConstantRhythmSeekLuxOff = ViewBindings.findChildViewById(rootView, id);
      if (tsbllConstantRhythmSeekLuxOff == null) {
        break missingId;
      }

      id = R.id.tsbll_constant_rhythm_seek_lux_on;
      TimeTextSeekBarLL tsbllConstantRhythmSeekLuxOn = ViewBindings.findChildViewById(rootView, id);
      if (tsbllConstantRhythmSeekLuxOn == null) {
        break missingId;
      }

      id = R.id.tsbll_constant_rhythm_speed;
      TextScopeSeekBarLL tsbllConstantRhythmSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tsbllConstantRhythmSpeed == null) {
        break missingId;
      }

      id = R.id.tsll_constant_rhythm_lux_off;
      TextSwitchLL tsllConstantRhythmLuxOff = ViewBindings.findChildViewById(rootView, id);
      if (tsllConstantRhythmLuxOff == null) {
        break missingId;
      }

      id = R.id.tsll_constant_rhythm_lux_on;
      TextSwitchLL tsllConstantRhythmLuxOn = ViewBindings.findChildViewById(rootView, id);
      if (tsllConstantRhythmLuxOn == null) {
        break missingId;
      }

      // Last id checked; once it passes, every required view has been found.
      id = R.id.tv_constant_rhythm_is_all_light;
      TextView tvConstantRhythmIsAllLight = ViewBindings.findChildViewById(rootView, id);
      if (tvConstantRhythmIsAllLight == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; the cast above already proved
      // that it succeeds.
      return new FragmentConstantRhythmSceneBinding((LinearLayout) rootView, flConstantRhythmCurve,
          llConstantContent, llConstantRhythmSceneContent, sbConstantRhythmIsAllLight,
          tsbllConstantRhythmLuxTolerance, tsbllConstantRhythmSeekLuxOff,
          tsbllConstantRhythmSeekLuxOn, tsbllConstantRhythmSpeed, tsllConstantRhythmLuxOff,
          tsllConstantRhythmLuxOn, tvConstantRhythmIsAllLight);
    }
    // Runs only after a break, turning the stored int id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
