/*
 * Binds the activity_shelly_list layout. bind finds a RecyclerView, a SmartRefreshLayout and an
 * add TextView by id and builds the object only when all three exist. Both inflate overloads end
 * in bind.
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

public final class ActivityShellyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvShellyList;

  @NonNull
  public final SmartRefreshLayout srlShellyList;

  @NonNull
  public final TextView tvShellyListAdd;

  private ActivityShellyListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvShellyList, @NonNull SmartRefreshLayout srlShellyList,
      @NonNull TextView tvShellyListAdd) {
    this.rootView = rootView;
    this.rvShellyList = rvShellyList;
    this.srlShellyList = srlShellyList;
    this.tvShellyListAdd = tvShellyListAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShellyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShellyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout parameters for that parent without
    // attaching. addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_shelly_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShellyListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the code after the block knows which view was
    // absent.
    missingId: {
      id = R.id.rv_shelly_list;
      RecyclerView rvShellyList = ViewBindings.findChildViewById(rootView, id);
      if (rvShellyList == null) {
        break missingId;
      }

      id = R.id.srl_shelly_list;
      SmartRefreshLayout srlShellyList = ViewBindings.findChildViewById(rootView, id);
      if (srlShellyList == null) {
        break missingId;
      }

      id = R.id.tv_shelly_list_add;
      TextView tvShellyListAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvShellyListAdd == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast needs the root to be a
      // LinearLayout.
      return new ActivityShellyListBinding((LinearLayout) rootView, rvShellyList, srlShellyList,
          tvShellyListAdd);
    }
    // Converts the stored id, for example R.id.tv_shelly_list_add, to its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
