/*
 * Wraps the fragment_view_p_centre_screen layout, whose root is itself a
 * NoInterceptSeekBarRecyclerView, so bind does no child lookups: it checks for null, casts the
 * root and stores it in both fields. The inflate overloads reach bind in the same way as the other
 * bindings.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.NoInterceptSeekBarRecyclerView;

public final class FragmentViewPCentreScreenBinding implements ViewBinding {
  @NonNull
  private final NoInterceptSeekBarRecyclerView rootView;

  @NonNull
  public final NoInterceptSeekBarRecyclerView rvCentreScenePager;

  private FragmentViewPCentreScreenBinding(@NonNull NoInterceptSeekBarRecyclerView rootView,
      @NonNull NoInterceptSeekBarRecyclerView rvCentreScenePager) {
    this.rootView = rootView;
    this.rvCentreScenePager = rvCentreScenePager;
  }

  @Override
  @NonNull
  public NoInterceptSeekBarRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPCentreScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPCentreScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_p_centre_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPCentreScreenBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored with no
    // error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvCentreScenePager and rootView end up as the same object; a root of any other type throws
    // ClassCastException here.
    NoInterceptSeekBarRecyclerView rvCentreScenePager = (NoInterceptSeekBarRecyclerView) rootView;

    return new FragmentViewPCentreScreenBinding((NoInterceptSeekBarRecyclerView) rootView,
        rvCentreScenePager);
  }
}
