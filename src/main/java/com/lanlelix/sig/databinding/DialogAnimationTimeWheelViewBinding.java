/*
 * Binds the views of the dialog_animation_time_wheel_view layout to typed final fields: a
 * LinearLayout root, one TextView and six WheelView instances. Both inflate methods end in bind,
 * and a caller holding an already inflated root can call bind directly. bind finds each child by
 * id in a fixed order and builds the instance only when all seven are found; otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.contrarywind.view.WheelView;
import com.lanlelix.sig.R;

/** View binding for the animation time selector dialog with its wheel views. */
public final class DialogAnimationTimeWheelViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the view it was given, so it is the
   * same object the caller passed in.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView tvAnimationTimeSelectorDone;

  @NonNull public final WheelView wheelAnimationFadeTimeHour;

  @NonNull public final WheelView wheelAnimationFadeTimeMin;

  @NonNull public final WheelView wheelAnimationFadeTimeSecond;

  @NonNull public final WheelView wheelAnimationTimeHour;

  @NonNull public final WheelView wheelAnimationTimeMin;

  @NonNull public final WheelView wheelAnimationTimeSecond;

  /**
   * Private, so instances come only from bind, which passes an argument here only after its null
   * check.
   */
  private DialogAnimationTimeWheelViewBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView tvAnimationTimeSelectorDone,
      @NonNull WheelView wheelAnimationFadeTimeHour,
      @NonNull WheelView wheelAnimationFadeTimeMin,
      @NonNull WheelView wheelAnimationFadeTimeSecond,
      @NonNull WheelView wheelAnimationTimeHour,
      @NonNull WheelView wheelAnimationTimeMin,
      @NonNull WheelView wheelAnimationTimeSecond) {
    this.rootView = rootView;
    this.tvAnimationTimeSelectorDone = tvAnimationTimeSelectorDone;
    this.wheelAnimationFadeTimeHour = wheelAnimationFadeTimeHour;
    this.wheelAnimationFadeTimeMin = wheelAnimationFadeTimeMin;
    this.wheelAnimationFadeTimeSecond = wheelAnimationFadeTimeSecond;
    this.wheelAnimationTimeHour = wheelAnimationTimeHour;
    this.wheelAnimationTimeMin = wheelAnimationTimeMin;
    this.wheelAnimationTimeSecond = wheelAnimationTimeSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnimationTimeWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnimationTimeWheelViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: with true, LayoutInflater returns the
    // parent rather than the layout root, and bind needs the layout root. Passing parent still
    // lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.dialog_animation_time_wheel_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so attaching
      // needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnimationTimeWheelViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id always holds the id being tried, so the message names the first missing view. For
      // example, a root lacking both wheel_animation_fade_time_min and wheel_animation_time_hour
      // fails at the first of them, because its check breaks before the later id is tried.
      id = R.id.tv_animation_time_selector_done;
      TextView tvAnimationTimeSelectorDone = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimationTimeSelectorDone == null) {
        break missingId;
      }

      id = R.id.wheel_animation_fade_time_hour;
      WheelView wheelAnimationFadeTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelAnimationFadeTimeHour == null) {
        break missingId;
      }

      id = R.id.wheel_animation_fade_time_min;
      WheelView wheelAnimationFadeTimeMin = ViewBindings.findChildViewById(rootView, id);
      if (wheelAnimationFadeTimeMin == null) {
        break missingId;
      }

      id = R.id.wheel_animation_fade_time_second;
      WheelView wheelAnimationFadeTimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (wheelAnimationFadeTimeSecond == null) {
        break missingId;
      }

      id = R.id.wheel_animation_time_hour;
      WheelView wheelAnimationTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelAnimationTimeHour == null) {
        break missingId;
      }

      id = R.id.wheel_animation_time_min;
      WheelView wheelAnimationTimeMin = ViewBindings.findChildViewById(rootView, id);
      if (wheelAnimationTimeMin == null) {
        break missingId;
      }

      id = R.id.wheel_animation_time_second;
      WheelView wheelAnimationTimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (wheelAnimationTimeSecond == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogAnimationTimeWheelViewBinding((LinearLayout) rootView,
          tvAnimationTimeSelectorDone, wheelAnimationFadeTimeHour, wheelAnimationFadeTimeMin,
          wheelAnimationFadeTimeSecond, wheelAnimationTimeHour, wheelAnimationTimeMin,
          wheelAnimationTimeSecond);
    }
    // getResourceName turns the failing id into the package:type/entry form for the message, and
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
