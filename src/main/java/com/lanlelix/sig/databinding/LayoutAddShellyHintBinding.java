/*
 * Wraps the layout_add_shelly_hint layout, whose LinearLayout root has no bound children, so the
 * holder carries only the root.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlelix.sig.R;

public final class LayoutAddShellyHintBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  private LayoutAddShellyHintBinding(@NonNull LinearLayout rootView) {

    this.rootView = rootView;

  }



  @Override

  @NonNull

  public LinearLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static LayoutAddShellyHintBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  @NonNull

  public static LayoutAddShellyHintBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    View root = inflater.inflate(R.layout.layout_add_shelly_hint, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    // bind receives the new root whether or not it was attached.
    return bind(root);

  }



  @NonNull

  public static LayoutAddShellyHintBinding bind(@NonNull View rootView) {

    // With no child lookups, only two things can fail here: a null argument, reported by this
    // check, and a root that is not a LinearLayout, which fails the cast below with
    // ClassCastException.
    if (rootView == null) {

      throw new NullPointerException("rootView");

    }



    return new LayoutAddShellyHintBinding((LinearLayout) rootView);

  }

}
