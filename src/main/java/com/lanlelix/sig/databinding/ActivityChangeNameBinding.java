/*
 * Binds the activity_change_name layout, whose root is a LinearLayout, to typed references for its
 * two required children, a TextView and a YellowClearEditTextLL. Both inflate overloads end in
 * bind, which looks each child up by id and builds the object through the private constructor. An
 * instance therefore exists only with both views present. A missing child ends bind with a
 * NullPointerException naming that id.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.YellowClearEditTextLL;

public final class ActivityChangeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChangeNameDone;

  @NonNull
  public final YellowClearEditTextLL yvetChangeName;

  private ActivityChangeNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChangeNameDone, @NonNull YellowClearEditTextLL yvetChangeName) {
    this.rootView = rootView;
    this.tvChangeNameDone = tvChangeNameDone;
    this.yvetChangeName = yvetChangeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. attachToRoot is false
    // and attaching happens in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_change_name_done;
      TextView tvChangeNameDone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNameDone == null) {
        break missingId;
      }

      id = R.id.yvet_change_name;
      YellowClearEditTextLL yvetChangeName = ViewBindings.findChildViewById(rootView, id);
      if (yvetChangeName == null) {
        break missingId;
      }

      return new ActivityChangeNameBinding((LinearLayout) rootView, tvChangeNameDone,
          yvetChangeName);
    }
    // If only yvet_change_name is absent, id still holds R.id.yvet_change_name when the block is
    // left, so the message ends in id/yvet_change_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
