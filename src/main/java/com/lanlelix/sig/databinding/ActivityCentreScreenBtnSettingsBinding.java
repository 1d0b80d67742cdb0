/*
 * Maps the layout for the centre-screen button settings onto typed references to its fifteen
 * views, so callers use fields instead of their own id lookups. Either inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up each required view by
 * id, in a fixed order. If every view is found it builds the holder; at the first missing view it
 * stops and throws, naming that id. The references are final, so a binding stays tied to the one
 * tree it was built from, and re-inflating means using the new binding.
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
import com.lanlelix.sig.widget.TextSpinnerLL;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * The constructor is private, so instances come only from bind. That is what keeps every field
 * below non-null.
 */
public final class ActivityCentreScreenBtnSettingsBinding implements ViewBinding {
  /**
   * This is the exact view passed to bind, kept private so it is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The bottom and top seek bars and the matching tv…LightSpeed text views are held as separate
   * references. Nothing here links them, so keeping a label in step with its bar is the caller's
   * job.
   */
  @NonNull
  public final IndicatorSeekBar isbCentreScreenBtnBottomLightSpeed;

  @NonNull
  public final IndicatorSeekBar isbCentreScreenBtnTopLightSpeed;

  @NonNull
  public final LinearLayout llCentreScreenBtnBottomSpeed;

  @NonNull
  public final LinearLayout llCentreScreenBtnTopSpeed;

  @NonNull
  public final TextContentTextLL tctllCentreScreenBtnBottomControl;

  @NonNull
  public final TextContentTextLL tctllCentreScreenBtnTopControl;

  @NonNull
  public final TextSpinnerLL tsllCentreScreenBtnBottomType;

  @NonNull
  public final TextSpinnerLL tsllCentreScreenBtnTopType;

  @NonNull
  public final TextSpinnerLL tspllCentreScreenBtnBottomCctSpeed;

  @NonNull
  public final TextSpinnerLL tspllCentreScreenBtnTopCctSpeed;

  @NonNull
  public final TextView tvCentreScreenBtnBottomLightSpeed;

  @NonNull
  public final TextView tvCentreScreenBtnSave;

  @NonNull
  public final TextView tvCentreScreenBtnTopLightSpeed;

  /**
   * The field is named in camel case, but bind looks it up by the id tv_tip_a1a2, and likewise
   * tv_tip_b1b2 for the next field. Searching the layout for the field name will not find either.
   */
  @NonNull
  public final TextView tvTipA1a2;

  @NonNull
  public final TextView tvTipB1b2;

