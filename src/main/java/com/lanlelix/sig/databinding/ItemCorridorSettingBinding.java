/*
 * Exposes the views of the item_corridor_setting layout as typed fields under a LinearLayout root.
 * inflate builds the tree and delegates to bind, which requires four descendants, among them an
 * InfoTextLL and two RelativeLayouts. If bind cannot find one of them, it throws a
 * NullPointerException naming that id.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.InfoTextLL;

public final class ItemCorridorSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoTextLL infoTllTextContentText;

  @NonNull
  public final RelativeLayout rlRightMove;

  @NonNull
  public final RelativeLayout rlRightNext;

  @NonNull
  public final TextView tvTextContentContent;

  /**
   * Only bind calls this, and only after every argument has been checked for null.
   */
  private ItemCorridorSettingBinding(@NonNull LinearLayout rootView,
      @NonNull InfoTextLL infoTllTextContentText, @NonNull RelativeLayout rlRightMove,
      @NonNull RelativeLayout rlRightNext, @NonNull TextView tvTextContentContent) {
    this.rootView = rootView;
    this.infoTllTextContentText = infoTllTextContentText;
    this.rlRightMove = rlRightMove;
    this.rlRightNext = rlRightNext;
    this.tvTextContentContent = tvTextContentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorridorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorridorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens afterwards, so bind gets the
    // inflated item rather than the parent.
    View root = inflater.inflate(R.layout.item_corridor_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorridorSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order decides which id the error names when several are absent. For example, if
      // both right-side layouts are missing, id still holds rl_right_move when the block is left.
      id = R.id.info_tll_text_content_text;
      InfoTextLL infoTllTextContentText = ViewBindings.findChildViewById(rootView, id);
      if (infoTllTextContentText == null) {
        break missingId;
      }

      id = R.id.rl_right_move;
      RelativeLayout rlRightMove = ViewBindings.findChildViewById(rootView, id);
      if (rlRightMove == null) {
        break missingId;
      }

      id = R.id.rl_right_next;
      RelativeLayout rlRightNext = ViewBindings.findChildViewById(rootView, id);
      if (rlRightNext == null) {
        break missingId;
      }

      id = R.id.tv_text_content_content;
      TextView tvTextContentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTextContentContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, even after all
      // four children were found.
      return new ItemCorridorSettingBinding((LinearLayout) rootView, infoTllTextContentText,
          rlRightMove, rlRightNext, tvTextContentContent);
    }
    // The label and this local share a name; both exist only to carry the failing id into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
