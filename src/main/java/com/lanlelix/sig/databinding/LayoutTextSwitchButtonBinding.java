/*
 * Wraps the switch-row layout by inflating it or taking an existing view, then finding the info
 * widget, the SwitchButton and the content TextView by ID and keeping them as final fields beside
 * the RelativeLayout root. Both inflate overloads end in bind, so every instance comes from the
 * one lookup path. A failed lookup throws rather than producing a binding with empty fields.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.InfoTextLL;
import com.suke.widget.SwitchButton;

public final class LayoutTextSwitchButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InfoTextLL infoTllTextSwitchButton;

  @NonNull
  public final SwitchButton sbTextSwitchButton;

  @NonNull
  public final TextView tvTextSwitchButtonContent;

  private LayoutTextSwitchButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull InfoTextLL infoTllTextSwitchButton, @NonNull SwitchButton sbTextSwitchButton,
      @NonNull TextView tvTextSwitchButtonContent) {
    this.rootView = rootView;
    this.infoTllTextSwitchButton = infoTllTextSwitchButton;
    this.sbTextSwitchButton = sbTextSwitchButton;
    this.tvTextSwitchButtonContent = tvTextSwitchButtonContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextSwitchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML layout params of the root are not applied and the view
    // is returned detached; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextSwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; attaching happens by hand below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_text_switch_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextSwitchButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error, and id keeps the last
    // ID tried; for example, if the info widget is found but the switch is not, the message names
    // sb_text_switch_button and the content text is never searched.
    missingId: {
      id = R.id.info_tll_text_switch_button;
      InfoTextLL infoTllTextSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (infoTllTextSwitchButton == null) {
        break missingId;
      }

      id = R.id.sb_text_switch_button;
      SwitchButton sbTextSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (sbTextSwitchButton == null) {
        break missingId;
      }

      id = R.id.tv_text_switch_button_content;
      TextView tvTextSwitchButtonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSwitchButtonContent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout root to be a
      // RelativeLayout, and any other root type throws ClassCastException here.
      return new LayoutTextSwitchButtonBinding((RelativeLayout) rootView, infoTllTextSwitchButton,
          sbTextSwitchButton, tvTextSwitchButtonContent);
    }
    // Converts the numeric ID left in id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
