/*
 * Binds the activity_one_key_profile_list layout to typed fields: a refreshable list with its
 * RecyclerView, a default-profile row, a copy row and an add-profile text. It uses the same
 * inflate-then-bind flow as the other binding: inflate builds the tree, bind finds each child by
 * id and fails on the first missing one, and the private constructor stores the results.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.IconTextLinearLayout;
import com.lanlelix.sig.widget.TextContentTextLL;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOneKeyProfileListBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, and bind casts the view it is given to that class, so the layout's
   * top element must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextContentTextLL itllOneKeyProfileCopy;

  @NonNull
  public final IconTextLinearLayout itllOneKeyProfileDefault;

  @NonNull
  public final RecyclerView rvOneKeyProfileList;

  @NonNull
  public final SmartRefreshLayout srlOneKeyProfileList;

  @NonNull
  public final TextView tvAddNewProfile;

  private ActivityOneKeyProfileListBinding(@NonNull LinearLayout rootView,
      @NonNull TextContentTextLL itllOneKeyProfileCopy,
      @NonNull IconTextLinearLayout itllOneKeyProfileDefault,
      @NonNull RecyclerView rvOneKeyProfileList,
      @NonNull SmartRefreshLayout srlOneKeyProfileList, @NonNull TextView tvAddNewProfile) {
    this.rootView = rootView;
    this.itllOneKeyProfileCopy = itllOneKeyProfileCopy;
    this.itllOneKeyProfileDefault = itllOneKeyProfileDefault;
    this.rvOneKeyProfileList = rvOneKeyProfileList;
    this.srlOneKeyProfileList = srlOneKeyProfileList;
    this.tvAddNewProfile = tvAddNewProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind runs the same way in every case; a true attachToParent
    // with a null parent throws at the addView call.
    View root = inflater.inflate(R.layout.activity_one_key_profile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyProfileListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Same early-exit pattern as the motion-sensor binding: id always holds the most recent
    // lookup, so a break reports exactly the view that failed.
    missingId: {
      id = R.id.itll_one_key_profile_copy;
      TextContentTextLL itllOneKeyProfileCopy = ViewBindings.findChildViewById(rootView, id);
      if (itllOneKeyProfileCopy == null) {
        break missingId;
      }

      id = R.id.itll_one_key_profile_default;
      IconTextLinearLayout itllOneKeyProfileDefault = ViewBindings.findChildViewById(rootView, id);
      if (itllOneKeyProfileDefault == null) {
        break missingId;
      }

      id = R.id.rv_one_key_profile_list;
      RecyclerView rvOneKeyProfileList = ViewBindings.findChildViewById(rootView, id);
      if (rvOneKeyProfileList == null) {
        break missingId;
      }

      id = R.id.srl_one_key_profile_list;
      SmartRefreshLayout srlOneKeyProfileList = ViewBindings.findChildViewById(rootView, id);
      if (srlOneKeyProfileList == null) {
        break missingId;
      }

      id = R.id.tv_add_new_profile;
      TextView tvAddNewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewProfile == null) {
        break missingId;
      }

      // All five children were found; a root that is not a LinearLayout fails this cast with a
      // ClassCastException.
      return new ActivityOneKeyProfileListBinding((LinearLayout) rootView, itllOneKeyProfileCopy,
          itllOneKeyProfileDefault, rvOneKeyProfileList, srlOneKeyProfileList, tvAddNewProfile);
    }
    // Turns the failing id into its resource name, such as one ending in
    // id/rv_one_key_profile_list, so the exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
