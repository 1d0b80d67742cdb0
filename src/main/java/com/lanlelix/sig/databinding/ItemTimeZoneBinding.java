/*
 * Wraps the item_time_zone layout: a LinearLayout root with one TextView child, tvItemTv, which
 * bind finds by id.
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

public final class ItemTimeZoneBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView tvItemTv;

  private ItemTimeZoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemTv) {

    this.rootView = rootView;

    this.tvItemTv = tvItemTv;

  }



  @Override

  @NonNull

  public LinearLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static ItemTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  @NonNull

  public static ItemTimeZoneBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // When attachToParent is true, the root is added as the parent's last child; a null parent in
    // that case makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_time_zone, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static ItemTimeZoneBinding bind(@NonNull View rootView) {

    int id;

    missingId: {

      id = R.id.tv_item_tv;

      TextView tvItemTv = ViewBindings.findChildViewById(rootView, id);

      // If tv_item_tv is absent, the block is aborted. Here the text view is a child rather than
      // the root, so it must be looked up by id.
      if (tvItemTv == null) {

        break missingId;

      }



      return new ItemTimeZoneBinding((LinearLayout) rootView, tvItemTv);

    }

    // For a missing tv_item_tv, the message reads Missing required view with ID: followed by a
    // name like package:id/tv_item_tv.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
