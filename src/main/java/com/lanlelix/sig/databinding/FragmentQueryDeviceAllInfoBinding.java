/*
 * Binds fragment_query_device_all_info to typed fields. Its root is a SmartRefreshLayout that also
 * fills srlQueryDeviceInfo, and the other fields are a BlueTabSelectLinearLayout and a
 * RecyclerView found beneath it. inflate always routes through bind, which either returns a
 * complete binding or throws NullPointerException naming the missing ID.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentQueryDeviceAllInfoBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final BlueTabSelectLinearLayout btsllQueryDeviceInfoChannel;

  @NonNull
  public final RecyclerView rvQueryDeviceInfo;

  /**
   * Refers to the same SmartRefreshLayout as rootView and getRoot.
   */
  @NonNull
  public final SmartRefreshLayout srlQueryDeviceInfo;

  private FragmentQueryDeviceAllInfoBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllQueryDeviceInfoChannel,
      @NonNull RecyclerView rvQueryDeviceInfo, @NonNull SmartRefreshLayout srlQueryDeviceInfo) {
    this.rootView = rootView;
    this.btsllQueryDeviceInfoChannel = btsllQueryDeviceInfoChannel;
    this.rvQueryDeviceInfo = rvQueryDeviceInfo;
    this.srlQueryDeviceInfo = srlQueryDeviceInfo;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueryDeviceAllInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueryDeviceAllInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the result is the layout root; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_query_device_all_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched only below rootView; rootView itself must be a SmartRefreshLayout, or
   * the later cast throws ClassCastException.
   */
  @NonNull
  public static FragmentQueryDeviceAllInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btsll_query_device_info_channel;
      BlueTabSelectLinearLayout btsllQueryDeviceInfoChannel = (BlueTabSelectLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btsllQueryDeviceInfoChannel == null) {
        break missingId;
      }

      id = R.id.rv_query_device_info;
      RecyclerView rvQueryDeviceInfo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvQueryDeviceInfo == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot trigger the missing-ID path.
      SmartRefreshLayout srlQueryDeviceInfo = (SmartRefreshLayout) rootView;

      return new FragmentQueryDeviceAllInfoBinding((SmartRefreshLayout) rootView,
          btsllQueryDeviceInfoChannel, rvQueryDeviceInfo, srlQueryDeviceInfo);
    }
    // id here is whichever of the two child lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
