/*
 * Wraps the inflated activity_automation_strategy_output_detail layout and exposes its nine named
 * child views as final fields, with the root LinearLayout reachable through getRoot. Callers start
 * from one of the two inflate methods, or from bind with a view that is already inflated; both
 * inflate paths funnel into bind. bind resolves each child by id in a fixed sequence. The first
 * child not found ends the sequence and becomes a NullPointerException naming that id. Only after
 * all nine are found does the private constructor run, so no instance ever holds a null field.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.TextContentTextLL;

public final class ActivityAutomationStrategyOutputDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAutomationOutputEmail;

  @NonNull
  public final FrameLayout flAutomationOutputLightSetting;

  @NonNull
  public final LinearLayout llAutomationOutputEmail;

  @NonNull
  public final LinearLayout llAutomationOutputLightSetting;

  @NonNull
  public final TextContentTextLL tctllAutomationOutputIdentifyNum;

  @NonNull
  public final TextContentTextLL tctllAutomationOutputLightControl;

  @NonNull
  public final TextContentTextLL tctllAutomationOutputScene;

  @NonNull
  public final TextContentTextLL tctllAutomationOutputType;

  @NonNull
  public final TextView tvAutomationOutputSave;

  /**
   * Takes the root plus the nine children in the order bind found them; being private, it can only
   * run once bind has checked every argument.
   */
  private ActivityAutomationStrategyOutputDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAutomationOutputEmail,
      @NonNull FrameLayout flAutomationOutputLightSetting,
      @NonNull LinearLayout llAutomationOutputEmail,
      @NonNull LinearLayout llAutomationOutputLightSetting,
      @NonNull TextContentTextLL tctllAutomationOutputIdentifyNum,
      @NonNull TextContentTextLL tctllAutomationOutputLightControl,
      @NonNull TextContentTextLL tctllAutomationOutputScene,
      @NonNull TextContentTextLL tctllAutomationOutputType, @NonNull TextView tvAutomationOutputSave) {
    this.rootView = rootView;
    this.etAutomationOutputEmail = etAutomationOutputEmail;
    this.flAutomationOutputLightSetting = flAutomationOutputLightSetting;
    this.llAutomationOutputEmail = llAutomationOutputEmail;
    this.llAutomationOutputLightSetting = llAutomationOutputLightSetting;
    this.tctllAutomationOutputIdentifyNum = tctllAutomationOutputIdentifyNum;
    this.tctllAutomationOutputLightControl = tctllAutomationOutputLightControl;
    this.tctllAutomationOutputScene = tctllAutomationOutputScene;
    this.tctllAutomationOutputType = tctllAutomationOutputType;
    this.tvAutomationOutputSave = tvAutomationOutputSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutomationStrategyOutputDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root's layout_
    // attributes get no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutomationStrategyOutputDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here because with true the inflater would return parent,
    // and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_automation_strategy_output_detail, parent, false);
    if (attachToParent) {
      // Adding happens after inflation, so a true attachToParent with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutomationStrategyOutputDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id" for the error message.
    int id;
    missingId: {
      // Order only decides the error: checks stop at the first absent id. For example, with both
      // the email EditText and the save TextView missing, the message names
      // et_automation_output_email.
      id = R.id.et_automation_output_email;
      // findChildViewById searches the root's descendants and returns null rather than throwing
      // when nothing matches. The type comes from the assignment, so a view of another class under
      // this id fails with ClassCastException.
      EditText etAutomationOutputEmail = ViewBindings.findChildViewById(rootView, id);
      if (etAutomationOutputEmail == null) {
        break missingId;
      }

      id = R.id.fl_automation_output_light_setting;
      FrameLayout flAutomationOutputLightSetting = ViewBindings.findChildViewById(rootView, id);
      if (flAutomationOutputLightSetting == null) {
        break missingId;
      }

      id = R.id.ll_automation_output_email;
      LinearLayout llAutomationOutputEmail = ViewBindings.findChildViewById(rootView, id);
      if (llAutomationOutputEmail == null) {
        break missingId;
      }

      id = R.id.ll_automation_output_light_setting;
      LinearLayout llAutomationOutputLightSetting = ViewBindings.findChildViewById(rootView, id);
      if (llAutomationOutputLightSetting == null) {
        break missingId;
      }

      id = R.id.tctll_automation_output_identify_num;
      TextContentTextLL tctllAutomationOutputIdentifyNum = ViewBindings.findChildViewById(rootView, id);
      if (tctllAutomationOutputIdentifyNum == null) {
        break missingId;
      }

      id = R.id.tctll_automation_output_light_control;
      TextContentTextLL tctllAutomationOutputLightControl = ViewBindings.findChildViewById(rootView, id);
      if (tctllAutomationOutputLightControl == null) {
        break missingId;
      }

      id = R.id.tctll_automation_output_scene;
      TextContentTextLL tctllAutomationOutputScene = ViewBindings.findChildViewById(rootView, id);
      if (tctllAutomationOutputScene == null) {
        break missingId;
      }

      id = R.id.tctll_automation_output_type;
      TextContentTextLL tctllAutomationOutputType = ViewBindings.findChildViewById(rootView, id);
      if (tctllAutomationOutputType == null) {
        break missingId;
      }

      id = R.id.tv_automation_output_save;
      TextView tvAutomationOutputSave = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomationOutputSave == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast still assumes the root is a
      // LinearLayout.
      return new ActivityAutomationStrategyOutputDetailBinding((LinearLayout) rootView,
          etAutomationOutputEmail, flAutomationOutputLightSetting, llAutomationOutputEmail,
          llAutomationOutputLightSetting, tctllAutomationOutputIdentifyNum,
          tctllAutomationOutputLightControl, tctllAutomationOutputScene, tctllAutomationOutputType,
          tvAutomationOutputSave);
    }
    // Yields a name such as "com.lanlelix.sig:id/tv_automation_output_save".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a mismatch between layout and binding surfaces when bind runs, not on
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
