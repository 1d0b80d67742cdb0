/*
 * Holds the single TextView of the layout_shelly_update layout under a LinearLayout root. inflate
 * creates the view tree and hands it to bind, which looks the child up by id and either builds the
 * binding or throws naming the missing id.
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

public final class LayoutShellyUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShellyUpdate;

  private LayoutShellyUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShellyUpdate) {
    this.rootView = rootView;
    this.tvShellyUpdate = tvShellyUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShellyUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShellyUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, not the parent. When requested,
    // addView attaches it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_shelly_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShellyUpdateBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the child view that was not found.
    int id;
    missingId: {
      id = R.id.tv_shelly_update;
      TextView tvShellyUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvShellyUpdate == null) {
        break missingId;
      }

      return new LayoutShellyUpdateBinding((LinearLayout) rootView, tvShellyUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree lacking the child gives a message ending in the id's full resource name,
    // in package:id/tv_shelly_update form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
