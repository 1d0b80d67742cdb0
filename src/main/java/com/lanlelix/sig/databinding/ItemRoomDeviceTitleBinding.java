package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.ImageCheckBox;
import com.lanlelix.sig.widget.RGBTagView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Wraps one item_room_device_title row: a LinearLayout root containing two ImageCheckBox toggles,
 * two IndicatorSeekBar sliders, an indicator image, two inner LinearLayouts, an RGBTagView and a
 * name text view. inflate creates the row and bind finds all nine children by id in a fixed order.
 * A missing child ends bind with an exception naming it; otherwise every reference is stored in
 * one immutable binding. Unlike the bindings whose container field is the root, every field
 * besides rootView here is a real child lookup.
 */
public final class ItemRoomDeviceTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the target of the cast in bind, so the row's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCheckBox icbRoomDeviceTitleOpen;

  @NonNull
  public final ImageCheckBox icbRoomDeviceTitleSelect;

  @NonNull
  public final IndicatorSeekBar isbRoomDeviceTitleCct;

  @NonNull
  public final IndicatorSeekBar isbRoomDeviceTitleLight;

  @NonNull
  public final ImageView ivRoomDeviceTitleIndicator;

  /**
   * Found by id under the root, so it is a separate view from rootView and its absence fails bind.
   */
  @NonNull
  public final LinearLayout llRoomDeviceTitle;

  @NonNull
  public final LinearLayout llRoomDeviceTitleContent;

  @NonNull
  public final RGBTagView rgbwRoomDeviceTitle;

  @NonNull
  public final TextView tvRoomDeviceTitleName;

  /**
   * Private, so instances come only from bind once all nine children have been found.
   */
  private ItemRoomDeviceTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCheckBox icbRoomDeviceTitleOpen,
      @NonNull ImageCheckBox icbRoomDeviceTitleSelect, @NonNull IndicatorSeekBar isbRoomDeviceTitleCct,
      @NonNull IndicatorSeekBar isbRoomDeviceTitleLight,
      @NonNull ImageView ivRoomDeviceTitleIndicator, @NonNull LinearLayout llRoomDeviceTitle,
      @NonNull LinearLayout llRoomDeviceTitleContent, @NonNull RGBTagView rgbwRoomDeviceTitle,
      @NonNull TextView tvRoomDeviceTitleName) {
    this.rootView = rootView;
    this.icbRoomDeviceTitleOpen = icbRoomDeviceTitleOpen;
    this.icbRoomDeviceTitleSelect = icbRoomDeviceTitleSelect;
    this.isbRoomDeviceTitleCct = isbRoomDeviceTitleCct;
    this.isbRoomDeviceTitleLight = isbRoomDeviceTitleLight;
    this.ivRoomDeviceTitleIndicator = ivRoomDeviceTitleIndicator;
    this.llRoomDeviceTitle = llRoomDeviceTitle;
    this.llRoomDeviceTitleContent = llRoomDeviceTitleContent;
    this.rgbwRoomDeviceTitle = rgbwRoomDeviceTitle;
    this.tvRoomDeviceTitleName = tvRoomDeviceTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomDeviceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot take the root's layout params from a container, and the
    // row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomDeviceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params during inflation. The row is added below only if
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_device_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomDeviceTitleBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    // id lives outside the labelled block so the code after it can report whichever lookup broke
    // out.
    missingId: {
      id = R.id.icb_room_device_title_open;
      ImageCheckBox icbRoomDeviceTitleOpen = ViewBindings.findChildViewById(rootView, id);
      if (icbRoomDeviceTitleOpen == null) {
        break missingId;
      }

      id = R.id.icb_room_device_title_select;
      ImageCheckBox icbRoomDeviceTitleSelect = ViewBindings.findChildViewById(rootView, id);
      if (icbRoomDeviceTitleSelect == null) {
        break missingId;
      }

      // Each lookup sets id just before searching. The exception therefore always names the view
      // that was actually missing, and views found earlier are discarded.
      id = R.id.isb_room_device_title_cct;
      IndicatorSeekBar isbRoomDeviceTitleCct = ViewBindings.findChildViewById(rootView, id);
      if (isbRoomDeviceTitleCct == null) {
        break missingId;
      }

      id = R.id.isb_room_device_title_light;
      IndicatorSeekBar isbRoomDeviceTitleLight = ViewBindings.findChildViewById(rootView, id);
      if (isbRoomDeviceTitleLight == null) {
        break missingId;
      }

      id = R.id.iv_room_device_title_indicator;
      ImageView ivRoomDeviceTitleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomDeviceTitleIndicator == null) {
        break missingId;
      }

      id = R.id.ll_room_device_title;
      LinearLayout llRoomDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRoomDeviceTitle == null) {
        break missingId;
      }

      id = R.id.ll_room_device_title_content;
      LinearLayout llRoomDeviceTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (llRoomDeviceTitleContent == null) {
        break missingId;
      }

      id = R.id.rgbw_room_device_title;
      RGBTagView rgbwRoomDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (rgbwRoomDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_room_device_title_name;
      TextView tvRoomDeviceTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDeviceTitleName == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root of the wrong type surfaces
      // as ClassCastException rather than a missing-view report.
      return new ItemRoomDeviceTitleBinding((LinearLayout) rootView, icbRoomDeviceTitleOpen,
          icbRoomDeviceTitleSelect, isbRoomDeviceTitleCct, isbRoomDeviceTitleLight,
          ivRoomDeviceTitleIndicator, llRoomDeviceTitle, llRoomDeviceTitleContent,
          rgbwRoomDeviceTitle, tvRoomDeviceTitleName);
    }
    // For example, if everything through ll_room_device_title is found but
    // ll_room_device_title_content is not, id equals R.id.ll_room_device_title_content and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
