/*
 * Binds the layout_bar_view layout: a FrameLayout root with seven bound children, namely four
 * ImageViews, two TextViews and one LinearLayout. inflate creates the tree and passes it to bind,
 * which looks up the children in a fixed order and builds the holder only if all are present.
 * Otherwise the first missing id is turned into its resource name and thrown.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class LayoutBarViewBinding implements ViewBinding {

  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView ivBarBack;

  @NonNull public final LinearLayout llBarBack;

  /**
   * This field is typed as ImageView despite its tv prefix, as are tvBarRightIv2 and
   * tvBarTitleHelp, so images, not text, are set on them.
   */
  @NonNull public final ImageView tvBarRightIv;

  @NonNull public final ImageView tvBarRightIv2;

  @NonNull public final TextView tvBarRightText;

  @NonNull public final TextView tvBarTitle;

  @NonNull public final ImageView tvBarTitleHelp;

  private LayoutBarViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBarBack,

                      @NonNull LinearLayout llBarBack, @NonNull ImageView tvBarRightIv,

                      @NonNull ImageView tvBarRightIv2, @NonNull TextView tvBarRightText,

                      @NonNull TextView tvBarTitle, @NonNull ImageView tvBarTitleHelp) {

    this.rootView = rootView;

    this.ivBarBack = ivBarBack;

    this.llBarBack = llBarBack;

    this.tvBarRightIv = tvBarRightIv;

    this.tvBarRightIv2 = tvBarRightIv2;

    this.tvBarRightText = tvBarRightText;

    this.tvBarTitle = tvBarTitle;

    this.tvBarTitleHelp = tvBarTitleHelp;

  }



  @Override

  @NonNull

  public FrameLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static LayoutBarViewBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  @NonNull

  public static LayoutBarViewBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // parent supplies only the layout params for the FrameLayout root. attachToRoot stays false so
    // that the addView step below controls attachment.
    View root = inflater.inflate(R.layout.layout_bar_view, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static LayoutBarViewBinding bind(@NonNull View rootView) {

    // id holds the id of the lookup in progress; after a break, it identifies the first child that
    // was not found.
    int id;

    missingId: {

      id = R.id.iv_bar_back;

      ImageView ivBarBack = ViewBindings.findChildViewById(rootView, id);

      if (ivBarBack == null) {

        break missingId;

      }



      id = R.id.ll_bar_back;

      LinearLayout llBarBack = ViewBindings.findChildViewById(rootView, id);

      if (llBarBack == null) {

        break missingId;

      }



      id = R.id.tv_bar_right_iv;

      ImageView tvBarRightIv = ViewBindings.findChildViewById(rootView, id);

      // For example, if iv_bar_back and ll_bar_back resolve but tv_bar_right_iv does not, the
      // break leaves id at tv_bar_right_iv and the remaining four lookups are skipped.
      if (tvBarRightIv == null) {

        break missingId;

      }



      id = R.id.tv_bar_right_iv2;

      ImageView tvBarRightIv2 = ViewBindings.findChildViewById(rootView, id);

      if (tvBarRightIv2 == null) {

        break missingId;

      }



      id = R.id.tv_bar_right_text;

      TextView tvBarRightText = ViewBindings.findChildViewById(rootView, id);

      if (tvBarRightText == null) {

        break missingId;

      }



      id = R.id.tv_bar_title;

      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);

      if (tvBarTitle == null) {

        break missingId;

      }



      id = R.id.tv_bar_title_help;

      ImageView tvBarTitleHelp = ViewBindings.findChildViewById(rootView, id);

      if (tvBarTitleHelp == null) {

        break missingId;

      }



      // The root must be a FrameLayout; bind on a tree with another root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new LayoutBarViewBinding((FrameLayout) rootView, ivBarBack, llBarBack, tvBarRightIv,

          tvBarRightIv2, tvBarRightText, tvBarTitle, tvBarTitleHelp);

    }

    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
