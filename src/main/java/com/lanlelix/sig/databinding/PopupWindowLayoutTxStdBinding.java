/*
 * Binds a layout whose root is itself a TextView, so the root and tvPopupInfoText refer to the
 * same view object; the inflate overloads pass the inflated root to bind, which makes no ID
 * lookup.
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

public final class PopupWindowLayoutTxStdBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; setting text or attributes through either field changes the one view.
   */
  @NonNull
  public final TextView tvPopupInfoText;

  private PopupWindowLayoutTxStdBinding(@NonNull TextView rootView,
      @NonNull TextView tvPopupInfoText) {
    this.rootView = rootView;
    this.tvPopupInfoText = tvPopupInfoText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowLayoutTxStdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowLayoutTxStdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only; attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_window_layout_tx_std, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowLayoutTxStdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the info text, so nothing is searched by ID; a root that is not a
    // TextView throws ClassCastException here.
    TextView tvPopupInfoText = (TextView) rootView;
    return new PopupWindowLayoutTxStdBinding((TextView) rootView, tvPopupInfoText);
  }
}
