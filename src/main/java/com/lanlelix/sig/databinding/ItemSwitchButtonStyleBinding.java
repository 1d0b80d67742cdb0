/*
 * Inflates or wraps the item_switch_button_style layout and exposes its LinearLayout root and one
 * ImageView as final fields, so callers avoid repeated view lookups. Both inflate overloads lead
 * into bind, which finds the child and then either builds the holder or throws.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ItemSwitchButtonStyleBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivSwitchButtonStyle;

  private ItemSwitchButtonStyleBinding(@NonNull LinearLayout rootView,

                              @NonNull ImageView ivSwitchButtonStyle) {

    this.rootView = rootView;

    this.ivSwitchButtonStyle = ivSwitchButtonStyle;

  }



  @Override

  @NonNull

  public LinearLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static ItemSwitchButtonStyleBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  @NonNull

  public static ItemSwitchButtonStyleBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done below by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_switch_button_style, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static ItemSwitchButtonStyleBinding bind(@NonNull View rootView) {

    int id;

    missingId: {

      id = R.id.iv_switch_button_style;

      ImageView ivSwitchButtonStyle = ViewBindings.findChildViewById(rootView, id);

      // A null result jumps out of the labeled block and skips the return, so the exception below
      // reports this id.
      if (ivSwitchButtonStyle == null) {

        break missingId;

      }



      return new ItemSwitchButtonStyleBinding((LinearLayout) rootView, ivSwitchButtonStyle);

    }

    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
