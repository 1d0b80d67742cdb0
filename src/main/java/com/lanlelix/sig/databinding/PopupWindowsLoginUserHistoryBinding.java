/*
 * Binds the login user-history popup: one RecyclerView is found by ID under a LinearLayout root
 * and kept as a final field. Both inflate overloads feed bind, which either returns the binding or
 * throws with the resource name of the missing list.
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

public final class PopupWindowsLoginUserHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPopupLoginUserName;

  private PopupWindowsLoginUserHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPopupLoginUserName) {
    this.rootView = rootView;
    this.rvPopupLoginUserName = rvPopupLoginUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowsLoginUserHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the popup content stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowsLoginUserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, if present, only provides layout params, and it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_windows_login_user_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowsLoginUserHistoryBinding bind(@NonNull View rootView) {
    // A single required child needs only a plain null check; the message names
    // rv_popup_login_user_name when the list is absent.
    int id = R.id.rv_popup_login_user_name;
    RecyclerView rvPopupLoginUserName = ViewBindings.findChildViewById(rootView, id);
    if (rvPopupLoginUserName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires a LinearLayout root.
    return new PopupWindowsLoginUserHistoryBinding((LinearLayout) rootView, rvPopupLoginUserName);
  }
}
