/*
 * Gives typed access to the centre-screen home icon layout: a RecyclerView, a TextSpinnerLL and a
 * save TextView under a LinearLayout root. Either inflate creates the tree and hands its root to
 * bind. bind finds the three views by id and returns a holder with fixed references, or throws,
 * naming the first id it cannot find.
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
import com.lanlelix.sig.widget.TextSpinnerLL;

public final class ActivityCentreScreenHomeIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCentreScreenHomeIcon;

  @NonNull
  public final TextSpinnerLL tslllCentreScreenHomeIconTime;

  @NonNull
  public final TextView tvCentreScreenHomeIconSave;

  /**
   * The constructor is private and does no checks, so only bind creates instances, after it has
   * confirmed each view exists.
   */
  private ActivityCentreScreenHomeIconBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCentreScreenHomeIcon,
      @NonNull TextSpinnerLL tslllCentreScreenHomeIconTime,
      @NonNull TextView tvCentreScreenHomeIconSave) {
    this.rootView = rootView;
    this.rvCentreScreenHomeIcon = rvCentreScreenHomeIcon;
    this.tslllCentreScreenHomeIconTime = tslllCentreScreenHomeIconTime;
    this.tvCentreScreenHomeIconSave = tvCentreScreenHomeIconSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCentreScreenHomeIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the layout are not applied and the
    // tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCentreScreenHomeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_centre_screen_home_icon, parent, false);
    // parent may be null only while attachToParent is false. Otherwise addView throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCentreScreenHomeIconBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // The list is looked up first, then the spinner, then the save text. If several are missing,
    // only the first in that order is reported.
    missingId: {
      id = R.id.rv_centre_screen_home_icon;
      RecyclerView rvCentreScreenHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvCentreScreenHomeIcon == null) {
        break missingId;
      }

      id = R.id.tslll_centre_screen_home_icon_time;
      TextSpinnerLL tslllCentreScreenHomeIconTime = ViewBindings.findChildViewById(rootView, id);
      if (tslllCentreScreenHomeIconTime == null) {
        break missingId;
      }

      id = R.id.tv_centre_screen_home_icon_save;
      TextView tvCentreScreenHomeIconSave = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreScreenHomeIconSave == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A different root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityCentreScreenHomeIconBinding((LinearLayout) rootView, rvCentreScreenHomeIcon,
          tslllCentreScreenHomeIconTime, tvCentreScreenHomeIconSave);
    }
    // The resource name gives the readable id of the missing view for the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
