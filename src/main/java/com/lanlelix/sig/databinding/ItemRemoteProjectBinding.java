/*
 * Wraps one item_remote_project row: a LinearLayout root with one project name text view. inflate
 * creates the row, and bind checks that the text view exists before returning a binding whose
 * llRemoteItem and getRoot are the same root object.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ItemRemoteProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRemoteItem;

  @NonNull
  public final TextView tvRemoteProjectName;

  private ItemRemoteProjectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRemoteItem, @NonNull TextView tvRemoteProjectName) {
    this.rootView = rootView;
    this.llRemoteItem = llRemoteItem;
    this.tvRemoteProjectName = tvRemoteProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoteProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoteProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The manual add below runs only when
    // attachToParent is true, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_remote_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoteProjectBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    missingId: {
      // The root is cast, not searched for, so only the one text view lookup can fail.
      LinearLayout llRemoteItem = (LinearLayout) rootView;

      id = R.id.tv_remote_project_name;
      TextView tvRemoteProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteProjectName == null) {
        break missingId;
      }

      // The same root object fills both the rootView and llRemoteItem slots.
      return new ItemRemoteProjectBinding((LinearLayout) rootView, llRemoteItem, tvRemoteProjectName);
    }
    // With a single lookup, any failure reaching here always reports tv_remote_project_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
