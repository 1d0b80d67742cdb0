/*
 * Holds typed references to the registration layout's views: five FiltrationExpressionET fields,
 * three ImageCheckBox fields, two LinearLayouts, three TextViews, a plain View, and a nested
 * binding for an included bar layout. The inflate overloads inflate the layout and pass its root
 * to bind, and bind can also be called alone on an existing tree. bind checks fifteen ids in a
 * fixed order and constructs the binding only after all of them resolve, so every looked-up view
 * of an instance is present.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to LinearLayout only at construction, so a root of
   * another type fails with ClassCastException after all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields below are final and are assigned once in the constructor from views that
   * bind has already checked for null.
   */
  @NonNull
  public final FiltrationExpressionET etRegisterCode;

  @NonNull
  public final FiltrationExpressionET etRegisterEmail;

  @NonNull
  public final FiltrationExpressionET etRegisterName;

  @NonNull
  public final FiltrationExpressionET etRegisterPsd;

  @NonNull
  public final FiltrationExpressionET etRegisterPsd2;

  @NonNull
  public final ImageCheckBox icbRegister;

  @NonNull
  public final ImageCheckBox icbRegisterPsdEye;

  @NonNull
  public final ImageCheckBox icbRegisterPsdEye2;

  /**
   * Not a view but a binding object, built by LayoutTransparencyBarViewBinding.bind from the view
   * found under include_bar_view.
   */
  @NonNull
  public final LayoutTransparencyBarViewBinding includeBarView;

  @NonNull
  public final LinearLayout llRegisterAgree;

  @NonNull
  public final LinearLayout llRegisterCode;

  @NonNull
  public final TextView tvRegisterCreate;

  @NonNull
  public final TextView tvRegisterGetCode;

  @NonNull
  public final TextView tvRegisterUserCondition;

  @NonNull
  public final View vRegisterCodeLine;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull FiltrationExpressionET etRegisterCode,
      @NonNull FiltrationExpressionET etRegisterEmail,
      @NonNull FiltrationExpressionET etRegisterName, @NonNull FiltrationExpressionET etRegisterPsd,
      @NonNull FiltrationExpressionET etRegisterPsd2, @NonNull ImageCheckBox icbRegister,
      @NonNull ImageCheckBox icbRegisterPsdEye, @NonNull ImageCheckBox icbRegisterPsdEye2,
      @NonNull LayoutTransparencyBarViewBinding includeBarView,
      @NonNull LinearLayout llRegisterAgree, @NonNull LinearLayout llRegisterCode,
      @NonNull TextView tvRegisterCreate, @NonNull TextView tvRegisterGetCode,
      @NonNull TextView tvRegisterUserCondition, @NonNull View vRegisterCodeLine) {
    this.rootView = rootView;
    this.etRegisterCode = etRegisterCode;
    this.etRegisterEmail = etRegisterEmail;
    this.etRegisterName = etRegisterName;
    this.etRegisterPsd = etRegisterPsd;
    this.etRegisterPsd2 = etRegisterPsd2;
    this.icbRegister = icbRegister;
    this.icbRegisterPsdEye = icbRegisterPsdEye;
    this.icbRegisterPsdEye2 = icbRegisterPsdEye2;
    this.includeBarView = includeBarView;
    this.llRegisterAgree = llRegisterAgree;
    this.llRegisterCode = llRegisterCode;
    this.tvRegisterCreate = tvRegisterCreate;
    this.tvRegisterGetCode = tvRegisterGetCode;
    this.tvRegisterUserCondition = tvRegisterUserCondition;
    this.vRegisterCodeLine = vRegisterCodeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but attachToParent false, so parent only supplies layout params, and
    // the explicit addView attaches the root when requested; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks here with id still holding that view's id and falls
    // through to the error path after the block, while a full pass returns from inside. For
    // example, if et_register_email is absent, id equals R.id.et_register_email and the exception
    // names that resource.
    missingId: {
      id = R.id.et_register_code;
      FiltrationExpressionET etRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterCode == null) {
        break missingId;
      }

      id = R.id.et_register_email;
      FiltrationExpressionET etRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterEmail == null) {
        break missingId;
      }

      id = R.id.et_register_name;
      FiltrationExpressionET etRegisterName = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterName == null) {
        break missingId;
      }

      id = R.id.et_register_psd;
      FiltrationExpressionET etRegisterPsd = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterPsd == null) {
        break missingId;
      }

      id = R.id.et_register_psd_2;
      FiltrationExpressionET etRegisterPsd2 = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterPsd2 == null) {
        break missingId;
      }

      id = R.id.icb_register;
      ImageCheckBox icbRegister = ViewBindings.findChildViewById(rootView, id);
      if (icbRegister == null) {
        break missingId;
      }

      id = R.id.icb_register_psd_eye;
      ImageCheckBox icbRegisterPsdEye = ViewBindings.findChildViewById(rootView, id);
      if (icbRegisterPsdEye == null) {
        break missingId;
      }

      id = R.id.icb_register_psd_eye_2;
      ImageCheckBox icbRegisterPsdEye2 = ViewBindings.findChildViewById(rootView, id);
      if (icbRegisterPsdEye2 == null) {
        break missingId;
      }

      // Found as an untyped View because only the include's root is needed; it is then passed to
      // LayoutTransparencyBarViewBinding.bind before the remaining lookups run.
      id = R.id.include_bar_view;
      View includeBarView = ViewBindings.findChildViewById(rootView, id);
      if (includeBarView == null) {
        break missingId;
      }
      LayoutTransparencyBarViewBinding binding_includeBarView = LayoutTransparencyBarViewBinding.bind(includeBarView);

      id = R.id.ll_register_agree;
      LinearLayout llRegisterAgree = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterAgree == null) {
        break missingId;
      }

      id = R.id.ll_register_code;
      LinearLayout llRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_register_create;
      TextView tvRegisterCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCreate == null) {
        break missingId;
      }

      id = R.id.tv_register_get_code;
      TextView tvRegisterGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterGetCode == null) {
        break missingId;
      }

      id = R.id.tv_register_user_condition;
      TextView tvRegisterUserCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterUserCondition == null) {
        break missingId;
      }

      id = R.id.v_register_code_line;
      View vRegisterCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (vRegisterCodeLine == null) {
        break missingId;
      }

      // All fifteen lookups passed; the nested binding is passed in place of the raw include view.
      return new ActivityRegisterBinding((LinearLayout) rootView, etRegisterCode, etRegisterEmail,
          etRegisterName, etRegisterPsd, etRegisterPsd2, icbRegister, icbRegisterPsdEye,
          icbRegisterPsdEye2, binding_includeBarView, llRegisterAgree, llRegisterCode,
          tvRegisterCreate, tvRegisterGetCode, tvRegisterUserCondition, vRegisterCodeLine);
    }
    // Converts the stored numeric id into its full resource name, so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