  /**
   * Stores each reference as given, without checks of its own. bind's null tests are the only
   * thing behind the NonNull promises.
   */
  private ActivityCentreScreenBtnSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar isbCentreScreenBtnBottomLightSpeed,
      @NonNull IndicatorSeekBar isbCentreScreenBtnTopLightSpeed,
      @NonNull LinearLayout llCentreScreenBtnBottomSpeed,
      @NonNull LinearLayout llCentreScreenBtnTopSpeed,
      @NonNull TextContentTextLL tctllCentreScreenBtnBottomControl,
      @NonNull TextContentTextLL tctllCentreScreenBtnTopControl,
      @NonNull TextSpinnerLL tsllCentreScreenBtnBottomType,
      @NonNull TextSpinnerLL tsllCentreScreenBtnTopType,
      @NonNull TextSpinnerLL tspllCentreScreenBtnBottomCctSpeed,
      @NonNull TextSpinnerLL tspllCentreScreenBtnTopCctSpeed,
      @NonNull TextView tvCentreScreenBtnBottomLightSpeed, @NonNull TextView tvCentreScreenBtnSave,
      @NonNull TextView tvCentreScreenBtnTopLightSpeed, @NonNull TextView tvTipA1a2,
      @NonNull TextView tvTipB1b2) {
    this.rootView = rootView;
    this.isbCentreScreenBtnBottomLightSpeed = isbCentreScreenBtnBottomLightSpeed;
    this.isbCentreScreenBtnTopLightSpeed = isbCentreScreenBtnTopLightSpeed;
    this.llCentreScreenBtnBottomSpeed = llCentreScreenBtnBottomSpeed;
    this.llCentreScreenBtnTopSpeed = llCentreScreenBtnTopSpeed;
    this.tctllCentreScreenBtnBottomControl = tctllCentreScreenBtnBottomControl;
    this.tctllCentreScreenBtnTopControl = tctllCentreScreenBtnTopControl;
    this.tsllCentreScreenBtnBottomType = tsllCentreScreenBtnBottomType;
    this.tsllCentreScreenBtnTopType = tsllCentreScreenBtnTopType;
    this.tspllCentreScreenBtnBottomCctSpeed = tspllCentreScreenBtnBottomCctSpeed;
    this.tspllCentreScreenBtnTopCctSpeed = tspllCentreScreenBtnTopCctSpeed;
    this.tvCentreScreenBtnBottomLightSpeed = tvCentreScreenBtnBottomLightSpeed;
    this.tvCentreScreenBtnSave = tvCentreScreenBtnSave;
    this.tvCentreScreenBtnTopLightSpeed = tvCentreScreenBtnTopLightSpeed;
    this.tvTipA1a2 = tvTipA1a2;
    this.tvTipB1b2 = tvTipB1b2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, already cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityCentreScreenBtnSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not resolved against any parent,
    // and the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCentreScreenBtnSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from the parent's type without adding it. The add happens below, and only when
    // asked for.
    View root = inflater.inflate(R.layout.activity_centre_screen_btn_settings, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException. The add runs before bind, so if bind then throws, the view has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains all fifteen ids. A root of another type passes
   * every lookup and then fails the cast with ClassCastException.
   */
  @NonNull
  public static ActivityCentreScreenBtnSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, so reaching the return
    // proves all views were found. The lookup order decides which id is reported. For example, if
    // both tvCentreScreenBtnSave and tv_tip_b1b2 are missing, only the save id is named.
    missingId: {
      id = R.id.isbCentreScreenBtnBottomLightSpeed;
      IndicatorSeekBar isbCentreScreenBtnBottomLightSpeed = ViewBindings.findChildViewById(rootView, id);
      if (isbCentreScreenBtnBottomLightSpeed == null) {
        break missingId;
      }

      id = R.id.isbCentreScreenBtnTopLightSpeed;
      IndicatorSeekBar isbCentreScreenBtnTopLightSpeed = ViewBindings.findChildViewById(rootView, id);
      if (isbCentreScreenBtnTopLightSpeed == null) {
        break missingId;
      }

      id = R.id.llCentreScreenBtnBottomSpeed;
      LinearLayout llCentreScreenBtnBottomSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llCentreScreenBtnBottomSpeed == null) {
        break missingId;
      }

      id = R.id.llCentreScreenBtnTopSpeed;
      LinearLayout llCentreScreenBtnTopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llCentreScreenBtnTopSpeed == null) {
        break missingId;
      }

      id = R.id.tctllCentreScreenBtnBottomControl;
      TextContentTextLL tctllCentreScreenBtnBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (tctllCentreScreenBtnBottomControl == null) {
        break missingId;
      }

      id = R.id.tctllCentreScreenBtnTopControl;
      TextContentTextLL tctllCentreScreenBtnTopControl = ViewBindings.findChildViewById(rootView, id);
      if (tctllCentreScreenBtnTopControl == null) {
        break missingId;
      }

      id = R.id.tsllCentreScreenBtnBottomType;
      TextSpinnerLL tsllCentreScreenBtnBottomType = ViewBindings.findChildViewById(rootView, id);
      if (tsllCentreScreenBtnBottomType == null) {
        break missingId;
      }

      id = R.id.tsllCentreScreenBtnTopType;
      TextSpinnerLL tsllCentreScreenBtnTopType = ViewBindings.findChildViewById(rootView, id);
      if (tsllCentreScreenBtnTopType == null) {
        break missingId;
      }

      id = R.id.tspllCentreScreenBtnBottomCctSpeed;
      TextSpinnerLL tspllCentreScreenBtnBottomCctSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tspllCentreScreenBtnBottomCctSpeed == null) {
        break missingId;
      }

      id = R.id.tspllCentreScreenBtnTopCctSpeed;
      TextSpinnerLL tspllCentreScreenBtnTopCctSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tspllCentreScreenBtnTopCctSpeed == null) {
        break missingId;
      }

      id = R.id.tvCentreScreenBtnBottomLightSpeed;
      TextView tvCentreScreenBtnBottomLightSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenBtnBottomLightSpeed == null) {
        break missingId;
      }

      id = R.id.tvCentreScreenBtnSave;
      TextView tvCentreScreenBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenBtnSave == null) {
        break missingId;
      }

      id = R.id.tvCentreScreenBtnTopLightSpeed;
      TextView tvCentreScreenBtnTopLightSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenBtnTopLightSpeed == null) {
        break missingId;
      }

      id = R.id.tv_tip_a1a2;
      TextView tvTipA1a2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipA1a2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_b1b2;
      TextView tvTipB1b2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipB1b2 == null) {
        break missingId;
      }

      // The cast is checked only here, after every lookup has succeeded.
      return new ActivityCentreScreenBtnSettingsBinding((LinearLayout) rootView,
          isbCentreScreenBtnBottomLightSpeed, isbCentreScreenBtnTopLightSpeed,
          llCentreScreenBtnBottomSpeed, llCentreScreenBtnTopSpeed,
          tctllCentreScreenBtnBottomControl, tctllCentreScreenBtnTopControl,
          tsllCentreScreenBtnBottomType, tsllCentreScreenBtnTopType,
          tspllCentreScreenBtnBottomCctSpeed, tspllCentreScreenBtnTopCctSpeed,
          tvCentreScreenBtnBottomLightSpeed, tvCentreScreenBtnSave, tvCentreScreenBtnTopLightSpeed,
          tvTipA1a2, tvTipB1b2);
    }
    // Turns the int id of the first missing view into its full package:id/name form, so the
    // message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked exception raised at binding time, so bind never returns a partly
    // filled holder or null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
