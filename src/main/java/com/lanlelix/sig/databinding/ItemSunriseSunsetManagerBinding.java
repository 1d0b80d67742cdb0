/*
 * Binds the sunrise/sunset manager row, holding two text views and a ViewSwitcher under a
 * LinearLayout root. Callers inflate through either overload, and both end in bind. bind checks
 * the three children in turn and constructs the binding only if all of them exist, otherwise it
 * throws with the missing resource name.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ItemSunriseSunsetManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSunriseSunsetManagerLightName;

  @NonNull
  public final TextView tvSunriseSunsetManagerSync;

  /**
   * Typed as ViewSwitcher, so the layout view with this ID must be that class or a subclass;
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ViewSwitcher vsSunriseSunsetManager;

  private ItemSunriseSunsetManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSunriseSunsetManagerLightName,
      @NonNull TextView tvSunriseSunsetManagerSync,
      @NonNull ViewSwitcher vsSunriseSunsetManager) {
    this.rootView = rootView;
    this.tvSunriseSunsetManagerLightName = tvSunriseSunsetManagerLightName;
    this.tvSunriseSunsetManagerSync = tvSunriseSunsetManagerSync;
    this.vsSunriseSunsetManager = vsSunriseSunsetManager;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSunriseSunsetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSunriseSunsetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the row's own root, which bind below
    // requires. Attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sunrise_sunset_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSunriseSunsetManagerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_sunrise_sunset_manager_light_name;
      TextView tvSunriseSunsetManagerLightName = ViewBindings.findChildViewById(rootView, id);
      if (tvSunriseSunsetManagerLightName == null) {
        break missingId;
      }

      id = R.id.tv_sunrise_sunset_manager_sync;
      TextView tvSunriseSunsetManagerSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSunriseSunsetManagerSync == null) {
        break missingId;
      }

      // Checked last, so if this child and an earlier one are both missing, the error names the
      // earlier one.
      id = R.id.vs_sunrise_sunset_manager;
      ViewSwitcher vsSunriseSunsetManager = ViewBindings.findChildViewById(rootView, id);
      if (vsSunriseSunsetManager == null) {
        break missingId;
      }

      return new ItemSunriseSunsetManagerBinding((LinearLayout) rootView,
          tvSunriseSunsetManagerLightName, tvSunriseSunsetManagerSync, vsSunriseSunsetManager);
    }
    // Reached only through a break, with id left at the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
