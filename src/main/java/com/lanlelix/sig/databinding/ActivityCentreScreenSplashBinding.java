/*
 * Binds the centre-screen splash layout, whose root is a FrameLayout, to eight typed view
 * references: three images, a LinearLayout and four text views. Either inflate builds the tree
 * from the layout resource and passes the root to bind. bind fetches each view by id in a fixed
 * order and either returns the holder or throws, naming the first missing id. The references never
 * change after construction.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ActivityCentreScreenSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCentreScreenAndroidIdQr;

  @NonNull
  public final ImageView ivCentreScreenSplashQrCode;

  @NonNull
  public final ImageView ivCentreScreenSplashSettings;

  @NonNull
  public final LinearLayout llCentreScreenAndroidId;

  @NonNull
  public final TextView tvCentreScreenAndroidId;

  @NonNull
  public final TextView tvCentreScreenSplashOta;

  @NonNull
  public final TextView tvCentreScreenSplashTip;

  /**
   * Despite the v prefix, this field is a TextView. The view with this id in the layout must be a
   * TextView or a subclass of it, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView vCentreScreenSplashQrCodeView;

  /**
   * Private; it stores the references unchecked and relies on bind to have confirmed each one.
   */
  private ActivityCentreScreenSplashBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCentreScreenAndroidIdQr,
      @NonNull ImageView ivCentreScreenSplashQrCode,
      @NonNull ImageView ivCentreScreenSplashSettings,
      @NonNull LinearLayout llCentreScreenAndroidId, @NonNull TextView tvCentreScreenAndroidId,
      @NonNull TextView tvCentreScreenSplashOta, @NonNull TextView tvCentreScreenSplashTip,
      @NonNull TextView vCentreScreenSplashQrCodeView) {
    this.rootView = rootView;
    this.ivCentreScreenAndroidIdQr = ivCentreScreenAndroidIdQr;
    this.ivCentreScreenSplashQrCode = ivCentreScreenSplashQrCode;
    this.ivCentreScreenSplashSettings = ivCentreScreenSplashSettings;
    this.llCentreScreenAndroidId = llCentreScreenAndroidId;
    this.tvCentreScreenAndroidId = tvCentreScreenAndroidId;
    this.tvCentreScreenSplashOta = tvCentreScreenSplashOta;
    this.tvCentreScreenSplashTip = tvCentreScreenSplashTip;
    this.vCentreScreenSplashQrCodeView = vCentreScreenSplashQrCodeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCentreScreenSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout are dropped and the tree is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCentreScreenSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built for it; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_centre_screen_splash, parent, false);
    // This requires a non-null parent when true, or addView throws NullPointerException. The add
    // comes before bind, so a missing view is reported after the tree is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCentreScreenSplashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Checks run in declaration order and stop at the first null. For example, with both
    // ivCentreScreenAndroidIdQr and tv_centre_screen_splash_tip missing, only the first is named.
    missingId: {
      // Ids here mix camel case, as in this one, with snake case, as in the next, so the exact id
      // text has to be checked per field and not inferred from the field name.
      id = R.id.ivCentreScreenAndroidIdQr;
      ImageView ivCentreScreenAndroidIdQr = ViewBindings.findChildViewById(rootView, id);
      if (ivCentreScreenAndroidIdQr == null) {
        break missingId;
      }

      id = R.id.iv_centre_screen_splash_qr_code;
      ImageView ivCentreScreenSplashQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCentreScreenSplashQrCode == null) {
        break missingId;
      }

      id = R.id.iv_centre_screen_splash_settings;
      ImageView ivCentreScreenSplashSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivCentreScreenSplashSettings == null) {
        break missingId;
      }

      id = R.id.llCentreScreenAndroidId;
      LinearLayout llCentreScreenAndroidId = ViewBindings.findChildViewById(rootView, id);
      if (llCentreScreenAndroidId == null) {
        break missingId;
      }

      id = R.id.tvCentreScreenAndroidId;
      TextView tvCentreScreenAndroidId = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenAndroidId == null) {
        break missingId;
      }

      id = R.id.tvCentreScreenSplashOta;
      TextView tvCentreScreenSplashOta = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenSplashOta == null) {
        break missingId;
      }

      id = R.id.tv_centre_screen_splash_tip;
      TextView tvCentreScreenSplashTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenSplashTip == null) {
        break missingId;
      }

      id = R.id.vCentreScreenSplashQrCodeView;
      TextView vCentreScreenSplashQrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (vCentreScreenSplashQrCodeView == null) {
        break missingId;
      }

      // Casting to FrameLayout means this binding only works on a tree whose root has that type.
      // Otherwise ClassCastException is thrown after all lookups pass.
      return new ActivityCentreScreenSplashBinding((FrameLayout) rootView,
          ivCentreScreenAndroidIdQr, ivCentreScreenSplashQrCode, ivCentreScreenSplashSettings,
          llCentreScreenAndroidId, tvCentreScreenAndroidId, tvCentreScreenSplashOta,
          tvCentreScreenSplashTip, vCentreScreenSplashQrCodeView);
    }
    // Turns the failing int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout that lacks any of these views fails at bind time
    // instead of producing a holder with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
