/*
 * Holds typed references to the activity_gateway2_automation_list layout: a LinearLayout root, a
 * RecyclerView, a SmartRefreshLayout and a TextView. inflate builds the tree and optionally
 * attaches it. bind then checks the three ids in order and either returns a fully filled binding
 * or throws, naming the first missing id.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGateway2AutomationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGateway2AutomationList;

  @NonNull
  public final SmartRefreshLayout srlGateway2AutomationList;

  @NonNull
  public final TextView tvGateway2AutomationAdd;

  private ActivityGateway2AutomationListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGateway2AutomationList,
      @NonNull SmartRefreshLayout srlGateway2AutomationList,
      @NonNull TextView tvGateway2AutomationAdd) {
    this.rootView = rootView;
    this.rvGateway2AutomationList = rvGateway2AutomationList;
    this.srlGateway2AutomationList = srlGateway2AutomationList;
    this.tvGateway2AutomationAdd = tvGateway2AutomationAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGateway2AutomationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGateway2AutomationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root for bind. When attachToParent is
    // true, the caller must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_gateway2_automation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGateway2AutomationListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is set before each lookup so that, after a break, it names the view that failed. If the
    // list and the add button are both missing, only rv_gateway2_automation_list is reported.
    missingId: {
      id = R.id.rv_gateway2_automation_list;
      RecyclerView rvGateway2AutomationList = ViewBindings.findChildViewById(rootView, id);
      if (rvGateway2AutomationList == null) {
        break missingId;
      }

      id = R.id.srl_gateway2_automation_list;
      SmartRefreshLayout srlGateway2AutomationList = ViewBindings.findChildViewById(rootView, id);
      if (srlGateway2AutomationList == null) {
        break missingId;
      }

      id = R.id.tv_gateway2_automation_add;
      TextView tvGateway2AutomationAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway2AutomationAdd == null) {
        break missingId;
      }

      return new ActivityGateway2AutomationListBinding((LinearLayout) rootView,
          rvGateway2AutomationList, srlGateway2AutomationList, tvGateway2AutomationAdd);
    }
    // The id's full resource name goes into the message, so it shows the entry name rather than
    // the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
