/*
 * Binds the layout_add_other_wifi_footer layout, a LinearLayout root with a single TextView,
 * tvSelectWifiAddOther, which bind must find before any holder is created.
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

public final class LayoutAddOtherWifiFooterBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView tvSelectWifiAddOther;

  private LayoutAddOtherWifiFooterBinding(@NonNull LinearLayout rootView,

                                 @NonNull TextView tvSelectWifiAddOther) {

    this.rootView = rootView;

    this.tvSelectWifiAddOther = tvSelectWifiAddOther;

  }



  @Override

  @NonNull

  public LinearLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static LayoutAddOtherWifiFooterBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  @NonNull

  public static LayoutAddOtherWifiFooterBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // Inflation never attaches the root. Attachment follows only when attachToParent is true, so
    // with false the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_add_other_wifi_footer, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static LayoutAddOtherWifiFooterBinding bind(@NonNull View rootView) {

    int id;

    missingId: {

      id = R.id.tv_select_wifi_add_other;

      TextView tvSelectWifiAddOther = ViewBindings.findChildViewById(rootView, id);

      // A missing tv_select_wifi_add_other is the only way out of the block other than the return.
      if (tvSelectWifiAddOther == null) {

        break missingId;

      }



      return new LayoutAddOtherWifiFooterBinding((LinearLayout) rootView, tvSelectWifiAddOther);

    }

    // Resources.getResourceName maps the int id back to text such as
    // package:id/tv_select_wifi_add_other, and throws Resources.NotFoundException if those
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
