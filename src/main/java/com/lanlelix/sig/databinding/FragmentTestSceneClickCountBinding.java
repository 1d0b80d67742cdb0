/*
 * Holds typed references to the fragment_test_scene_click_count layout: a NestedScrollView root
 * and fifteen required descendants, among them four EditText fields, a RecyclerView, a ProgressBar
 * and several app widgets. Callers get an instance from either inflate overload, which inflates
 * the layout and hands its root to bind, or by calling bind on a view that is already inflated.
 * bind looks up every child by ID in a fixed order and calls the private constructor only after
 * all are found, so a returned binding never holds a null field. If any ID is absent, no binding
 * is built and a NullPointerException names the first missing resource.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.IconTextInfoSwitchLL;
import com.lanlelix.sig.widget.IconTextLinearLayout;
import com.lanlelix.sig.widget.InterceptTouchLL;
import com.lanlelix.sig.widget.TextContentTextLL;

/**
 * All fields are final and set once by the constructor, so an instance keeps pointing at the views
 * found when bind ran, even if the hierarchy changes later.
 */
public final class FragmentTestSceneClickCountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etTaskSendDelayTime;

  @NonNull
  public final EditText etTaskStartTime;

  @NonNull
  public final EditText etTaskTimeOut;

  @NonNull
  public final EditText etTaskTimeOutCount;

  @NonNull
  public final InterceptTouchLL itllTaskSettingBox;

  @NonNull
  public final IconTextLinearLayout itllTestSceneClickCountClearData;

  @NonNull
  public final IconTextInfoSwitchLL itllTestSceneClickCountOpen;

  @NonNull
  public final RelativeLayout llTaskStart;

  @NonNull
  public final ProgressBar pbTestScene;

  @NonNull
  public final RecyclerView rvSceneClickCount;

  @NonNull
  public final TextContentTextLL tctllTaskLight;

  @NonNull
  public final TextContentTextLL tctllTaskSceneList;

  @NonNull
  public final TextView tvTaskStart;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTestSceneClickAllCount;

  /**
   * Private so that bind, which has already checked every argument for null, is the only way to
   * build an instance; it only stores each reference.
   */
  private FragmentTestSceneClickCountBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etTaskSendDelayTime, @NonNull EditText etTaskStartTime,
      @NonNull EditText etTaskTimeOut, @NonNull EditText etTaskTimeOutCount,
      @NonNull InterceptTouchLL itllTaskSettingBox,
      @NonNull IconTextLinearLayout itllTestSceneClickCountClearData,
      @NonNull IconTextInfoSwitchLL itllTestSceneClickCountOpen, @NonNull RelativeLayout llTaskStart,
      @NonNull ProgressBar pbTestScene, @NonNull RecyclerView rvSceneClickCount,
      @NonNull TextContentTextLL tctllTaskLight, @NonNull TextContentTextLL tctllTaskSceneList,
      @NonNull TextView tvTaskStart, @NonNull TextView tvTaskTitle,
      @NonNull TextView tvTestSceneClickAllCount) {
    this.rootView = rootView;
    this.etTaskSendDelayTime = etTaskSendDelayTime;
    this.etTaskStartTime = etTaskStartTime;
    this.etTaskTimeOut = etTaskTimeOut;
    this.etTaskTimeOutCount = etTaskTimeOutCount;
    this.itllTaskSettingBox = itllTaskSettingBox;
    this.itllTestSceneClickCountClearData = itllTestSceneClickCountClearData;
    this.itllTestSceneClickCountOpen = itllTestSceneClickCountOpen;
    this.llTaskStart = llTaskStart;
    this.pbTestScene = pbTestScene;
    this.rvSceneClickCount = rvSceneClickCount;
    this.tctllTaskLight = tctllTaskLight;
    this.tctllTaskSceneList = tctllTaskSceneList;
    this.tvTaskStart = tvTaskStart;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTestSceneClickAllCount = tvTestSceneClickAllCount;
  }

  /**
   * Returns the same NestedScrollView that bind received, on every call, typed so callers need no
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the layout root's own layout parameters have no
   * container to be resolved against.
   */
  @NonNull
  public static FragmentTestSceneClickCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestSceneClickCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false but still passes parent, so the root's layout
    // parameters are built for that container; attaching is done separately below so the value
    // kept is the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_test_scene_click_count, parent, false);
    // When attachToParent is true, parent must be non-null, or addView below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the fifteen IDs, but casts rootView to
   * NestedScrollView at the end, so a root of another type throws ClassCastException after every
   * lookup has succeeded.
   */
  @NonNull
  public static FragmentTestSceneClickCountBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order and each sets id before searching, so on failure id holds the
      // first missing child: if et_task_start_time and tv_task_title were both absent, the error
      // names et_task_start_time.
      id = R.id.et_task_send_delay_time;
      // findChildViewById returns null instead of throwing when nothing matches; because its
      // result is generic, a view with this ID but of another type throws ClassCastException at
      // this assignment.
      EditText etTaskSendDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (etTaskSendDelayTime == null) {
        break missingId;
      }

      id = R.id.et_task_start_time;
      EditText etTaskStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etTaskStartTime == null) {
        break missingId;
      }

      id = R.id.et_task_time_out;
      EditText etTaskTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (etTaskTimeOut == null) {
        break missingId;
      }

      id = R.id.et_task_time_out_count;
      EditText etTaskTimeOutCount = ViewBindings.findChildViewById(rootView, id);
      if (etTaskTimeOutCount == null) {
        break missingId;
      }

      id = R.id.itll_task_setting_box;
      InterceptTouchLL itllTaskSettingBox = ViewBindings.findChildViewById(rootView, id);
      if (itllTaskSettingBox == null) {
        break missingId;
      }

      id = R.id.itll_test_scene_click_count_clear_data;
      IconTextLinearLayout itllTestSceneClickCountClearData = ViewBindings.findChildViewById(rootView, id);
      if (itllTestSceneClickCountClearData == null) {
        break missingId;
      }

      id = R.id.itll_test_scene_click_count_open;
      IconTextInfoSwitchLL itllTestSceneClickCountOpen = ViewBindings.findChildViewById(rootView, id);
      if (itllTestSceneClickCountOpen == null) {
        break missingId;
      }

      id = R.id.ll_task_start;
      RelativeLayout llTaskStart = ViewBindings.findChildViewById(rootView, id);
      if (llTaskStart == null) {
        break missingId;
      }

      id = R.id.pb_test_scene;
      ProgressBar pbTestScene = ViewBindings.findChildViewById(rootView, id);
      if (pbTestScene == null) {
        break missingId;
      }

      id = R.id.rv_scene_click_count;
      RecyclerView rvSceneClickCount = ViewBindings.findChildViewById(rootView, id);
      if (rvSceneClickCount == null) {
        break missingId;
      }

      id = R.id.tctll_task_light;
      TextContentTextLL tctllTaskLight = ViewBindings.findChildViewById(rootView, id);
      if (tctllTaskLight == null) {
        break missingId;
      }

      id = R.id.tctll_task_scene_list;
      TextContentTextLL tctllTaskSceneList = ViewBindings.findChildViewById(rootView, id);
      if (tctllTaskSceneList == null) {
        break missingId;
      }

      id = R.id.tv_task_start;
      TextView tvTaskStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStart == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_test_scene_click_all_count;
      TextView tvTestSceneClickAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTestSceneClickAllCount == null) {
        break missingId;
      }

      return new FragmentTestSceneClickCountBinding((NestedScrollView) rootView, etTaskSendDelayTime,
          etTaskStartTime, etTaskTimeOut, etTaskTimeOutCount, itllTaskSettingBox,
          itllTestSceneClickCountClearData, itllTestSceneClickCountOpen, llTaskStart, pbTestScene,
          rvSceneClickCount, tctllTaskLight, tctllTaskSceneList, tvTaskStart, tvTaskTitle,
          tvTestSceneClickAllCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
