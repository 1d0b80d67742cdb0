/*
 * Binds the item_test_mesh_connect layout, holding its LinearLayout root and nine children: a seek
 * bar, two images, five text views and an OnlyOneViewGroup. inflate creates the view tree and
 * hands it to bind, which looks up each child in a fixed order and stops at the first one that is
 * absent. The holder is built only when every lookup succeeds, so each public field is non-null
 * for the holder's lifetime.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.OnlyOneViewGroup;
import com.warkiz.widget.IndicatorSeekBar;

public final class ItemTestMeshConnectBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final IndicatorSeekBar isbTestMeshConnect;

  @NonNull public final ImageView ivTestMeshConnectDevice;

  @NonNull public final ImageView ivTestMeshConnectResult;

  @NonNull public final TextView tvTestMeshConnectDes;

  @NonNull public final TextView tvTestMeshConnectName;

  @NonNull public final TextView tvTestMeshConnectTest;

  @NonNull public final TextView tvTestMeshError;

  @NonNull public final TextView tvTestMeshSuccess;

  @NonNull public final OnlyOneViewGroup vsTestMeshConnect;

  private ItemTestMeshConnectBinding(@NonNull LinearLayout rootView,

                            @NonNull IndicatorSeekBar isbTestMeshConnect,

                            @NonNull ImageView ivTestMeshConnectDevice,

                            @NonNull ImageView ivTestMeshConnectResult,

                            @NonNull TextView tvTestMeshConnectDes,

                            @NonNull TextView tvTestMeshConnectName,

                            @NonNull TextView tvTestMeshConnectTest,

                            @NonNull TextView tvTestMeshError,

                            @NonNull TextView tvTestMeshSuccess,

                            @NonNull OnlyOneViewGroup vsTestMeshConnect) {

    this.rootView = rootView;

    this.isbTestMeshConnect = isbTestMeshConnect;

    this.ivTestMeshConnectDevice = ivTestMeshConnectDevice;

    this.ivTestMeshConnectResult = ivTestMeshConnectResult;

    this.tvTestMeshConnectDes = tvTestMeshConnectDes;

    this.tvTestMeshConnectName = tvTestMeshConnectName;

    this.tvTestMeshConnectTest = tvTestMeshConnectTest;

    this.tvTestMeshError = tvTestMeshError;

    this.tvTestMeshSuccess = tvTestMeshSuccess;

    this.vsTestMeshConnect = vsTestMeshConnect;

  }



  @Override

  @NonNull

  public LinearLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static ItemTestMeshConnectBinding inflate(@NonNull LayoutInflater inflater) {

    // The single-argument form produces a detached view, with no parent for layout params and
    // nothing added, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);

  }



  @NonNull

  public static ItemTestMeshConnectBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // Passing parent with attachToRoot false lets LayoutInflater apply the parent's layout params
    // to the root without adding it. The explicit addView below is the only attachment step.
    View root = inflater.inflate(R.layout.item_test_mesh_connect, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static ItemTestMeshConnectBinding bind(@NonNull View rootView) {

    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;

    missingId: {

      id = R.id.isb_test_mesh_connect;

      // ViewBindings.findChildViewById returns the view for this id within rootView, or null. The
      // result is cast to the declared variable type, so a view of another class under this id
      // fails with ClassCastException.
      IndicatorSeekBar isbTestMeshConnect = ViewBindings.findChildViewById(rootView, id);

      if (isbTestMeshConnect == null) {

        break missingId;

      }



      id = R.id.iv_test_mesh_connect_device;

      ImageView ivTestMeshConnectDevice = ViewBindings.findChildViewById(rootView, id);

      if (ivTestMeshConnectDevice == null) {

        break missingId;

      }



      id = R.id.iv_test_mesh_connect_result;

      ImageView ivTestMeshConnectResult = ViewBindings.findChildViewById(rootView, id);

      // The checks run one after another. For example, if the seek bar and device image are found
      // but iv_test_mesh_connect_result is not, the break leaves id set to that image's id and the
      // later lookups never run.
      if (ivTestMeshConnectResult == null) {

        break missingId;

      }



      id = R.id.tv_test_mesh_connect_des;

      TextView tvTestMeshConnectDes = ViewBindings.findChildViewById(rootView, id);

      if (tvTestMeshConnectDes == null) {

        break missingId;

      }



      id = R.id.tv_test_mesh_connect_name;

      TextView tvTestMeshConnectName = ViewBindings.findChildViewById(rootView, id);

      if (tvTestMeshConnectName == null) {

        break missingId;

      }



      id = R.id.tv_test_mesh_connect_test;

      TextView tvTestMeshConnectTest = ViewBindings.findChildViewById(rootView, id);

      if (tvTestMeshConnectTest == null) {

        break missingId;

      }



      id = R.id.tv_test_mesh_error;

      TextView tvTestMeshError = ViewBindings.findChildViewById(rootView, id);

      if (tvTestMeshError == null) {

        break missingId;

      }



      id = R.id.tv_test_mesh_success;

      TextView tvTestMeshSuccess = ViewBindings.findChildViewById(rootView, id);

      if (tvTestMeshSuccess == null) {

        break missingId;

      }



      id = R.id.vs_test_mesh_connect;

      OnlyOneViewGroup vsTestMeshConnect = ViewBindings.findChildViewById(rootView, id);

      if (vsTestMeshConnect == null) {

        break missingId;

      }



      // The root is cast to LinearLayout, so bind accepts only a tree whose root is a
      // LinearLayout; any other root type throws ClassCastException here.
      return new ItemTestMeshConnectBinding((LinearLayout) rootView, isbTestMeshConnect,

          ivTestMeshConnectDevice, ivTestMeshConnectResult, tvTestMeshConnectDes,

          tvTestMeshConnectName, tvTestMeshConnectTest, tvTestMeshError, tvTestMeshSuccess,

          vsTestMeshConnect);

    }

    // getResourceName turns the int id into a string such as
    // package:id/iv_test_mesh_connect_result, so the message shows a readable name instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
