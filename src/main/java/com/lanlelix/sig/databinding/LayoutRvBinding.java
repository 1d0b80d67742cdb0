/*
 * Binds a layout whose LinearLayout root holds a RecyclerView, rvActivity, and a TextView, tvRvOk.
 * inflate builds the layout and passes the root to bind. bind looks up both views in that order
 * and either returns a binding holding both or throws for the first one missing.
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

public final class LayoutRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final TextView tvRvOk;

  private LayoutRvBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvActivity,
      @NonNull TextView tvRvOk) {
    this.rootView = rootView;
    this.rvActivity = rvActivity;
    this.tvRvOk = tvRvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is looked up first. If both views are missing, the exception names rv_activity,
      // because the first failure ends the lookups.
      id = R.id.rv_activity;
      RecyclerView rvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.tv_rv_ok;
      TextView tvRvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvRvOk == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires a LinearLayout root.
      return new LayoutRvBinding((LinearLayout) rootView, rvActivity, tvRvOk);
    }
    // id holds whichever lookup failed, and it is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
