/*
 * Wraps the item_scheduling layout, whose root must be a LinearLayout, in an object exposing five
 * looked-up children plus the root under a second name. inflate builds the view tree and hands it
 * to bind, which checks each required id in order and throws on the first that is absent.
 * llSchedulingItem and getRoot refer to the same object, because bind takes that field from the
 * root instead of searching for it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class ItemSchedulingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSchedulingItemMore;

  @NonNull
  public final ImageView ivSchedulingItemSensor;

  /**
   * The same object as the root returned by getRoot, not a separate child, so changes to it apply
   * to the whole item.
   */
  @NonNull
  public final LinearLayout llSchedulingItem;

  @NonNull
  public final TextView tvSchedulingItemName;

  @NonNull
  public final TextView tvSchedulingItemScene;

  @NonNull
  public final TextView tvSchedulingItemTime;

  /**
   * Called only from bind after all lookups pass, so no field is ever null.
   */
  private ItemSchedulingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSchedulingItemMore, @NonNull ImageView ivSchedulingItemSensor,
      @NonNull LinearLayout llSchedulingItem, @NonNull TextView tvSchedulingItemName,
      @NonNull TextView tvSchedulingItemScene, @NonNull TextView tvSchedulingItemTime) {
    this.rootView = rootView;
    this.ivSchedulingItemMore = ivSchedulingItemMore;
    this.ivSchedulingItemSensor = ivSchedulingItemSensor;
    this.llSchedulingItem = llSchedulingItem;
    this.tvSchedulingItemName = tvSchedulingItemName;
    this.tvSchedulingItemScene = tvSchedulingItemScene;
    this.tvSchedulingItemTime = tvSchedulingItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that bind always receives the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.item_scheduling, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchedulingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // For example, if tv_scheduling_item_scene is absent, the two image lookups and the name
    // lookup succeed, id is left at tv_scheduling_item_scene, and the throw below reports that
    // entry.
    missingId: {
      id = R.id.iv_scheduling_item_more;
      ImageView ivSchedulingItemMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedulingItemMore == null) {
        break missingId;
      }

      id = R.id.iv_scheduling_item_sensor;
      ImageView ivSchedulingItemSensor = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedulingItemSensor == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself. The cast happens here, so a root of the
      // wrong type fails before the three text lookups run.
      LinearLayout llSchedulingItem = (LinearLayout) rootView;

      id = R.id.tv_scheduling_item_name;
      TextView tvSchedulingItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingItemName == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_item_scene;
      TextView tvSchedulingItemScene = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingItemScene == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_item_time;
      TextView tvSchedulingItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingItemTime == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as llSchedulingItem.
      return new ItemSchedulingBinding((LinearLayout) rootView, ivSchedulingItemMore,
          ivSchedulingItemSensor, llSchedulingItem, tvSchedulingItemName, tvSchedulingItemScene,
          tvSchedulingItemTime);
    }
    // Converts the int id left by the failed lookup into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
