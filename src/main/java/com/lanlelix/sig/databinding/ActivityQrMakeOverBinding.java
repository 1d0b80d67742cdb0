/*
 * Connects the five views of the activity_qr_make_over layout, one ImageView and four TextViews,
 * to final fields under a LinearLayout root. inflate builds the view tree and hands it to bind,
 * which checks the ids in order and throws naming the first one that is absent; only after all are
 * found does the private constructor store them.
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

public final class ActivityQrMakeOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrMakeOverQr;

  @NonNull
  public final TextView tvQrMakeOverHint1;

  @NonNull
  public final TextView tvQrMakeOverHint2;

  @NonNull
  public final TextView tvQrMakeOverKey;

  @NonNull
  public final TextView tvQrMakeOverOut;

  private ActivityQrMakeOverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQrMakeOverQr, @NonNull TextView tvQrMakeOverHint1,
      @NonNull TextView tvQrMakeOverHint2, @NonNull TextView tvQrMakeOverKey,
      @NonNull TextView tvQrMakeOverOut) {
    this.rootView = rootView;
    this.ivQrMakeOverQr = ivQrMakeOverQr;
    this.tvQrMakeOverHint1 = tvQrMakeOverHint1;
    this.tvQrMakeOverHint2 = tvQrMakeOverHint2;
    this.tvQrMakeOverKey = tvQrMakeOverKey;
    this.tvQrMakeOverOut = tvQrMakeOverOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrMakeOverBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes of the layout's root are not applied, and the
    // returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrMakeOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root that bind needs; when
    // attachToParent is true, addView below does the attaching and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_qr_make_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrMakeOverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_qr_make_over_qr;
      // Lookups search only below rootView, in this order, so the error names iv_qr_make_over_qr
      // when it is missing, even if the TextViews are absent too.
      ImageView ivQrMakeOverQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQrMakeOverQr == null) {
        break missingId;
      }

      id = R.id.tv_qr_make_over_hint1;
      TextView tvQrMakeOverHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQrMakeOverHint1 == null) {
        break missingId;
      }

      id = R.id.tv_qr_make_over_hint2;
      TextView tvQrMakeOverHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQrMakeOverHint2 == null) {
        break missingId;
      }

      id = R.id.tv_qr_make_over_key;
      TextView tvQrMakeOverKey = ViewBindings.findChildViewById(rootView, id);
      if (tvQrMakeOverKey == null) {
        break missingId;
      }

      id = R.id.tv_qr_make_over_out;
      TextView tvQrMakeOverOut = ViewBindings.findChildViewById(rootView, id);
      if (tvQrMakeOverOut == null) {
        break missingId;
      }

      // The root is cast only after all five views are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityQrMakeOverBinding((LinearLayout) rootView, ivQrMakeOverQr,
          tvQrMakeOverHint1, tvQrMakeOverHint2, tvQrMakeOverKey, tvQrMakeOverOut);
    }
    // id holds the id of the failed lookup, converted here to its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
