/*
 * Wraps the layout_add_device_btn layout: a LinearLayout root holding one TextView, which bind
 * resolves by id, throwing when it is absent.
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

public final class LayoutAddDeviceBtnBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView tvLayoutAddDevice;

  private LayoutAddDeviceBtnBinding(@NonNull LinearLayout rootView,

                           @NonNull TextView tvLayoutAddDevice) {

    this.rootView = rootView;

    this.tvLayoutAddDevice = tvLayoutAddDevice;

  }



  @Override

  @NonNull

  public LinearLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static LayoutAddDeviceBtnBinding inflate(@NonNull LayoutInflater inflater) {

    // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);

  }



  @NonNull

  public static LayoutAddDeviceBtnBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    View root = inflater.inflate(R.layout.layout_add_device_btn, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static LayoutAddDeviceBtnBinding bind(@NonNull View rootView) {

    // id is assigned before the lookup so that the code after the labeled block can name whichever
    // id was being searched for.
    int id;

    missingId: {

      id = R.id.tv_layout_add_device;

      TextView tvLayoutAddDevice = ViewBindings.findChildViewById(rootView, id);

      if (tvLayoutAddDevice == null) {

        break missingId;

      }



      // The root is cast to LinearLayout; a tree whose root has another type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutAddDeviceBtnBinding((LinearLayout) rootView, tvLayoutAddDevice);

    }

    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
