/*
 * Wraps the layout_info_text_ll layout: a LinearLayout root, also exposed as llInfoTextLl,
 * containing one TextView. inflate creates the tree and calls bind, which casts the root and then
 * looks up the text view, throwing if it is absent.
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

public final class LayoutInfoTextLlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInfoTextLl;

  @NonNull
  public final TextView tvInfoTextLl;

  private LayoutInfoTextLlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInfoTextLl, @NonNull TextView tvInfoTextLl) {
    this.rootView = rootView;
    this.llInfoTextLl = llInfoTextLl;
    this.tvInfoTextLl = tvInfoTextLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoTextLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoTextLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView below instead of through the inflater, so true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_info_text_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoTextLlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before id is first assigned, so a non-LinearLayout root fails here with
      // ClassCastException and never reaches the missing-view message.
      LinearLayout llInfoTextLl = (LinearLayout) rootView;

      id = R.id.tv_info_text_ll;
      TextView tvInfoTextLl = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTextLl == null) {
        break missingId;
      }

      // rootView and llInfoTextLl end up referring to the same LinearLayout.
      return new LayoutInfoTextLlBinding((LinearLayout) rootView, llInfoTextLl, tvInfoTextLl);
    }
    // Only tv_info_text_ll can be reported here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
