/*
 * Holds typed references into the activity_bind_virtual_device layout: two RecyclerViews, a
 * SwitchButton, a TextView and the root LinearLayout. The root is exposed both through getRoot and
 * as the public main field. inflate creates the root and passes it to bind. bind casts the root,
 * then looks up the four children by id and throws if any is absent, so a returned binding never
 * has a null field.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.suke.widget.SwitchButton;

public final class ActivityBindVirtualDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvRealDevice;

  @NonNull
  public final RecyclerView rvVirtualDevice;

  @NonNull
  public final SwitchButton sbUseVirtualName;

  @NonNull
  public final TextView tvDone;

  private ActivityBindVirtualDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView rvRealDevice,
      @NonNull RecyclerView rvVirtualDevice, @NonNull SwitchButton sbUseVirtualName,
      @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.main = main;
    this.rvRealDevice = rvRealDevice;
    this.rvVirtualDevice = rvVirtualDevice;
    this.sbUseVirtualName = sbUseVirtualName;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindVirtualDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindVirtualDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the new root rather than parent, which is
    // what bind must receive; a true flag requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_bind_virtual_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindVirtualDeviceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id" for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class fails with ClassCastException
      // before a missing child could be reported.
      LinearLayout main = (LinearLayout) rootView;

      // The first absent id wins: if rv_real_device and tv_done were both missing, the message
      // would name rv_real_device.
      id = R.id.rv_real_device;
      RecyclerView rvRealDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvRealDevice == null) {
        break missingId;
      }

      id = R.id.rv_virtual_device;
      RecyclerView rvVirtualDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvVirtualDevice == null) {
        break missingId;
      }

      id = R.id.sb_use_virtual_name;
      SwitchButton sbUseVirtualName = ViewBindings.findChildViewById(rootView, id);
      if (sbUseVirtualName == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      return new ActivityBindVirtualDeviceBinding((LinearLayout) rootView, main, rvRealDevice,
          rvVirtualDevice, sbUseVirtualName, tvDone);
    }
    // Gives a name like "com.lanlelix.sig:id/tv_done".
    String missingId = rootView.getResources().getResourceName(id);
    // The id left from the failed step picks the name, so the exception always points at a single
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
