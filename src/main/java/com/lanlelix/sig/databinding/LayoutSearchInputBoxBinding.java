/*
 * Binds the search input box layout: an EditText, an inner LinearLayout and two TextViews under a
 * LinearLayout root. inflate builds the layout and passes its root to bind. bind looks the views
 * up in the order et_search, ll_input_box, tv_search, tv_search_cancel. It returns a binding only
 * when all four are found; otherwise it throws NullPointerException naming the first missing
 * resource.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class LayoutSearchInputBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Unlike rootView, this one is found by id lookup in bind rather than taken from the root.
   */
  @NonNull
  public final LinearLayout llInputBox;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchCancel;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private LayoutSearchInputBoxBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout llInputBox, @NonNull TextView tvSearch,
      @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llInputBox = llInputBox;
    this.tvSearch = tvSearch;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchInputBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchInputBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root for the cast in bind. Attaching, when
    // asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_input_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchInputBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order matters for the error message. If et_search and ll_input_box are present but
      // tv_search is missing, id is R.id.tv_search at the break, that is the name reported, and
      // tv_search_cancel is never looked up.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_input_box;
      LinearLayout llInputBox = ViewBindings.findChildViewById(rootView, id);
      if (llInputBox == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new LayoutSearchInputBoxBinding((LinearLayout) rootView, etSearch, llInputBox,
          tvSearch, tvSearchCancel);
    }
    // getResourceName turns the failing id into its package:type/entry name, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
