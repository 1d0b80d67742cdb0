/*
 * Binds the activity_one_key_clear_data_dervice layout, whose LinearLayout root also appears as
 * the public field main, along with a RecyclerView and a TextView. inflate builds the tree and
 * hands it to bind. bind checks both children and is the only caller of the private constructor.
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

public final class ActivityOneKeyClearDataDerviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind assigns it from rootView instead of looking it up, so main and
   * getRoot() return one instance.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvOneKeyClearDataDevice;

  @NonNull
  public final TextView tvOneKeyClearDataDevice;

  private ActivityOneKeyClearDataDerviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView rvOneKeyClearDataDevice,
      @NonNull TextView tvOneKeyClearDataDevice) {
    this.rootView = rootView;
    this.main = main;
    this.rvOneKeyClearDataDevice = rvOneKeyClearDataDevice;
    this.tvOneKeyClearDataDevice = tvOneKeyClearDataDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyClearDataDerviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyClearDataDerviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root is added to parent only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_one_key_clear_data_dervice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyClearDataDerviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Taken directly from rootView, because the child search does not examine the root itself.
      // The cast throws ClassCastException for any other root type.
      LinearLayout main = (LinearLayout) rootView;
      id = R.id.rv_one_key_clear_data_device;
      RecyclerView rvOneKeyClearDataDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvOneKeyClearDataDevice == null) {
        break missingId;
      }

      // If the RecyclerView lookup failed, control has already left the block, so id names the
      // RecyclerView, not this text view.
      id = R.id.tv_one_key_clear_data_device;
      TextView tvOneKeyClearDataDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyClearDataDevice == null) {
        break missingId;
      }

      return new ActivityOneKeyClearDataDerviceBinding((LinearLayout) rootView, main,
          rvOneKeyClearDataDevice, tvOneKeyClearDataDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
