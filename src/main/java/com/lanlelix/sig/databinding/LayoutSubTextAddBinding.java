/*
 * Binds the layout_sub_text_add layout, a LinearLayout root holding three TextViews and an
 * InfoTextLL. bind fetches the four children in a fixed order and stops at the first absent one,
 * so only one missing id is reported even if several are gone. The two inflate overloads only
 * build the view tree and defer to bind.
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

public final class LayoutSubTextAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLayoutTextAdd;

  @NonNull
  public final TextView btnLayoutTextSub;

  @NonNull
  public final TextView btnLayoutTextText;

  @NonNull
  public final InfoTextLL itllSubLayoutTextTitle;

  private LayoutSubTextAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLayoutTextAdd, @NonNull TextView btnLayoutTextSub,
      @NonNull TextView btnLayoutTextText, @NonNull InfoTextLL itllSubLayoutTextTitle) {
    this.rootView = rootView;
    this.btnLayoutTextAdd = btnLayoutTextAdd;
    this.btnLayoutTextSub = btnLayoutTextSub;
    this.btnLayoutTextText = btnLayoutTextText;
    this.itllSubLayoutTextTitle = itllSubLayoutTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubTextAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubTextAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind. When a parent is given, it only
    // supplies layout params until addView attaches the root. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_sub_text_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubTextAddBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first child view that was not found.
    int id;
    missingId: {
      id = R.id.btn_layout_text_add;
      TextView btnLayoutTextAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutTextAdd == null) {
        break missingId;
      }

      id = R.id.btn_layout_text_sub;
      TextView btnLayoutTextSub = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutTextSub == null) {
        break missingId;
      }

      id = R.id.btn_layout_text_text;
      TextView btnLayoutTextText = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutTextText == null) {
        break missingId;
      }

      id = R.id.itll_sub_layout_text_title;
      // findChildViewById is generic, so its result is assigned to InfoTextLL without a cast. A
      // view of another type under this id throws ClassCastException at this assignment.
      InfoTextLL itllSubLayoutTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (itllSubLayoutTextTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. All four children are non-null at this point,
      // matching the @NonNull fields.
      return new LayoutSubTextAddBinding((LinearLayout) rootView, btnLayoutTextAdd,
          btnLayoutTextSub, btnLayoutTextText, itllSubLayoutTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
