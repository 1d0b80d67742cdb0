/*
 * Binds the dialog_custom_xpopup_bottom layout to a LinearLayout root and four required children:
 * an XPopup VerticalRecyclerView, two TextViews and a plain View. Both inflate methods route
 * through bind. bind looks up the children in the order recyclerView, tv_cancel, tv_title,
 * vv_divider and returns a binding only if all four exist. Otherwise it throws
 * NullPointerException naming the first absent id.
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
import com.lxj.xpopup.widget.VerticalRecyclerView;

/** View binding for the custom XPopup bottom dialog. */
public final class DialogCustomXpopupBottomBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Typed as the XPopup library class, so a view with this id of any other type fails with
   * ClassCastException inside bind.
   */
  @NonNull public final VerticalRecyclerView recyclerView;

  @NonNull public final TextView tvCancel;

  @NonNull public final TextView tvTitle;

  /**
   * Typed as plain View, so the layout may declare any view class under vv_divider and bind will
   * still accept it.
   */
  @NonNull public final View vvDivider;

  private DialogCustomXpopupBottomBinding(
      @NonNull LinearLayout rootView,
      @NonNull VerticalRecyclerView recyclerView,
      @NonNull TextView tvCancel,
      @NonNull TextView tvTitle,
      @NonNull View vvDivider) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vvDivider = vvDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomXpopupBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomXpopupBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind needs. If
    // attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_custom_xpopup_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomXpopupBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Tried first. A layout lacking both recyclerView and tv_title reports recyclerView.
      id = R.id.recyclerView;
      VerticalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vv_divider;
      // The last lookup. With no type narrowing here, only absence can make this step fail.
      View vvDivider = ViewBindings.findChildViewById(rootView, id);
      if (vvDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new DialogCustomXpopupBottomBinding((LinearLayout) rootView, recyclerView, tvCancel,
          tvTitle, vvDivider);
    }
    // getResourceName gives the package:type/entry name of the failing id, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
