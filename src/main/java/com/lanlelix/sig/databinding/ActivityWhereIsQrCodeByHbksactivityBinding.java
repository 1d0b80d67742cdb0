/*
 * Connects the activity_where_is_qr_code_by_hbksactivity layout, whose root is a ScrollView, to
 * that root (exposed as main) and one TextView. inflate and bind both end in bind, which casts the
 * root and looks up the single child, throwing if it is absent.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ActivityWhereIsQrCodeByHbksactivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same ScrollView object as rootView.
   */
  @NonNull
  public final ScrollView main;

  @NonNull
  public final TextView tvWhereIsQrcodeTip1;

  private ActivityWhereIsQrCodeByHbksactivityBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView main, @NonNull TextView tvWhereIsQrcodeTip1) {
    this.rootView = rootView;
    this.main = main;
    this.tvWhereIsQrcodeTip1 = tvWhereIsQrcodeTip1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhereIsQrCodeByHbksactivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhereIsQrCodeByHbksactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_where_is_qr_code_by_hbksactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhereIsQrCodeByHbksactivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // A root that is not a ScrollView fails this cast with ClassCastException before any ID
      // lookup.
      ScrollView main = (ScrollView) rootView;

      id = R.id.tv_where_is_qrcode_tip_1;
      TextView tvWhereIsQrcodeTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWhereIsQrcodeTip1 == null) {
        break missingId;
      }

      return new ActivityWhereIsQrCodeByHbksactivityBinding((ScrollView) rootView, main,
          tvWhereIsQrcodeTip1);
    }
    // Only one lookup can break out of the block, so id here is always
    // R.id.tv_where_is_qrcode_tip_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
