/*
 * Wraps the activity_dali_d4i_data layout in an object that holds typed references to its
 * LinearLayout root and four required children. inflate builds the tree from the resource and
 * hands it to bind. bind looks each id up in turn, then either constructs the holder through the
 * private constructor or throws on the first id it cannot find.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ActivityDaliD4iDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDaliDataViewRefresh;

  /**
   * The two RecyclerView fields share a type, so only the order of the matching arguments at the
   * end of bind keeps them apart; swapping those arguments would still compile.
   */
  @NonNull
  public final RecyclerView rvDaliD4iContent;

  @NonNull
  public final RecyclerView rvDaliD4iLightDaliList;

  @NonNull
  public final TextView tvDaliD4iUpdateTime;

  private ActivityDaliD4iDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDaliDataViewRefresh, @NonNull RecyclerView rvDaliD4iContent,
      @NonNull RecyclerView rvDaliD4iLightDaliList, @NonNull TextView tvDaliD4iUpdateTime) {
    this.rootView = rootView;
    this.ivDaliDataViewRefresh = ivDaliDataViewRefresh;
    this.rvDaliD4iContent = rvDaliD4iContent;
    this.rvDaliD4iLightDaliList = rvDaliD4iLightDaliList;
    this.tvDaliD4iUpdateTime = tvDaliD4iUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaliD4iDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaliD4iDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout parameters for the root, because false is given.
    // Attaching happens in the addView call below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dali_d4i_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaliD4iDataBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.ivDaliDataViewRefresh;
      ImageView ivDaliDataViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivDaliDataViewRefresh == null) {
        break missingId;
      }

      id = R.id.rvDaliD4iContent;
      RecyclerView rvDaliD4iContent = ViewBindings.findChildViewById(rootView, id);
      if (rvDaliD4iContent == null) {
        break missingId;
      }

      id = R.id.rvDaliD4iLightDaliList;
      RecyclerView rvDaliD4iLightDaliList = ViewBindings.findChildViewById(rootView, id);
      if (rvDaliD4iLightDaliList == null) {
        break missingId;
      }

      id = R.id.tvDaliD4iUpdateTime;
      TextView tvDaliD4iUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDaliD4iUpdateTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityDaliD4iDataBinding((LinearLayout) rootView, ivDaliDataViewRefresh,
          rvDaliD4iContent, rvDaliD4iLightDaliList, tvDaliD4iUpdateTime);
    }
    // Reached only through a break. When several views are missing, the one checked first is named
    // in the message, for example ivDaliDataViewRefresh ahead of rvDaliD4iContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
