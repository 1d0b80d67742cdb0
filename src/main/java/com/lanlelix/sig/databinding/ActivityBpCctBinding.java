/*
 * Binds the activity_bp_cct layout's four child views (a TextSeekBarLL, two TextSelectLLs and a
 * TextView) to final fields, with the LinearLayout root returned by getRoot and no separate main
 * field. Every instance comes from bind, which resolves the four ids in order and throws on the
 * first one that is missing.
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
import com.lanlelix.sig.widget.TextSeekBarLL;
import com.lanlelix.sig.widget.TextSelectLL;

public final class ActivityBpCctBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextSeekBarLL tsbllBpSettingPressSelect;

  @NonNull
  public final TextSelectLL tsllBpCctPressDelta;

  @NonNull
  public final TextSelectLL tsllBpCctPressSet;

  @NonNull
  public final TextView tvBpCctSave;

  private ActivityBpCctBinding(@NonNull LinearLayout rootView,
      @NonNull TextSeekBarLL tsbllBpSettingPressSelect,
      @NonNull TextSelectLL tsllBpCctPressDelta, @NonNull TextSelectLL tsllBpCctPressSet,
      @NonNull TextView tvBpCctSave) {
    this.rootView = rootView;
    this.tsbllBpSettingPressSelect = tsbllBpSettingPressSelect;
    this.tsllBpCctPressDelta = tsllBpCctPressDelta;
    this.tsllBpCctPressSet = tsllBpCctPressSet;
    this.tvBpCctSave = tvBpCctSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBpCctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBpCctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here so the inflater returns the new root rather than parent;
    // the addView below needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_bp_cct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBpCctBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id" for the error message.
    int id;
    missingId: {
      // Checked first: if this seek-bar row and tv_bp_cct_save are both absent, the error names
      // tsbll_bp_setting_press_select.
      id = R.id.tsbll_bp_setting_press_select;
      TextSeekBarLL tsbllBpSettingPressSelect = ViewBindings.findChildViewById(rootView, id);
      if (tsbllBpSettingPressSelect == null) {
        break missingId;
      }

      id = R.id.tsll_bp_cct_press_delta;
      // findChildViewById returns null when no descendant carries the id, which sends control past
      // the return to the throw.
      TextSelectLL tsllBpCctPressDelta = ViewBindings.findChildViewById(rootView, id);
      if (tsllBpCctPressDelta == null) {
        break missingId;
      }

      id = R.id.tsll_bp_cct_press_set;
      TextSelectLL tsllBpCctPressSet = ViewBindings.findChildViewById(rootView, id);
      if (tsllBpCctPressSet == null) {
        break missingId;
      }

      id = R.id.tv_bp_cct_save;
      TextView tvBpCctSave = ViewBindings.findChildViewById(rootView, id);
      if (tvBpCctSave == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityBpCctBinding((LinearLayout) rootView, tsbllBpSettingPressSelect,
          tsllBpCctPressDelta, tsllBpCctPressSet, tvBpCctSave);
    }
    // Produces, e.g., "com.lanlelix.sig:id/tv_bp_cct_save".
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with an exception, so a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
