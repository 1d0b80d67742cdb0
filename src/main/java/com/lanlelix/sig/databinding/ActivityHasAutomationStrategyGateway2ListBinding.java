/*
 * Binds the views of the gateway list layout: a RecyclerView and a SmartRefreshLayout under a
 * LinearLayout root. inflate creates the layout and passes its root to bind, which finds both
 * children by id and returns the binding only when both exist; a missing one ends in a
 * NullPointerException naming its id. The fields are final, so a binding stays tied to the views
 * it was built with.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_has_automation_strategy_gateway2_list. bind either fills every field
 * or throws, so no field is ever null.
 */
public final class ActivityHasAutomationStrategyGateway2ListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGateway2;

  @NonNull
  public final SmartRefreshLayout srlGateway2;

  private ActivityHasAutomationStrategyGateway2ListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGateway2, @NonNull SmartRefreshLayout srlGateway2) {
    this.rootView = rootView;
    this.rvGateway2 = rvGateway2;
    this.srlGateway2 = srlGateway2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHasAutomationStrategyGateway2ListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHasAutomationStrategyGateway2ListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to parent only after
    // inflation, when asked.
    View root = inflater.inflate(R.layout.activity_has_automation_strategy_gateway2_list, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHasAutomationStrategyGateway2ListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // On a failed lookup the break leaves id set to the view that was not found, so the message
    // names rv_gateway2 or srl_gateway2 as the case may be.
    missingId: {
      id = R.id.rv_gateway2;
      RecyclerView rvGateway2 = ViewBindings.findChildViewById(rootView, id);
      if (rvGateway2 == null) {
        break missingId;
      }

      id = R.id.srl_gateway2;
      SmartRefreshLayout srlGateway2 = ViewBindings.findChildViewById(rootView, id);
      if (srlGateway2 == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityHasAutomationStrategyGateway2ListBinding((LinearLayout) rootView,
          rvGateway2, srlGateway2);
    }
    // Only a break from the block above reaches this line, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
