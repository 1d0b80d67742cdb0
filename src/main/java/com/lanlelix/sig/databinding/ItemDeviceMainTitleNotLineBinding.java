/*
 * Binds item_device_main_title_not_line, a layout made of a single TextView with no container, so
 * there are no child lookups and no missing-ID error path. The root and tvDeviceMainTitle are the
 * same object, reached through either getRoot or the field.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlelix.sig.R;

public final class ItemDeviceMainTitleNotLineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDeviceMainTitle;

  private ItemDeviceMainTitleNotLineBinding(@NonNull TextView rootView,
      @NonNull TextView tvDeviceMainTitle) {
    this.rootView = rootView;
    this.tvDeviceMainTitle = tvDeviceMainTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceMainTitleNotLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceMainTitleNotLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_main_title_not_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceMainTitleNotLineBinding bind(@NonNull View rootView) {
    // An explicit guard is needed because the casts below accept null and would otherwise build a
    // binding whose two fields are both null despite @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails here with ClassCastException.
    TextView tvDeviceMainTitle = (TextView) rootView;
    return new ItemDeviceMainTitleNotLineBinding((TextView) rootView, tvDeviceMainTitle);
  }
}
