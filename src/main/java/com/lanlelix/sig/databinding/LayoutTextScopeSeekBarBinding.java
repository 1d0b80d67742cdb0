/*
 * Binds the layout_text_scope_seek_bar layout, a LinearLayout root holding a LinearLayout, a
 * platform SeekBar, a TextView and an InfoTextLL. bind looks up the four children by id in a fixed
 * order. It stops at the first one absent and reports that one's resource name in a
 * NullPointerException. Both inflate overloads only build the view tree and pass it to bind.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.InfoTextLL;

public final class LayoutTextScopeSeekBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTextScopeSeekBarTitle;

  @NonNull
  public final SeekBar seekbarTextScope;

  @NonNull
  public final TextView tvTextScopeSeekBarContent;

  @NonNull
  public final InfoTextLL tvTextScopeSeekBarTitle;

  private LayoutTextScopeSeekBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTextScopeSeekBarTitle, @NonNull SeekBar seekbarTextScope,
      @NonNull TextView tvTextScopeSeekBarContent, @NonNull InfoTextLL tvTextScopeSeekBarTitle) {
    this.rootView = rootView;
    this.llTextScopeSeekBarTitle = llTextScopeSeekBarTitle;
    this.seekbarTextScope = seekbarTextScope;
    this.tvTextScopeSeekBarContent = tvTextScopeSeekBarContent;
    this.tvTextScopeSeekBarTitle = tvTextScopeSeekBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextScopeSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextScopeSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the new root rather than the parent. addView attaches it
    // afterwards when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.layout_text_scope_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextScopeSeekBarBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first child view that was not found.
    int id;
    missingId: {
      id = R.id.ll_text_scope_seek_bar_title;
      // The lookup searches the root's children and their descendants, not the root itself, so
      // this id must belong to a view inside the root.
      LinearLayout llTextScopeSeekBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTextScopeSeekBarTitle == null) {
        break missingId;
      }

      id = R.id.seekbar_text_scope;
      SeekBar seekbarTextScope = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTextScope == null) {
        break missingId;
      }

      id = R.id.tv_text_scope_seek_bar_content;
      TextView tvTextScopeSeekBarContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTextScopeSeekBarContent == null) {
        break missingId;
      }

      id = R.id.tv_text_scope_seek_bar_title;
      // Assigned without a cast through the generic lookup. A view under this id that is not an
      // InfoTextLL throws ClassCastException here.
      InfoTextLL tvTextScopeSeekBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextScopeSeekBarTitle == null) {
        break missingId;
      }

      return new LayoutTextScopeSeekBarBinding((LinearLayout) rootView, llTextScopeSeekBarTitle,
          seekbarTextScope, tvTextScopeSeekBarContent, tvTextScopeSeekBarTitle);
    }
    // For example, if only the SeekBar is absent, id still holds seekbar_text_scope and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
