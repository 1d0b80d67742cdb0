/*
 * Binds the device list screen: a LinearLayout root, a RecyclerView and a custom TextContentTextLL
 * row, all reached through public final fields. Both inflate overloads go through bind, which
 * checks the two children by id in order and throws a NullPointerException naming the first one
 * missing. The root is held twice, as the private rootView behind getRoot and as the public main
 * field.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.TextContentTextLL;

public final class ActivityOneKeySvdeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvOneKeySvDeviceModel;

  @NonNull
  public final TextContentTextLL tctllCopyProfileFormDevice;

  /**
   * Private, so every instance has passed bind's checks. main and rootView are the same object.
   */
  private ActivityOneKeySvdeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView rvOneKeySvDeviceModel,
      @NonNull TextContentTextLL tctllCopyProfileFormDevice) {
    this.rootView = rootView;
    this.main = main;
    this.rvOneKeySvDeviceModel = rvOneKeySvDeviceModel;
    this.tctllCopyProfileFormDevice = tctllCopyProfileFormDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeySvdeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeySvdeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens below, so the root
    // is added exactly once.
    View root = inflater.inflate(R.layout.activity_one_key_svdevice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeySvdeviceListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root cast comes before any lookup. A root that is not a LinearLayout throws
      // ClassCastException before any missing child is checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_one_key_sv_device_model;
      RecyclerView rvOneKeySvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (rvOneKeySvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tctll_copy_profile_form_device;
      TextContentTextLL tctllCopyProfileFormDevice = ViewBindings.findChildViewById(rootView, id);
      if (tctllCopyProfileFormDevice == null) {
        break missingId;
      }

      return new ActivityOneKeySvdeviceListBinding((LinearLayout) rootView, main,
          rvOneKeySvDeviceModel, tctllCopyProfileFormDevice);
    }
    // id holds the value assigned just before the failing break, so the message names the
    // RecyclerView or the TextContentTextLL row, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
