/*
 * Binds the fragment_group layout's views into one object. inflate builds the view tree and passes
 * its root to bind. bind looks up five descendants by id and returns a binding holding them and
 * the root, or throws if any is absent. Every field is set once in the private constructor, so all
 * references are non-null once bind returns.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGroupBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed LinearLayout because bind casts the root to that class before
   * constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueTabSelectLinearLayout btsllMainGroupTitle;

  @NonNull
  public final FrameLayout flMainGroup;

  @NonNull
  public final ImageView ivMainGroupManager;

  @NonNull
  public final SmartRefreshLayout srlGroupRefresh;

  @NonNull
  public final TextView tvFragmentBarTitle;

  private FragmentGroupBinding(@NonNull LinearLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllMainGroupTitle, @NonNull FrameLayout flMainGroup,
      @NonNull ImageView ivMainGroupManager, @NonNull SmartRefreshLayout srlGroupRefresh,
      @NonNull TextView tvFragmentBarTitle) {
    this.rootView = rootView;
    this.btsllMainGroupTitle = btsllMainGroupTitle;
    this.flMainGroup = flMainGroup;
    this.ivMainGroupManager = ivMainGroupManager;
    this.srlGroupRefresh = srlGroupRefresh;
    this.tvFragmentBarTitle = tvFragmentBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve the root's layout attributes against that
    // container, while false leaves attaching to the explicit addView below; with attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out of this labelled block leaves it
    // holding the first id, in field order, whose view was not found.
    missingId: {
      id = R.id.btsll_main_group_title;
      BlueTabSelectLinearLayout btsllMainGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (btsllMainGroupTitle == null) {
        break missingId;
      }

      id = R.id.fl_main_group;
      FrameLayout flMainGroup = ViewBindings.findChildViewById(rootView, id);
      if (flMainGroup == null) {
        break missingId;
      }

      id = R.id.iv_main_group_manager;
      ImageView ivMainGroupManager = ViewBindings.findChildViewById(rootView, id);
      if (ivMainGroupManager == null) {
        break missingId;
      }

      id = R.id.srl_group_refresh;
      SmartRefreshLayout srlGroupRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlGroupRefresh == null) {
        break missingId;
      }

      id = R.id.tv_fragment_bar_title;
      TextView tvFragmentBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBarTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentGroupBinding((LinearLayout) rootView, btsllMainGroupTitle, flMainGroup,
          ivMainGroupManager, srlGroupRefresh, tvFragmentBarTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing title
    // tab layout is reported by the btsll_main_group_title name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
