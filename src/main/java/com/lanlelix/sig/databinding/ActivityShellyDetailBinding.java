/*
 * Binds the activity_shelly_detail layout to a RecyclerView, a SmartRefreshLayout, a
 * TextContentTextLL and a save TextView found by id. inflate builds the tree and passes it to
 * bind, which checks each child in a fixed order and builds the object only once all four are
 * found. Otherwise it throws NullPointerException with the absent id's resource name.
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
import com.lanlelix.sig.widget.TextContentTextLL;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityShellyDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvShellyDetail;

  @NonNull
  public final SmartRefreshLayout srlShellyDetail;

  @NonNull
  public final TextContentTextLL tctllShellyName;

  @NonNull
  public final TextView tvShellySave;

  private ActivityShellyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvShellyDetail, @NonNull SmartRefreshLayout srlShellyDetail,
      @NonNull TextContentTextLL tctllShellyName, @NonNull TextView tvShellySave) {
    this.rootView = rootView;
    this.rvShellyDetail = rvShellyDetail;
    this.srlShellyDetail = srlShellyDetail;
    this.tctllShellyName = tctllShellyName;
    this.tvShellySave = tvShellySave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShellyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShellyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. When attachToParent is true, the root is added
    // explicitly, and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_shelly_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShellyDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id left at the failing id. If the list and the refresh
    // layout were both absent, the message would name rv_shelly_detail, because it is checked
    // first.
    missingId: {
      id = R.id.rv_shelly_detail;
      RecyclerView rvShellyDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvShellyDetail == null) {
        break missingId;
      }

      id = R.id.srl_shelly_detail;
      SmartRefreshLayout srlShellyDetail = ViewBindings.findChildViewById(rootView, id);
      if (srlShellyDetail == null) {
        break missingId;
      }

      id = R.id.tctll_shelly_name;
      // Assigned to TextContentTextLL, so a view with this id but another class throws
      // ClassCastException rather than returning null.
      TextContentTextLL tctllShellyName = ViewBindings.findChildViewById(rootView, id);
      if (tctllShellyName == null) {
        break missingId;
      }

      id = R.id.tv_shelly_save;
      TextView tvShellySave = ViewBindings.findChildViewById(rootView, id);
      if (tvShellySave == null) {
        break missingId;
      }

      return new ActivityShellyDetailBinding((LinearLayout) rootView, rvShellyDetail,
          srlShellyDetail, tctllShellyName, tvShellySave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
