/*
 * Binds the main right drawer layout: its LinearLayout root and one RecyclerView child. inflate
 * builds the layout and passes the root to bind. bind looks up the RecyclerView and throws if it
 * is absent.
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

public final class LayoutMainRightDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMainRightDrawer;

  @NonNull
  public final RecyclerView rvMainRightLightList;

  private LayoutMainRightDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainRightDrawer, @NonNull RecyclerView rvMainRightLightList) {
    this.rootView = rootView;
    this.llMainRightDrawer = llMainRightDrawer;
    this.rvMainRightLightList = rvMainRightLightList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainRightDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainRightDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching, when asked for, is done
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_right_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainRightDrawerBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a LinearLayout throws
    // ClassCastException even if the RecyclerView exists.
    LinearLayout llMainRightDrawer = (LinearLayout) rootView;

    int id = R.id.rv_main_right_light_list;
    RecyclerView rvMainRightLightList = ViewBindings.findChildViewById(rootView, id);
    if (rvMainRightLightList == null) {
      // With a single lookup, the id is resolved to its resource name inline, so no labelled block
      // is needed.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new LayoutMainRightDrawerBinding((LinearLayout) rootView, llMainRightDrawer,
        rvMainRightLightList);
  }
}
