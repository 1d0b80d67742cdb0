/*
 * Binds the layout_dali_data_refresh layout, which consists of a single ImageView used both as the
 * root and as the ivDaliDataViewRefresh2 field.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlelix.sig.R;

public final class LayoutDaliDataRefreshBinding implements ViewBinding {

  @NonNull private final ImageView rootView;

  @NonNull public final ImageView ivDaliDataViewRefresh2;

  private LayoutDaliDataRefreshBinding(@NonNull ImageView rootView,

                              @NonNull ImageView ivDaliDataViewRefresh2) {

    this.rootView = rootView;

    this.ivDaliDataViewRefresh2 = ivDaliDataViewRefresh2;

  }



  @Override

  @NonNull

  public ImageView getRoot() {

    return rootView;

  }



  @NonNull

  public static LayoutDaliDataRefreshBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  @NonNull

  public static LayoutDaliDataRefreshBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // Passing parent with attachToRoot false gives the root layout params derived from the parent,
    // while leaving attachment to the explicit addView.
    View root = inflater.inflate(R.layout.layout_dali_data_refresh, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static LayoutDaliDataRefreshBinding bind(@NonNull View rootView) {

    // A null root is rejected with a NullPointerException whose message is rootView, before any
    // cast is attempted.
    if (rootView == null) {

      throw new NullPointerException("rootView");

    }



    // There is no id lookup: the root view is the bound ImageView, so any root that is not an
    // ImageView throws ClassCastException here.
    ImageView ivDaliDataViewRefresh2 = (ImageView) rootView;



    return new LayoutDaliDataRefreshBinding((ImageView) rootView, ivDaliDataViewRefresh2);

  }

}
