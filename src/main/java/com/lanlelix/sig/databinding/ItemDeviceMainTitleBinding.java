/*
 * Binds the item_device_main_title layout: a LinearLayout root containing one required TextView,
 * exposed as tvDeviceMainTitle. Both inflate overloads pass the fresh tree to bind, which fails at
 * once with a NullPointerException naming the ID when that TextView is absent.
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

public final class ItemDeviceMainTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeviceMainTitle;

  private ItemDeviceMainTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeviceMainTitle) {
    this.rootView = rootView;
    this.tvDeviceMainTitle = tvDeviceMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the returned view is the LinearLayout root that bind casts.
    // With attachToParent true it is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_device_main_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceMainTitleBinding bind(@NonNull View rootView) {
    // Looks up the required child view; a missing ID is reported.
    int id;
    missingId: {
      id = R.id.tv_device_main_title;
      TextView tvDeviceMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMainTitle == null) {
        break missingId;
      }

      // The root cast is first checked here: a root that is not a LinearLayout throws
      // ClassCastException even though the child was found.
      return new ItemDeviceMainTitleBinding((LinearLayout) rootView, tvDeviceMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
