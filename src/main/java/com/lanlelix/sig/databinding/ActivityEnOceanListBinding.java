/*
 * Binds R.layout.activity_en_ocean_list, a LinearLayout root with one RecyclerView and one
 * TextView, both required. The inflate methods delegate to bind. bind finds the two children by
 * ID, in that order, and throws a NullPointerException naming the first one that is absent.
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

public final class ActivityEnOceanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEnOceanListBind;

  @NonNull
  public final TextView tvEnOceanListBind;

  private ActivityEnOceanListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEnOceanListBind, @NonNull TextView tvEnOceanListBind) {
    this.rootView = rootView;
    this.rvEnOceanListBind = rvEnOceanListBind;
    this.tvEnOceanListBind = tvEnOceanListBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnOceanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnOceanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then calls addView only when asked. With attachToParent true, a
    // null parent causes a NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.activity_en_ocean_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnOceanListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.rv_en_ocean_list_bind;
      RecyclerView rvEnOceanListBind = ViewBindings.findChildViewById(rootView, id);
      if (rvEnOceanListBind == null) {
        break missingId;
      }

      // Reached only if the list was found. If both children are missing, the message names
      // rv_en_ocean_list_bind, not this one.
      id = R.id.tv_en_ocean_list_bind;
      TextView tvEnOceanListBind = ViewBindings.findChildViewById(rootView, id);
      if (tvEnOceanListBind == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root class, even when
      // both children were found.
      return new ActivityEnOceanListBinding((LinearLayout) rootView, rvEnOceanListBind,
          tvEnOceanListBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
