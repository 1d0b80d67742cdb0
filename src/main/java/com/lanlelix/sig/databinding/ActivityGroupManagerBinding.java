/*
 * Binds the views of the group manager layout, a RecyclerView and two TextViews under a
 * LinearLayoutManager-free LinearLayout root. inflate builds the layout and hands its root to
 * bind, which looks up each child by id and builds the object only when all three are found;
 * otherwise it throws, naming the first id that was absent. Callers keep the returned object,
 * reach the views through its fields and use getRoot as the content view.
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

/**
 * Holds the views of activity_group_manager. bind either fills every field or throws, so no
 * field is ever null.
 */
public final class ActivityGroupManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroupManager;

  @NonNull
  public final TextView tvGroupManagerAdd;

  @NonNull
  public final TextView tvGroupManagerAddEmergency;

  private ActivityGroupManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGroupManager, @NonNull TextView tvGroupManagerAdd,
      @NonNull TextView tvGroupManagerAddEmergency) {
    this.rootView = rootView;
    this.rvGroupManager = rvGroupManager;
    this.tvGroupManagerAdd = tvGroupManagerAdd;
    this.tvGroupManagerAddEmergency = tvGroupManagerAddEmergency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root still gets layout params from parent; it is
    // added by hand below only when asked, and bind runs on it either way.
    View root = inflater.inflate(R.layout.activity_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding that view's id;
    // the code after the block is reached only this way.
    missingId: {
      id = R.id.rv_group_manager;
      RecyclerView rvGroupManager = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupManager == null) {
        break missingId;
      }

      id = R.id.tv_group_manager_add;
      TextView tvGroupManagerAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupManagerAdd == null) {
        break missingId;
      }

      id = R.id.tv_group_manager_add_emergency;
      TextView tvGroupManagerAddEmergency = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupManagerAddEmergency == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type fails here
      // with a ClassCastException, not the missing-view message.
      return new ActivityGroupManagerBinding((LinearLayout) rootView, rvGroupManager,
          tvGroupManagerAdd, tvGroupManagerAddEmergency);
    }
    // getResourceName gives a name of the form package:id/entry, such as one ending in
    // id/tv_group_manager_add, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
