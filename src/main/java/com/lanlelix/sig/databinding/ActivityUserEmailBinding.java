/*
 * Binds the activity_user_email layout: under a LinearLayout root, bind looks up one TextView, two
 * FiltrationExpressionET views and one ImageCheckBox by id, then passes them to the private
 * constructor. inflate builds the tree and calls bind, so both entry points share the same
 * all-or-nothing check: either every field is set or a NullPointerException names the first id not
 * found.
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

public final class ActivityUserEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etUpdateUserEmailDone;

  @NonNull
  public final FiltrationExpressionET etUpdateUserEmailNew;

  @NonNull
  public final FiltrationExpressionET etUpdateUserEmailPsd;

  @NonNull
  public final ImageCheckBox icbUpdateUserEmailPsd;

  /**
   * Called only from bind, after every lookup has succeeded. The two FiltrationExpressionET
   * parameters share a type, so swapping them would still compile but would bind
   * etUpdateUserEmailNew to the view meant for etUpdateUserEmailPsd.
   */
  private ActivityUserEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etUpdateUserEmailDone, @NonNull FiltrationExpressionET etUpdateUserEmailNew,
      @NonNull FiltrationExpressionET etUpdateUserEmailPsd,
      @NonNull ImageCheckBox icbUpdateUserEmailPsd) {
    this.rootView = rootView;
    this.etUpdateUserEmailDone = etUpdateUserEmailDone;
    this.etUpdateUserEmailNew = etUpdateUserEmailNew;
    this.etUpdateUserEmailPsd = etUpdateUserEmailPsd;
    this.icbUpdateUserEmailPsd = icbUpdateUserEmailPsd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent for layout params only; attaching happens separately and only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityUserEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEmailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // For example, if et_update_user_email_new and icb_update_user_email_psd are both absent, the
    // second lookup breaks out and only et_update_user_email_new is named.
    missingId: {
      id = R.id.et_update_user_email_done;
      TextView etUpdateUserEmailDone = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateUserEmailDone == null) {
        break missingId;
      }

      id = R.id.et_update_user_email_new;
      FiltrationExpressionET etUpdateUserEmailNew = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateUserEmailNew == null) {
        break missingId;
      }

      id = R.id.et_update_user_email_psd;
      FiltrationExpressionET etUpdateUserEmailPsd = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateUserEmailPsd == null) {
        break missingId;
      }

      id = R.id.icb_update_user_email_psd;
      ImageCheckBox icbUpdateUserEmailPsd = ViewBindings.findChildViewById(rootView, id);
      if (icbUpdateUserEmailPsd == null) {
        break missingId;
      }

      return new ActivityUserEmailBinding((LinearLayout) rootView, etUpdateUserEmailDone,
          etUpdateUserEmailNew, etUpdateUserEmailPsd, icbUpdateUserEmailPsd);
    }
    // Maps the last id tried to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
