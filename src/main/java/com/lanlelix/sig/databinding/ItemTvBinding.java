/*
 * Binds the item_tv layout, whose root is itself a TextView, so there is no child lookup and bind
 * cannot fail on a missing id.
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

public final class ItemTvBinding implements ViewBinding {

  @NonNull private final TextView rootView;

  @NonNull public final TextView tvItemTv;

  private ItemTvBinding(@NonNull TextView rootView, @NonNull TextView tvItemTv) {

    this.rootView = rootView;

    this.tvItemTv = tvItemTv;

  }



  @Override

  @NonNull

  public TextView getRoot() {

    return rootView;

  }



  @NonNull

  public static ItemTvBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  @NonNull

  public static ItemTvBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    View root = inflater.inflate(R.layout.item_tv, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static ItemTvBinding bind(@NonNull View rootView) {

    // The annotation does not stop a null argument at run time. This explicit check throws with
    // the parameter name instead of failing later at the cast.
    if (rootView == null) {

      throw new NullPointerException("rootView");

    }



    // The root and tvItemTv are the same object, so getRoot() and tvItemTv can be used
    // interchangeably.
    TextView tvItemTv = (TextView) rootView;



    return new ItemTvBinding((TextView) rootView, tvItemTv);

  }

}
