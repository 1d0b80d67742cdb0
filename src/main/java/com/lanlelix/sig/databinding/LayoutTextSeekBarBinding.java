/*
 * Binds the layout_text_seek_bar layout, a LinearLayout root holding an IndicatorSeekBar from the
 * com.warkiz widget library, a LinearLayout, a TextView and an InfoTextLL. Every way to get a
 * binding ends in bind, which fetches the four children by id in a fixed order and fails on the
 * first one absent. The constructor only stores the results.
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
import com.lanlelix.sig.widget.InfoTextLL;
import com.warkiz.widget.IndicatorSeekBar;

public final class LayoutTextSeekBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorSeekBar isbTextSeekBarLl;

  @NonNull
  public final LinearLayout llTextSeekBarTitle;

  @NonNull
  public final TextView tvTextSeekBarContent;

  @NonNull
  public final InfoTextLL tvTextSeekBarTitle;

  private LayoutTextSeekBarBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar isbTextSeekBarLl, @NonNull LinearLayout llTextSeekBarTitle,
      @NonNull TextView tvTextSeekBarContent, @NonNull InfoTextLL tvTextSeekBarTitle) {
    this.rootView = rootView;
    this.isbTextSeekBarLl = isbTextSeekBarLl;
    this.llTextSeekBarTitle = llTextSeekBarTitle;
    this.tvTextSeekBarContent = tvTextSeekBarContent;
    this.tvTextSeekBarTitle = tvTextSeekBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching lets the call return this layout's root for bind. When attachToParent is true,
    // addView attaches it afterwards, which fails on a null parent.
    View root = inflater.inflate(R.layout.layout_text_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextSeekBarBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first child view that was not found.
    int id;
    missingId: {
      id = R.id.isb_text_seek_bar_ll;
      // findChildViewById returns null when the root is not a ViewGroup or when no descendant has
      // this id. Either case ends in the NullPointerException below.
      IndicatorSeekBar isbTextSeekBarLl = ViewBindings.findChildViewById(rootView, id);
      if (isbTextSeekBarLl == null) {
        break missingId;
      }

      id = R.id.ll_text_seek_bar_title;
      LinearLayout llTextSeekBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTextSeekBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_text_seek_bar_content;
      TextView tvTextSeekBarContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSeekBarContent == null) {
        break missingId;
      }

      id = R.id.tv_text_seek_bar_title;
      InfoTextLL tvTextSeekBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSeekBarTitle == null) {
        break missingId;
      }

      // Only reached once all four children were found. The root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new LayoutTextSeekBarBinding((LinearLayout) rootView, isbTextSeekBarLl,
          llTextSeekBarTitle, tvTextSeekBarContent, tvTextSeekBarTitle);
    }
    // For example, a tree with every child except the InfoTextLL leaves id at
    // tv_text_seek_bar_title, which is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
