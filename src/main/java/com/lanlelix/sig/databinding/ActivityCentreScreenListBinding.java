/*
 * Binds the centre-screen list layout: a RecyclerView, a SmartRefreshLayout and an add TextView
 * under a LinearLayout root. Either inflate produces the tree and calls bind. bind resolves each
 * view by id and returns an immutable holder, or throws with the name of the first missing id.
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

public final class ActivityCentreScreenListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCentreScreenList;

  /**
   * The refresh layout and the list are separate references, each found by id from the root.
   * Whichever way they are nested in the layout, callers can reach either one directly.
   */
  @NonNull
  public final SmartRefreshLayout srlCentreScreenList;

  @NonNull
  public final TextView tvCentreScreenListAdd;

  /**
   * The constructor is reachable only from bind, which passes it views that have already been
   * null-checked.
   */
  private ActivityCentreScreenListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCentreScreenList,
      @NonNull SmartRefreshLayout srlCentreScreenList, @NonNull TextView tvCentreScreenListAdd) {
    this.rootView = rootView;
    this.rvCentreScreenList = rvCentreScreenList;
    this.srlCentreScreenList = srlCentreScreenList;
    this.tvCentreScreenListAdd = tvCentreScreenListAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCentreScreenListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned tree is detached and the root's layout_ attributes are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCentreScreenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_centre_screen_list, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException. The view
    // is added before bind runs, so a bind failure leaves it already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCentreScreenListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Leaving the block early means some lookup returned null. id still holds that view's id for
    // the message below.
    missingId: {
      id = R.id.rv_centre_screen_list;
      RecyclerView rvCentreScreenList = ViewBindings.findChildViewById(rootView, id);
      if (rvCentreScreenList == null) {
        break missingId;
      }

      id = R.id.srl_centre_screen_list;
      SmartRefreshLayout srlCentreScreenList = ViewBindings.findChildViewById(rootView, id);
      if (srlCentreScreenList == null) {
        break missingId;
      }

      id = R.id.tv_centre_screen_list_add;
      TextView tvCentreScreenListAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenListAdd == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even though every child lookup
      // succeeded.
      return new ActivityCentreScreenListBinding((LinearLayout) rootView, rvCentreScreenList,
          srlCentreScreenList, tvCentreScreenListAdd);
    }
    // Converts the int id to its package:id/name form, so the error names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
