/*
 * Binds item_en_ocean_name, a LinearLayout root with one name TextView. inflate produces the tree
 * and bind resolves the TextView by id, throwing with the resource name if it cannot be found.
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

public final class ItemEnOceanNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnOceanName;

  private ItemEnOceanNameBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEnOceanName) {
    this.rootView = rootView;
    this.tvEnOceanName = tvEnOceanName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnOceanNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnOceanNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_en_ocean_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnOceanNameBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to leave this block without returning is a missing
    // tv_en_ocean_name.
    missingId: {
      id = R.id.tv_en_ocean_name;
      TextView tvEnOceanName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnOceanName == null) {
        break missingId;
      }

      return new ItemEnOceanNameBinding((LinearLayout) rootView, tvEnOceanName);
    }
    // id can only be R.id.tv_en_ocean_name here, so the message always names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
