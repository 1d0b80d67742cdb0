/*
 * Binds the activity_bp_dimming layout to typed fields rooted at a LinearLayout. inflate turns the
 * layout into views, optionally adds the root to a parent, then delegates to bind. bind finds six
 * required children by id, in a fixed order, and stops at the first one absent. A holder is built
 * only when all six exist: one TextSeekBarLL, two TextSelectLL, two SigTimeMinuteTextSeekBarLL and
 * the save TextView, all kept as public final fields. getRoot exposes the LinearLayout the lookups
 * were made under.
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
import com.lanlelix.sig.widget.SigTimeMinuteTextSeekBarLL;
import com.lanlelix.sig.widget.TextSeekBarLL;
import com.lanlelix.sig.widget.TextSelectLL;

public final class ActivityBpDimmingBinding implements ViewBinding {
  /**
   * Held privately and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextSeekBarLL tsbllBpSettingPressSelect;

  @NonNull
  public final TextSelectLL tsllBpDimmingPressDelta;

  @NonNull
  public final TextSelectLL tsllBpDimmingPressSet;

  @NonNull
  public final SigTimeMinuteTextSeekBarLL ttsbllBpDimmingOff;

  @NonNull
  public final SigTimeMinuteTextSeekBarLL ttsbllBpDimmingOn;

  @NonNull
  public final TextView tvBpDimmingSave;

  /**
   * Only bind calls this, so a holder never exists with a null field.
   */
  private ActivityBpDimmingBinding(@NonNull LinearLayout rootView,
      @NonNull TextSeekBarLL tsbllBpSettingPressSelect,
      @NonNull TextSelectLL tsllBpDimmingPressDelta, @NonNull TextSelectLL tsllBpDimmingPressSet,
      @NonNull SigTimeMinuteTextSeekBarLL ttsbllBpDimmingOff,
      @NonNull SigTimeMinuteTextSeekBarLL ttsbllBpDimmingOn, @NonNull TextView tvBpDimmingSave) {
    this.rootView = rootView;
    this.tsbllBpSettingPressSelect = tsbllBpSettingPressSelect;
    this.tsllBpDimmingPressDelta = tsllBpDimmingPressDelta;
    this.tsllBpDimmingPressSet = tsllBpDimmingPressSet;
    this.ttsbllBpDimmingOff = ttsbllBpDimmingOff;
    this.ttsbllBpDimmingOn = ttsbllBpDimmingOn;
    this.tvBpDimmingSave = tvBpDimmingSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBpDimmingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBpDimmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the call returns this layout's root; the parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_bp_dimming, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBpDimmingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id stored here is the one reported if this lookup fails. Each later step overwrites it
      // before its own lookup, so after a break it always matches the missing view.
      id = R.id.tsbll_bp_setting_press_select;
      TextSeekBarLL tsbllBpSettingPressSelect = ViewBindings.findChildViewById(rootView, id);
      if (tsbllBpSettingPressSelect == null) {
        break missingId;
      }

      id = R.id.tsll_bp_dimming_press_delta;
      TextSelectLL tsllBpDimmingPressDelta = ViewBindings.findChildViewById(rootView, id);
      if (tsllBpDimmingPressDelta == null) {
        break missingId;
      }

      id = R.id.tsll_bp_dimming_press_set;
      TextSelectLL tsllBpDimmingPressSet = ViewBindings.findChildViewById(rootView, id);
      if (tsllBpDimmingPressSet == null) {
        break missingId;
      }

      id = R.id.ttsbll_bp_dimming_off;
      SigTimeMinuteTextSeekBarLL ttsbllBpDimmingOff = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllBpDimmingOff == null) {
        break missingId;
      }

      id = R.id.ttsbll_bp_dimming_on;
      SigTimeMinuteTextSeekBarLL ttsbllBpDimmingOn = ViewBindings.findChildViewById(rootView, id);
      if (ttsbllBpDimmingOn == null) {
        break missingId;
      }

      id = R.id.tv_bp_dimming_save;
      TextView tvBpDimmingSave = ViewBindings.findChildViewById(rootView, id);
      if (tvBpDimmingSave == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws a ClassCastException even though
      // every child was found.
      return new ActivityBpDimmingBinding((LinearLayout) rootView, tsbllBpSettingPressSelect,
          tsllBpDimmingPressDelta, tsllBpDimmingPressSet, ttsbllBpDimmingOff, ttsbllBpDimmingOn,
          tvBpDimmingSave);
    }
    // Only a break reaches here. For example, if the first three lookups succeed and
    // ttsbll_bp_dimming_off is absent, id equals R.id.ttsbll_bp_dimming_off and the exception text
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
