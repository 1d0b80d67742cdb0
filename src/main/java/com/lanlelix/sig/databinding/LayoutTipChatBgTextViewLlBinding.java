/*
 * Binds the chat-tip layout, which holds one TextView under a LinearLayout root; both inflate
 * overloads go through bind, which makes a single ID lookup and either returns the binding or
 * throws.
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

public final class LayoutTipChatBgTextViewLlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTipChatBgText;

  private LayoutTipChatBgTextViewLlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTipChatBgText) {
    this.rootView = rootView;
    this.tvTipChatBgText = tvTipChatBgText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipChatBgTextViewLlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipChatBgTextViewLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only; attaching is a separate step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_tip_chat_bg_text_view_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipChatBgTextViewLlBinding bind(@NonNull View rootView) {
    // With only one required child, a direct null check does the work of the labeled block used
    // for several lookups, and the message names tv_tip_chat_bg_text.
    int id = R.id.tv_tip_chat_bg_text;
    TextView tvTipChatBgText = ViewBindings.findChildViewById(rootView, id);
    if (tvTipChatBgText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root view must be a LinearLayout for this cast to succeed.
    return new LayoutTipChatBgTextViewLlBinding((LinearLayout) rootView, tvTipChatBgText);
  }
}
