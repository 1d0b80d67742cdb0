/*
 * Binds the fragment_home layout's views into one object whose root is a FrameLayout. Either
 * inflate overload builds the tree and hands the root to bind. bind resolves six descendants by id
 * in a fixed order and stops at the first absent one, throwing with that id's resource name. On
 * success the private constructor stores every view in a final field, so callers get non-null
 * references without calling findViewById.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.TipChatBgTextViewLL;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view a fragment would hand back as its content.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHomeBarLeft;

  @NonNull
  public final ImageView ivHomeBarRight;

  @NonNull
  public final RecyclerView rvHomeRoom;

  /**
   * Typed SmartRefreshLayout, not RecyclerView; the lookup result is assigned to this type, so a
   * view of another class under rv_home_room_refresh fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final SmartRefreshLayout rvHomeRoomRefresh;

  @NonNull
  public final TipChatBgTextViewLL tcbtvllHomeCreateNetTip;

  @NonNull
  public final TextView tvFragmentBarTitle;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHomeBarLeft,
      @NonNull ImageView ivHomeBarRight, @NonNull RecyclerView rvHomeRoom,
      @NonNull SmartRefreshLayout rvHomeRoomRefresh,
      @NonNull TipChatBgTextViewLL tcbtvllHomeCreateNetTip, @NonNull TextView tvFragmentBarTitle) {
    this.rootView = rootView;
    this.ivHomeBarLeft = ivHomeBarLeft;
    this.ivHomeBarRight = ivHomeBarRight;
    this.rvHomeRoom = rvHomeRoom;
    this.rvHomeRoomRefresh = rvHomeRoomRefresh;
    this.tcbtvllHomeCreateNetTip = tcbtvllHomeCreateNetTip;
    this.tvFragmentBarTitle = tvFragmentBarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no container to resolve against and
    // the tree stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, then adds the root manually only when asked, so bind
    // always receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before testing for null, so a break leaves id naming the
    // view that was missing; for example, if only the right bar icon is absent, the first lookup
    // succeeds and the second breaks with iv_home_bar_right.
    missingId: {
      id = R.id.iv_home_bar_left;
      ImageView ivHomeBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBarLeft == null) {
        break missingId;
      }

      id = R.id.iv_home_bar_right;
      ImageView ivHomeBarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBarRight == null) {
        break missingId;
      }

      id = R.id.rv_home_room;
      RecyclerView rvHomeRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeRoom == null) {
        break missingId;
      }

      id = R.id.rv_home_room_refresh;
      SmartRefreshLayout rvHomeRoomRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeRoomRefresh == null) {
        break missingId;
      }

      id = R.id.tcbtvll_home_create_net_tip;
      TipChatBgTextViewLL tcbtvllHomeCreateNetTip = ViewBindings.findChildViewById(rootView, id);
      if (tcbtvllHomeCreateNetTip == null) {
        break missingId;
      }

      id = R.id.tv_fragment_bar_title;
      TextView tvFragmentBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBarTitle == null) {
        break missingId;
      }

      // All six views were found; casting the root to FrameLayout throws ClassCastException if the
      // layout's top element is another class.
      return new FragmentHomeBinding((FrameLayout) rootView, ivHomeBarLeft, ivHomeBarRight,
          rvHomeRoom, rvHomeRoomRefresh, tcbtvllHomeCreateNetTip, tvFragmentBarTitle);
    }
    // Converts the recorded id to its resource name for the exception message;
    // NullPointerException is thrown even though no null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
