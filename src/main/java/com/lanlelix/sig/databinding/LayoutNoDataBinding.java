/*
 * Binds the no-data layout, a LinearLayout root holding one TextView, tvShellyUpdate. inflate
 * inflates the layout and passes the root to bind, which throws NullPointerException naming the
 * resource if that TextView is missing.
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

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShellyUpdate;

  private LayoutNoDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvShellyUpdate) {
    this.rootView = rootView;
    this.tvShellyUpdate = tvShellyUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root for the cast in bind. Attaching, when
    // asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    int id;
    // The throw after this block is reached only by the break, so a found TextView always ends in
    // the return.
    missingId: {
      id = R.id.tv_shelly_update;
      TextView tvShellyUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvShellyUpdate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutNoDataBinding((LinearLayout) rootView, tvShellyUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
