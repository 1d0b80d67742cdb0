/*
 * Binds the views of the activity_automation_strategy_group_detail layout into one object, so
 * callers reach them through typed fields instead of repeated lookups. Both inflate overloads end
 * in bind. bind finds each required child by id in a fixed order and hands them all to the private
 * constructor. A missing child stops the lookups, and bind throws instead of returning a partly
 * filled object. The root LinearLayout is held twice: as the private rootView returned by getRoot,
 * and as the public main field.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;
import com.lanlelix.sig.widget.InfoTextLL;

public final class ActivityAutomationStrategyGroupDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueTabSelectLinearLayout btsllAutomationStrategyGroupLogic;

  @NonNull
  public final InfoTextLL itllItllAutomationStrategyGroupType;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvAutomationStrategyGroupItem;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has
   * succeeded; the final fields never change afterwards.
   */
  private ActivityAutomationStrategyGroupDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllAutomationStrategyGroupLogic,
      @NonNull InfoTextLL itllItllAutomationStrategyGroupType, @NonNull LinearLayout main,
      @NonNull RecyclerView rvAutomationStrategyGroupItem) {
    this.rootView = rootView;
    this.btsllAutomationStrategyGroupLogic = btsllAutomationStrategyGroupLogic;
    this.itllItllAutomationStrategyGroupType = itllItllAutomationStrategyGroupType;
    this.main = main;
    this.rvAutomationStrategyGroupItem = rvAutomationStrategyGroupItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutomationStrategyGroupDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutomationStrategyGroupDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build the root's layout
    // params from the parent without adding it, and makes inflate return the new root rather than
    // parent. The adding happens below instead, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_automation_strategy_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutomationStrategyGroupDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id" for the error message.
    int id;
    missingId: {
      id = R.id.btsll_automation_strategy_group_logic;
      // Lookups run in this order, so if this view and a later one are both absent, the message
      // names this one.
      BlueTabSelectLinearLayout btsllAutomationStrategyGroupLogic = ViewBindings.findChildViewById(rootView, id);
      if (btsllAutomationStrategyGroupLogic == null) {
        break missingId;
      }

      id = R.id.itll_itll_automation_strategy_group_type;
      InfoTextLL itllItllAutomationStrategyGroupType = ViewBindings.findChildViewById(rootView, id);
      if (itllItllAutomationStrategyGroupType == null) {
        break missingId;
      }

      // No lookup for main: it is the root itself, and the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_automation_strategy_group_item;
      RecyclerView rvAutomationStrategyGroupItem = ViewBindings.findChildViewById(rootView, id);
      if (rvAutomationStrategyGroupItem == null) {
        break missingId;
      }

      return new ActivityAutomationStrategyGroupDetailBinding((LinearLayout) rootView,
          btsllAutomationStrategyGroupLogic, itllItllAutomationStrategyGroupType, main,
          rvAutomationStrategyGroupItem);
    }
    // This is the full resource name, e.g.
    // "com.lanlelix.sig:id/rv_automation_strategy_group_item".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
