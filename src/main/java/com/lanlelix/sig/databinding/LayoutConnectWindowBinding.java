/*
 * Binds the layout_connect_window layout, whose root is a TextView, so bind only checks for null
 * and casts; there are no child ids to look up.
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

public final class LayoutConnectWindowBinding implements ViewBinding {

  @NonNull private final TextView rootView;

  @NonNull public final TextView tvReConnect;

  private LayoutConnectWindowBinding(@NonNull TextView rootView, @NonNull TextView tvReConnect) {

    this.rootView = rootView;

    this.tvReConnect = tvReConnect;

  }



  @Override

  @NonNull

  public TextView getRoot() {

    return rootView;

  }



  @NonNull

  public static LayoutConnectWindowBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  @NonNull

  public static LayoutConnectWindowBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_connect_window, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static LayoutConnectWindowBinding bind(@NonNull View rootView) {

    if (rootView == null) {

      throw new NullPointerException("rootView");

    }



    // tvReConnect is the root itself, cast again, so both fields point at the same TextView; a
    // root that is not a TextView throws ClassCastException here.
    TextView tvReConnect = (TextView) rootView;



    return new LayoutConnectWindowBinding((TextView) rootView, tvReConnect);

  }

}
