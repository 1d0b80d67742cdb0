/*
 * Binds the activity_choose_simple_version layout to two LinearLayout containers and two TextViews
 * beneath its LinearLayout root. inflate produces the root view and passes it to bind, which looks
 * the four ids up in turn. bind builds the binding through the private constructor only when every
 * view is present. Otherwise it throws a NullPointerException naming the first absent id.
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

public final class ActivityChooseSimpleVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChooseSimpleVersionAdvanced;

  @NonNull
  public final LinearLayout llChooseSimpleVersionQuick;

  @NonNull
  public final TextView tvChooseSimpleVersionAdvanced;

  @NonNull
  public final TextView tvChooseSimpleVersionNext;

  private ActivityChooseSimpleVersionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChooseSimpleVersionAdvanced,
      @NonNull LinearLayout llChooseSimpleVersionQuick,
      @NonNull TextView tvChooseSimpleVersionAdvanced, @NonNull TextView tvChooseSimpleVersionNext) {
    this.rootView = rootView;
    this.llChooseSimpleVersionAdvanced = llChooseSimpleVersionAdvanced;
    this.llChooseSimpleVersionQuick = llChooseSimpleVersionQuick;
    this.tvChooseSimpleVersionAdvanced = tvChooseSimpleVersionAdvanced;
    this.tvChooseSimpleVersionNext = tvChooseSimpleVersionNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseSimpleVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseSimpleVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root must be a LinearLayout, because bind casts it without checking. A
    // different root type ends in ClassCastException rather than the missing-view error.
    View root = inflater.inflate(R.layout.activity_choose_simple_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseSimpleVersionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups stop at the first null. With ll_choose_simple_version_quick and
    // tv_choose_simple_version_next both absent, only the quick container is reported.
    missingId: {
      id = R.id.ll_choose_simple_version_advanced;
      LinearLayout llChooseSimpleVersionAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (llChooseSimpleVersionAdvanced == null) {
        break missingId;
      }

      id = R.id.ll_choose_simple_version_quick;
      LinearLayout llChooseSimpleVersionQuick = ViewBindings.findChildViewById(rootView, id);
      if (llChooseSimpleVersionQuick == null) {
        break missingId;
      }

      id = R.id.tv_choose_simple_version_advanced;
      TextView tvChooseSimpleVersionAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSimpleVersionAdvanced == null) {
        break missingId;
      }

      id = R.id.tv_choose_simple_version_next;
      TextView tvChooseSimpleVersionNext = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSimpleVersionNext == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views, which is what lets every
      // public field be non-null.
      return new ActivityChooseSimpleVersionBinding((LinearLayout) rootView,
          llChooseSimpleVersionAdvanced, llChooseSimpleVersionQuick, tvChooseSimpleVersionAdvanced,
          tvChooseSimpleVersionNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
