/*
 * Binds the help center layout, whose LinearLayout root holds a WebView found by id. inflate
 * builds the layout and passes its root to bind; bind returns the binding when the WebView is
 * found and otherwise throws with the missing id's resource name.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ActivityHelpCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wvHelpCenter;

  private ActivityHelpCenterBinding(@NonNull LinearLayout rootView, @NonNull WebView wvHelpCenter) {
    this.rootView = rootView;
    this.wvHelpCenter = wvHelpCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    // id keeps the id being looked up, so when the lookup fails the message after the block names
    // the WebView's id.
    int id;
    missingId: {
      id = R.id.wv_help_center;
      WebView wvHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (wvHelpCenter == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout; a layout with another root type fails here.
      return new ActivityHelpCenterBinding((LinearLayout) rootView, wvHelpCenter);
    }
    // Reached only through the break, when findChildViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
