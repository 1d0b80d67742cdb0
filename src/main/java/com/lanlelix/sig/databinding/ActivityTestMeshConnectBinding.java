/*
 * Binds the activity_test_mesh_connect layout to its LinearLayout root, a RecyclerView and a
 * TextView. inflate creates the tree, and bind looks up rv_test_mesh_connect and then
 * tv_test_mesh_connect_send. bind returns a binding only when both exist and otherwise throws
 * NullPointerException with the missing ID's resource name.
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

public final class ActivityTestMeshConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTestMeshConnect;

  @NonNull
  public final TextView tvTestMeshConnectSend;

  private ActivityTestMeshConnectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTestMeshConnect, @NonNull TextView tvTestMeshConnectSend) {
    this.rootView = rootView;
    this.rvTestMeshConnect = rvTestMeshConnect;
    this.tvTestMeshConnectSend = tvTestMeshConnectSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is detached and, with no parent, the root's
   * XML layout parameters are not applied.
   */
  @NonNull
  public static ActivityTestMeshConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestMeshConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true the root is added afterwards with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_mesh_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestMeshConnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_test_mesh_connect;
      RecyclerView rvTestMeshConnect = ViewBindings.findChildViewById(rootView, id);
      if (rvTestMeshConnect == null) {
        break missingId;
      }

      id = R.id.tv_test_mesh_connect_send;
      TextView tvTestMeshConnectSend = ViewBindings.findChildViewById(rootView, id);
      if (tvTestMeshConnectSend == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, so any other root type throws
      // ClassCastException after both lookups succeed.
      return new ActivityTestMeshConnectBinding((LinearLayout) rootView, rvTestMeshConnect,
          tvTestMeshConnectSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
