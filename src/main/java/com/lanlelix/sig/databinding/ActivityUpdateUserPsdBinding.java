/*
 * Binds the activity_update_user_psd layout to seven typed fields: one TextView, three
 * FiltrationExpressionET views and three ImageCheckBox views, each looked up by id under the
 * LinearLayout root. inflate creates the tree and delegates to bind, and bind either fills every
 * field or throws naming the first absent id, so callers never see a partly bound instance. The
 * constructor takes its arguments in the same order as the lookups.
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
import com.lanlelix.sig.widget.FiltrationExpressionET;
import com.lanlelix.sig.widget.ImageCheckBox;

public final class ActivityUpdateUserPsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view with this id may be any TextView subclass; views of other
   * classes fail the cast in bind.
   */
  @NonNull
  public final TextView etUpdateUserPsdDone;

  @NonNull
  public final FiltrationExpressionET etUpdateUserPsdNewPsd;

  @NonNull
  public final FiltrationExpressionET etUpdateUserPsdNewPsdAffirm;

  @NonNull
  public final FiltrationExpressionET etUpdateUserPsdOldPsd;

  @NonNull
  public final ImageCheckBox icbUpdateUserPsdNewPsd;

  @NonNull
  public final ImageCheckBox icbUpdateUserPsdNewPsdAffirm;

  @NonNull
  public final ImageCheckBox icbUpdateUserPsdOldPsd;

  /**
   * Arguments arrive in the same order bind looks them up; swapping two of the same class here,
   * such as two of the three ImageCheckBox parameters, would still compile but bind the wrong
   * views.
   */
  private ActivityUpdateUserPsdBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etUpdateUserPsdDone, @NonNull FiltrationExpressionET etUpdateUserPsdNewPsd,
      @NonNull FiltrationExpressionET etUpdateUserPsdNewPsdAffirm,
      @NonNull FiltrationExpressionET etUpdateUserPsdOldPsd,
      @NonNull ImageCheckBox icbUpdateUserPsdNewPsd,
      @NonNull ImageCheckBox icbUpdateUserPsdNewPsdAffirm,
      @NonNull ImageCheckBox icbUpdateUserPsdOldPsd) {
    this.rootView = rootView;
    this.etUpdateUserPsdDone = etUpdateUserPsdDone;
    this.etUpdateUserPsdNewPsd = etUpdateUserPsdNewPsd;
    this.etUpdateUserPsdNewPsdAffirm = etUpdateUserPsdNewPsdAffirm;
    this.etUpdateUserPsdOldPsd = etUpdateUserPsdOldPsd;
    this.icbUpdateUserPsdNewPsd = icbUpdateUserPsdNewPsd;
    this.icbUpdateUserPsdNewPsdAffirm = icbUpdateUserPsdNewPsdAffirm;
    this.icbUpdateUserPsdOldPsd = icbUpdateUserPsdOldPsd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateUserPsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent only provides layout params for the inflated root; with
   * true, the parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityUpdateUserPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_user_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateUserPsdBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null; for example, if only
    // icb_update_user_psd_new_psd_affirm is absent, five lookups succeed, the sixth breaks out,
    // and the message names that id.
    missingId: {
      id = R.id.et_update_user_psd_done;
      TextView etUpdateUserPsdDone = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateUserPsdDone == null) {
        break missingId;
      }

      id = R.id.et_update_user_psd_new_psd;
      FiltrationExpressionET etUpdateUserPsdNewPsd = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateUserPsdNewPsd == null) {
        break missingId;
      }

      id = R.id.et_update_user_psd_new_psd_affirm;
      FiltrationExpressionET etUpdateUserPsdNewPsdAffirm = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateUserPsdNewPsdAffirm == null) {
        break missingId;
      }

      id = R.id.et_update_user_psd_old_psd;
      FiltrationExpressionET etUpdateUserPsdOldPsd = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateUserPsdOldPsd == null) {
        break missingId;
      }

      id = R.id.icb_update_user_psd_new_psd;
      ImageCheckBox icbUpdateUserPsdNewPsd = ViewBindings.findChildViewById(rootView, id);
      if (icbUpdateUserPsdNewPsd == null) {
        break missingId;
      }

      id = R.id.icb_update_user_psd_new_psd_affirm;
      ImageCheckBox icbUpdateUserPsdNewPsdAffirm = ViewBindings.findChildViewById(rootView, id);
      if (icbUpdateUserPsdNewPsdAffirm == null) {
        break missingId;
      }

      id = R.id.icb_update_user_psd_old_psd;
      ImageCheckBox icbUpdateUserPsdOldPsd = ViewBindings.findChildViewById(rootView, id);
      if (icbUpdateUserPsdOldPsd == null) {
        break missingId;
      }

      // All seven views were found, and only the root's class is still unchecked: a root that is
      // not a LinearLayout throws ClassCastException here.
      return new ActivityUpdateUserPsdBinding((LinearLayout) rootView, etUpdateUserPsdDone,
          etUpdateUserPsdNewPsd, etUpdateUserPsdNewPsdAffirm, etUpdateUserPsdOldPsd,
          icbUpdateUserPsdNewPsd, icbUpdateUserPsdNewPsdAffirm, icbUpdateUserPsdOldPsd);
    }
    // Resolves the stored id to its resource name, so the NullPointerException points at the
    // layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
