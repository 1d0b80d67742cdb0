/*
 * Holds typed references to the views of the activity_push_auto_recognize layout, namely a tab
 * selector, a RelativeLayout and a RecyclerView, with the LinearLayout root exposed through
 * getRoot and main. Both inflate overloads pass their root into bind, which looks up each required
 * id beneath it and throws an exception naming the first one that is missing.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;

public final class ActivityPushAutoRecognizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueTabSelectLinearLayout btsllTabSelector;

  /**
   * The same LinearLayout object as rootView, assigned from the one cast in bind.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlAutoRecognize;

  @NonNull
  public final RecyclerView rvPushList;

  private ActivityPushAutoRecognizeBinding(@NonNull LinearLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllTabSelector, @NonNull LinearLayout main,
      @NonNull RelativeLayout rlAutoRecognize, @NonNull RecyclerView rvPushList) {
    this.rootView = rootView;
    this.btsllTabSelector = btsllTabSelector;
    this.main = main;
    this.rlAutoRecognize = rlAutoRecognize;
    this.rvPushList = rvPushList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushAutoRecognizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushAutoRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view and makes it return the layout's own root
    // for bind. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_push_auto_recognize, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushAutoRecognizeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order tab selector, RelativeLayout, RecyclerView. id is overwritten
      // before each one, so a break leaves it holding the first id not found.
      id = R.id.btsll_tab_selector;
      BlueTabSelectLinearLayout btsllTabSelector = ViewBindings.findChildViewById(rootView, id);
      if (btsllTabSelector == null) {
        break missingId;
      }

      // The root is taken by cast because the lookup searches only beneath it. The cast throws
      // ClassCastException if the root is not a LinearLayout, and it runs after the tab selector
      // lookup but before the other two.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rl_auto_recognize;
      RelativeLayout rlAutoRecognize = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoRecognize == null) {
        break missingId;
      }

      id = R.id.rv_push_list;
      RecyclerView rvPushList = ViewBindings.findChildViewById(rootView, id);
      if (rvPushList == null) {
        break missingId;
      }

      return new ActivityPushAutoRecognizeBinding((LinearLayout) rootView, btsllTabSelector, main,
          rlAutoRecognize, rvPushList);
    }
    // The message is the fixed prefix followed by the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
