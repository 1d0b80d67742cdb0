/*
 * Binds the screen saver layout: a LinearLayout root and an ImageView, ivCentreScreenSaverLogo,
 * inside it. inflate builds the layout and passes the root to bind. bind looks up the ImageView
 * and uses the root itself as llCentreScreenSaverIvLl, throwing only when the ImageView is
 * missing.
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

public final class LayoutScreenSaverLlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCentreScreenSaverLogo;

  /**
   * bind fills this with the root view, so it aliases rootView and the value getRoot() returns.
   */
  @NonNull
  public final LinearLayout llCentreScreenSaverIvLl;

  private LayoutScreenSaverLlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCentreScreenSaverLogo,
      @NonNull LinearLayout llCentreScreenSaverIvLl) {
    this.rootView = rootView;
    this.ivCentreScreenSaverLogo = ivCentreScreenSaverLogo;
    this.llCentreScreenSaverIvLl = llCentreScreenSaverIvLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScreenSaverLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScreenSaverLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_screen_saver_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScreenSaverLlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a missing logo view is the one case that reaches the throw
      // below.
      id = R.id.iv_centre_screen_saver_logo;
      ImageView ivCentreScreenSaverLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCentreScreenSaverLogo == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot be missing. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llCentreScreenSaverIvLl = (LinearLayout) rootView;

      return new LayoutScreenSaverLlBinding((LinearLayout) rootView, ivCentreScreenSaverLogo,
          llCentreScreenSaverIvLl);
    }
    // id can only be R.id.iv_centre_screen_saver_logo at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
