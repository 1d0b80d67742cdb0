/*
 * Binds the gray-background text layout: its two TextViews are found by ID under a LinearLayout
 * root and kept as final fields. Both inflate overloads inflate the layout and pass the result to
 * bind, which returns a complete binding or throws, naming the first missing ID.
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

public final class LayoutTextviewGrayBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExportRemark;

  @NonNull
  public final TextView tvLayoutTextViewGray;

  private LayoutTextviewGrayBgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExportRemark, @NonNull TextView tvLayoutTextViewGray) {
    this.rootView = rootView;
    this.tvExportRemark = tvExportRemark;
    this.tvLayoutTextViewGray = tvLayoutTextViewGray;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextviewGrayBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; without a parent the root keeps no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextviewGrayBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params at this step; with attachToParent true it
    // must also be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_textview_gray_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextviewGrayBgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; if tv_export_remark is absent,
    // tv_layout_text_view_gray is never searched and id still holds the first ID.
    missingId: {
      id = R.id.tv_export_remark;
      TextView tvExportRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvExportRemark == null) {
        break missingId;
      }

      id = R.id.tv_layout_text_view_gray;
      TextView tvLayoutTextViewGray = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutTextViewGray == null) {
        break missingId;
      }

      return new LayoutTextviewGrayBgBinding((LinearLayout) rootView, tvExportRemark,
          tvLayoutTextViewGray);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
