/*
 * Wraps the activity_user_condition layout, whose whole tree is a single HtmlTextView from the
 * htmltextview library; the binding's root and its one field are that same view, and no child
 * lookups happen.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlelix.sig.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ActivityUserConditionBinding implements ViewBinding {
  @NonNull
  private final HtmlTextView rootView;

  /**
   * Alias of rootView; setting text through either reference changes the same view.
   */
  @NonNull
  public final HtmlTextView htvUserCondition;

  private ActivityUserConditionBinding(@NonNull HtmlTextView rootView,
      @NonNull HtmlTextView htvUserCondition) {
    this.rootView = rootView;
    this.htvUserCondition = htvUserCondition;
  }

  @Override
  @NonNull
  public HtmlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserConditionBinding bind(@NonNull View rootView) {
    // Guards the path where bind is called with a caller's view: a null root fails here with the
    // message rootView rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    HtmlTextView htvUserCondition = (HtmlTextView) rootView;

    return new ActivityUserConditionBinding((HtmlTextView) rootView, htvUserCondition);
  }
}
