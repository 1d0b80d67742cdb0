/*
 * Binds the item_centre_screen_launcher layout, a FrameLayout root that holds a RecyclerView. The
 * root is exposed both by getRoot and as flLauncherPages, the same object. Only the RecyclerView
 * is looked up by id, so bind has a single failure path.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ItemCentreScreenLauncherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLauncherPages;

  @NonNull
  public final RecyclerView rvLauncherItem;

  private ItemCentreScreenLauncherBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLauncherPages, @NonNull RecyclerView rvLauncherItem) {
    this.rootView = rootView;
    this.flLauncherPages = flLauncherPages;
    this.rvLauncherItem = rvLauncherItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCentreScreenLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCentreScreenLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_centre_screen_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCentreScreenLauncherBinding bind(@NonNull View rootView) {
    // Taken by cast because findChildViewById searches only below the root; a root of another
    // class throws ClassCastException before any lookup.
    FrameLayout flLauncherPages = (FrameLayout) rootView;

    int id;
    missingId: {
      // This is the only checked id, so a missing RecyclerView gives the message naming
      // rv_launcher_item.
      id = R.id.rv_launcher_item;
      RecyclerView rvLauncherItem = ViewBindings.findChildViewById(rootView, id);
      if (rvLauncherItem == null) {
        break missingId;
      }

      // rootView and flLauncherPages receive the same view, so the two fields are equal.
      return new ItemCentreScreenLauncherBinding((FrameLayout) rootView, flLauncherPages,
          rvLauncherItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
