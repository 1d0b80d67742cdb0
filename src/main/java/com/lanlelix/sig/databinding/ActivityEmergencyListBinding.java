/*
 * Binds R.layout.activity_emergency_list: a LinearLayout root holding a FrameLayout container and
 * four text views, all required. The inflate methods only inflate and optionally attach before
 * delegating to bind, so bind is where the layout is checked. bind searches for the five children
 * in field order. It returns a binding when all exist and otherwise throws, naming the first
 * missing ID.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ActivityEmergencyListBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. Its type matches the cast in bind, so the layout's
   * root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the container itself is referenced; none of its own children are bound here.
   */
  @NonNull
  public final FrameLayout flEmergencyListContent;

  @NonNull
  public final TextView itllEmergencyListEnterBanModel;

  @NonNull
  public final TextView itllEmergencyListReturnNormal;

  @NonNull
  public final TextView itllEmergencyListStartMoth;

  @NonNull
  public final TextView itllEmergencyListStartYear;

  private ActivityEmergencyListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flEmergencyListContent,
      @NonNull TextView itllEmergencyListEnterBanModel,
      @NonNull TextView itllEmergencyListReturnNormal,
      @NonNull TextView itllEmergencyListStartMoth, @NonNull TextView itllEmergencyListStartYear) {
    this.rootView = rootView;
    this.flEmergencyListContent = flEmergencyListContent;
    this.itllEmergencyListEnterBanModel = itllEmergencyListEnterBanModel;
    this.itllEmergencyListReturnNormal = itllEmergencyListReturnNormal;
    this.itllEmergencyListStartMoth = itllEmergencyListStartMoth;
    this.itllEmergencyListStartYear = itllEmergencyListStartYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams type apply to the root's layout attributes even when
    // attachToParent is false. The inflater itself never attaches.
    View root = inflater.inflate(R.layout.activity_emergency_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The container is checked first. If it is absent, the error names fl_emergency_list_content
      // regardless of which text views exist.
      id = R.id.fl_emergency_list_content;
      FrameLayout flEmergencyListContent = ViewBindings.findChildViewById(rootView, id);
      if (flEmergencyListContent == null) {
        break missingId;
      }

      id = R.id.itll_emergency_list_enter_ban_model;
      TextView itllEmergencyListEnterBanModel = ViewBindings.findChildViewById(rootView, id);
      if (itllEmergencyListEnterBanModel == null) {
        break missingId;
      }

      id = R.id.itll_emergency_list_return_normal;
      TextView itllEmergencyListReturnNormal = ViewBindings.findChildViewById(rootView, id);
      if (itllEmergencyListReturnNormal == null) {
        break missingId;
      }

      id = R.id.itll_emergency_list_start_moth;
      TextView itllEmergencyListStartMoth = ViewBindings.findChildViewById(rootView, id);
      if (itllEmergencyListStartMoth == null) {
        break missingId;
      }

      id = R.id.itll_emergency_list_start_year;
      TextView itllEmergencyListStartYear = ViewBindings.findChildViewById(rootView, id);
      if (itllEmergencyListStartYear == null) {
        break missingId;
      }

      return new ActivityEmergencyListBinding((LinearLayout) rootView, flEmergencyListContent,
          itllEmergencyListEnterBanModel, itllEmergencyListReturnNormal, itllEmergencyListStartMoth,
          itllEmergencyListStartYear);
    }
    // Reached only through a break, with id holding the last ID assigned. That is the ID whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
