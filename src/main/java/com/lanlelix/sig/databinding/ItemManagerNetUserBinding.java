/*
 * Provides typed access to one inflated item_manager_net_user layout. The inflate overloads create
 * the views and pass the root to bind. bind finds one ImageView and three TextViews by id and then
 * builds the binding. The root is a LinearLayout that also fills the llItemManagerNet field. If a
 * required child is absent, bind throws, naming the first missing id.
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

/**
 * One instance per inflated row; getRoot and llItemManagerNet return the same LinearLayout object.
 */
public final class ItemManagerNetUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivManagerNetUserGo;

  @NonNull
  public final LinearLayout llItemManagerNet;

  @NonNull
  public final TextView tvManagerNetShareUser;

  @NonNull
  public final TextView tvManagerNetUserEmail;

  @NonNull
  public final TextView tvManagerNetUserName;

  private ItemManagerNetUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivManagerNetUserGo, @NonNull LinearLayout llItemManagerNet,
      @NonNull TextView tvManagerNetShareUser, @NonNull TextView tvManagerNetUserEmail,
      @NonNull TextView tvManagerNetUserName) {
    this.rootView = rootView;
    this.ivManagerNetUserGo = ivManagerNetUserGo;
    this.llItemManagerNet = llItemManagerNet;
    this.tvManagerNetShareUser = tvManagerNetShareUser;
    this.tvManagerNetUserEmail = tvManagerNetUserEmail;
    this.tvManagerNetUserName = tvManagerNetUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerNetUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerNetUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching happens below only on
    // request.
    View root = inflater.inflate(R.layout.item_manager_net_user, parent, false);
    // parent must be non-null here when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerNetUserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Checks run in declaration order and id is reassigned before each lookup, so the first
      // absent view decides the reported id.
      id = R.id.iv_manager_net_user_go;
      ImageView ivManagerNetUserGo = ViewBindings.findChildViewById(rootView, id);
      if (ivManagerNetUserGo == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this field can never cause the missing-view
      // error; a root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout llItemManagerNet = (LinearLayout) rootView;

      id = R.id.tv_manager_net_share_user;
      TextView tvManagerNetShareUser = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerNetShareUser == null) {
        break missingId;
      }

      id = R.id.tv_manager_net_user_email;
      TextView tvManagerNetUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerNetUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_manager_net_user_name;
      TextView tvManagerNetUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerNetUserName == null) {
        break missingId;
      }

      return new ItemManagerNetUserBinding((LinearLayout) rootView, ivManagerNetUserGo,
          llItemManagerNet, tvManagerNetShareUser, tvManagerNetUserEmail, tvManagerNetUserName);
    }
    // Turns the id of the failed lookup into its package:type/name resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
