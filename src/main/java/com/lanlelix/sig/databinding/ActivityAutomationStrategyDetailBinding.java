/*
 * Binds the views of the activity_automation_strategy_detail layout to typed fields, with a
 * LinearLayout as root. inflate inflates that layout and passes the root to bind. bind searches
 * the root's descendants for ten ids in order and throws a NullPointerException naming the first
 * one missing; otherwise it builds the binding through the private constructor. The root is stored
 * twice, as rootView and as the public field main, and no field changes after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;
import com.lanlelix.sig.widget.InfoTextLL;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSwitchLL;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAutomationStrategyDetailBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it, and main refers to the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueTabSelectLinearLayout btsllAutomationStrategyLogic;

  @NonNull
  public final InfoTextLL itllAutomationStrategyType;

  @NonNull
  public final ImageView ivAutomationStrategyGroupAdd;

  @NonNull
  public final ImageView ivAutomationStrategyOutputAdd;

  /**
   * Not looked up by id: bind fills it by casting rootView, so it needs no id and is never null
   * when a binding exists.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvAutomationStrategyGroup;

  @NonNull
  public final RecyclerView rvAutomationStrategyOutput;

  /**
   * SmartRefreshLayout comes from the scwang refresh library; like the other views it is only held
   * here, and this class sets no listener on it.
   */
  @NonNull
  public final SmartRefreshLayout srlGateway2AutomationDetail;

  @NonNull
  public final TextContentTextLL tctllAutomationTaskName;

  @NonNull
  public final TextSwitchLL tsllAutomationActive;

  @NonNull
  public final TextView tvAutomationStrategySave;

  /**
   * Private; only bind calls it, after every lookup has succeeded, and it stores the arguments
   * without checks.
   */
  private ActivityAutomationStrategyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllAutomationStrategyLogic,
      @NonNull InfoTextLL itllAutomationStrategyType,
      @NonNull ImageView ivAutomationStrategyGroupAdd,
      @NonNull ImageView ivAutomationStrategyOutputAdd, @NonNull LinearLayout main,
      @NonNull RecyclerView rvAutomationStrategyGroup,
      @NonNull RecyclerView rvAutomationStrategyOutput,
      @NonNull SmartRefreshLayout srlGateway2AutomationDetail,
      @NonNull TextContentTextLL tctllAutomationTaskName, @NonNull TextSwitchLL tsllAutomationActive,
      @NonNull TextView tvAutomationStrategySave) {
    this.rootView = rootView;
    this.btsllAutomationStrategyLogic = btsllAutomationStrategyLogic;
    this.itllAutomationStrategyType = itllAutomationStrategyType;
    this.ivAutomationStrategyGroupAdd = ivAutomationStrategyGroupAdd;
    this.ivAutomationStrategyOutputAdd = ivAutomationStrategyOutputAdd;
    this.main = main;
    this.rvAutomationStrategyGroup = rvAutomationStrategyGroup;
    this.rvAutomationStrategyOutput = rvAutomationStrategyOutput;
    this.srlGateway2AutomationDetail = srlGateway2AutomationDetail;
    this.tctllAutomationTaskName = tctllAutomationTaskName;
    this.tsllAutomationActive = tsllAutomationActive;
    this.tvAutomationStrategySave = tvAutomationStrategySave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, leaving the inflated tree detached for the caller to
   * place.
   */
  @NonNull
  public static ActivityAutomationStrategyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true the root is added by hand, which
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityAutomationStrategyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_automation_strategy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches beneath rootView only, which is why main is taken from rootView
   * directly rather than by id.
   */
  @NonNull
  public static ActivityAutomationStrategyDetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btsll_automation_strategy_logic;
      BlueTabSelectLinearLayout btsllAutomationStrategyLogic = ViewBindings.findChildViewById(rootView, id);
      if (btsllAutomationStrategyLogic == null) {
        break missingId;
      }

      id = R.id.itll_automation_strategy_type;
      InfoTextLL itllAutomationStrategyType = ViewBindings.findChildViewById(rootView, id);
      if (itllAutomationStrategyType == null) {
        break missingId;
      }

      id = R.id.iv_automation_strategy_group_add;
      ImageView ivAutomationStrategyGroupAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAutomationStrategyGroupAdd == null) {
        break missingId;
      }

      id = R.id.iv_automation_strategy_output_add;
      ImageView ivAutomationStrategyOutputAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAutomationStrategyOutputAdd == null) {
        break missingId;
      }

      // No lookup and no null check here; id keeps its previous value, which goes unused because
      // no break follows. A root that is not a LinearLayout throws ClassCastException at this
      // point, after four lookups have run.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_automation_strategy_group;
      RecyclerView rvAutomationStrategyGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvAutomationStrategyGroup == null) {
        break missingId;
      }

      id = R.id.rv_automation_strategy_output;
      RecyclerView rvAutomationStrategyOutput = ViewBindings.findChildViewById(rootView, id);
      if (rvAutomationStrategyOutput == null) {
        break missingId;
      }

      id = R.id.srl_gateway2_automation_detail;
      SmartRefreshLayout srlGateway2AutomationDetail = ViewBindings.findChildViewById(rootView, id);
      if (srlGateway2AutomationDetail == null) {
        break missingId;
      }

      id = R.id.tctll_automation_task_name;
      TextContentTextLL tctllAutomationTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tctllAutomationTaskName == null) {
        break missingId;
      }

      id = R.id.tsll_automation_active;
      TextSwitchLL tsllAutomationActive = ViewBindings.findChildViewById(rootView, id);
      if (tsllAutomationActive == null) {
        break missingId;
      }

      id = R.id.tv_automation_strategy_save;
      TextView tvAutomationStrategySave = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomationStrategySave == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root cast repeats the one made for
      // main, so it cannot fail here.
      return new ActivityAutomationStrategyDetailBinding((LinearLayout) rootView,
          btsllAutomationStrategyLogic, itllAutomationStrategyType, ivAutomationStrategyGroupAdd,
          ivAutomationStrategyOutputAdd, main, rvAutomationStrategyGroup, rvAutomationStrategyOutput,
          srlGateway2AutomationDetail, tctllAutomationTaskName, tsllAutomationActive,
          tvAutomationStrategySave);
    }
    // For example, a layout without the save view reports
    // "com.lanlelix.sig:id/tv_automation_strategy_save".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so id is one of the ten searched ids, and the message ends with its
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
