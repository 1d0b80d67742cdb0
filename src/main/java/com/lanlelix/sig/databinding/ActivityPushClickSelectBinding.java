/*
 * Binds the views of the layout R.layout.activity_push_click_select to typed final fields. inflate
 * builds the view tree and hands its root to bind. bind looks up 23 required views by id under
 * that root and passes them, with the root, to the private constructor. getRoot then returns that
 * root. A binding exists only after every lookup succeeded; otherwise bind throws a
 * NullPointerException naming the first missing id, so the layout and this class must keep the
 * same ids and view types.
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
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;

/**
 * Instances never change: every field is final and set once in the constructor, and each one
 * refers to a view inside the tree returned by getRoot.
 */
public final class ActivityPushClickSelectBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout, reachable only through getRoot; bind fills it by casting the
   * view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueTabSelectLinearLayout btsllPushClickMultiScene;

  @NonNull
  public final ImageView ivPushClickSelectInvalid;

  @NonNull
  public final ImageView ivPushClickSelectOff;

  @NonNull
  public final ImageView ivPushClickSelectOn;

  @NonNull
  public final ImageView ivPushClickSelectOnOff;

  @NonNull
  public final ImageView ivPushClickSelectOut;

  @NonNull
  public final ImageView ivPushClickSelectSceneContent;

  /**
   * Each field name is the camel-case form of its view id (here
   * ll_push_click_push_click_multi_csene), so renaming an id in the layout changes the field name
   * that callers use.
   */
  @NonNull
  public final LinearLayout llPushClickPushClickMultiCsene;

  @NonNull
  public final LinearLayout llPushClickSelectInvalid;

  @NonNull
  public final LinearLayout llPushClickSelectOff;

  @NonNull
  public final LinearLayout llPushClickSelectOn;

  @NonNull
  public final LinearLayout llPushClickSelectOnOff;

  @NonNull
  public final LinearLayout llPushClickSelectOut;

  @NonNull
  public final LinearLayout llPushClickSelectScene;

  /**
   * Nothing in this class sets an adapter or layout manager on this RecyclerView; whatever it
   * shows is configured by the code that holds the binding.
   */
  @NonNull
  public final RecyclerView rvPushClickMultiScene;

  @NonNull
  public final TextView tvPushClickSelectInvalid;

  @NonNull
  public final TextView tvPushClickSelectOff;

  @NonNull
  public final TextView tvPushClickSelectOn;

  @NonNull
  public final TextView tvPushClickSelectOnOff;

  @NonNull
  public final TextView tvPushClickSelectOut;

  @NonNull
  public final TextView tvPushClickSelectSave;

  @NonNull
  public final TextView tvPushClickSelectScene;

  @NonNull
  public final TextView tvPushClickSelectSceneContent;

  /**
   * Private, so bind is the only place that creates a binding, and every argument has passed its
   * null check before it arrives here.
   */
  private ActivityPushClickSelectBinding(@NonNull LinearLayout rootView,
      @NonNull BlueTabSelectLinearLayout btsllPushClickMultiScene,
      @NonNull ImageView ivPushClickSelectInvalid, @NonNull ImageView ivPushClickSelectOff,
      @NonNull ImageView ivPushClickSelectOn, @NonNull ImageView ivPushClickSelectOnOff,
      @NonNull ImageView ivPushClickSelectOut, @NonNull ImageView ivPushClickSelectSceneContent,
      @NonNull LinearLayout llPushClickPushClickMultiCsene,
      @NonNull LinearLayout llPushClickSelectInvalid, @NonNull LinearLayout llPushClickSelectOff,
      @NonNull LinearLayout llPushClickSelectOn, @NonNull LinearLayout llPushClickSelectOnOff,
      @NonNull LinearLayout llPushClickSelectOut, @NonNull LinearLayout llPushClickSelectScene,
      @NonNull RecyclerView rvPushClickMultiScene, @NonNull TextView tvPushClickSelectInvalid,
      @NonNull TextView tvPushClickSelectOff, @NonNull TextView tvPushClickSelectOn,
      @NonNull TextView tvPushClickSelectOnOff, @NonNull TextView tvPushClickSelectOut,
      @NonNull TextView tvPushClickSelectSave, @NonNull TextView tvPushClickSelectScene,
      @NonNull TextView tvPushClickSelectSceneContent) {
    // Plain assignments in parameter order; no view is read or modified while the binding is
    // built.
    this.rootView = rootView;
    this.btsllPushClickMultiScene = btsllPushClickMultiScene;
    this.ivPushClickSelectInvalid = ivPushClickSelectInvalid;
    this.ivPushClickSelectOff = ivPushClickSelectOff;
    this.ivPushClickSelectOn = ivPushClickSelectOn;
    this.ivPushClickSelectOnOff = ivPushClickSelectOnOff;
    this.ivPushClickSelectOut = ivPushClickSelectOut;
    this.ivPushClickSelectSceneContent = ivPushClickSelectSceneContent;
    this.llPushClickPushClickMultiCsene = llPushClickPushClickMultiCsene;
    this.llPushClickSelectInvalid = llPushClickSelectInvalid;
    this.llPushClickSelectOff = llPushClickSelectOff;
    this.llPushClickSelectOn = llPushClickSelectOn;
    this.llPushClickSelectOnOff = llPushClickSelectOnOff;
    this.llPushClickSelectOut = llPushClickSelectOut;
    this.llPushClickSelectScene = llPushClickSelectScene;
    this.rvPushClickMultiScene = rvPushClickMultiScene;
    this.tvPushClickSelectInvalid = tvPushClickSelectInvalid;
    this.tvPushClickSelectOff = tvPushClickSelectOff;
    this.tvPushClickSelectOn = tvPushClickSelectOn;
    this.tvPushClickSelectOnOff = tvPushClickSelectOnOff;
    this.tvPushClickSelectOut = tvPushClickSelectOut;
    this.tvPushClickSelectSave = tvPushClickSelectSave;
    this.tvPushClickSelectScene = tvPushClickSelectScene;
    this.tvPushClickSelectSceneContent = tvPushClickSelectSceneContent;
  }

  /**
   * Returns the same LinearLayout on every call: the view inflate created, or the view handed to
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the returned root has no parent and the caller must
   * place it in a view hierarchy itself.
   */
  @NonNull
  public static ActivityPushClickSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityPushClickSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the root's layout params are
    // built for the parent's type while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_push_click_select, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind throws, the root has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and must be a LinearLayout, because it is cast once
   * all lookups succeed; a root of another type fails with ClassCastException at the constructor
   * call.
   */
  @NonNull
  public static ActivityPushClickSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    // The lookups run in a fixed order, 23 in all. For example, if only tv_push_click_select_save
    // is absent, the first 20 lookups succeed, the 21st breaks out, and the thrown message ends
    // with id/tv_push_click_select_save.
    missingId: {
      id = R.id.btsll_push_click_multi_scene;
      // findChildViewById searches the views below rootView and returns null when none matches.
      // The declared variable type does the cast, so a view of another class that carries this id
      // fails with ClassCastException rather than null.
      BlueTabSelectLinearLayout btsllPushClickMultiScene = ViewBindings.findChildViewById(rootView, id);
      if (btsllPushClickMultiScene == null) {
        break missingId;
      }

      id = R.id.iv_push_click_select_invalid;
      ImageView ivPushClickSelectInvalid = ViewBindings.findChildViewById(rootView, id);
      if (ivPushClickSelectInvalid == null) {
        break missingId;
      }

      id = R.id.iv_push_click_select_off;
      ImageView ivPushClickSelectOff = ViewBindings.findChildViewById(rootView, id);
      if (ivPushClickSelectOff == null) {
        break missingId;
      }

      id = R.id.iv_push_click_select_on;
      ImageView ivPushClickSelectOn = ViewBindings.findChildViewById(rootView, id);
      if (ivPushClickSelectOn == null) {
        break missingId;
      }

      id = R.id.iv_push_click_select_on_off;
      ImageView ivPushClickSelectOnOff = ViewBindings.findChildViewById(rootView, id);
      if (ivPushClickSelectOnOff == null) {
        break missingId;
      }

      id = R.id.iv_push_click_select_out;
      ImageView ivPushClickSelectOut = ViewBindings.findChildViewById(rootView, id);
      if (ivPushClickSelectOut == null) {
        break missingId;
      }

      id = R.id.iv_push_click_select_scene_content;
      ImageView ivPushClickSelectSceneContent = ViewBindings.findChildViewById(rootView, id);
      if (ivPushClickSelectSceneContent == null) {
        break missingId;
      }

      id = R.id.ll_push_click_push_click_multi_csene;
      LinearLayout llPushClickPushClickMultiCsene = ViewBindings.findChildViewById(rootView, id);
      if (llPushClickPushClickMultiCsene == null) {
        break missingId;
      }

      id = R.id.ll_push_click_select_invalid;
      LinearLayout llPushClickSelectInvalid = ViewBindings.findChildViewById(rootView, id);
      if (llPushClickSelectInvalid == null) {
        break missingId;
      }

      id = R.id.ll_push_click_select_off;
      LinearLayout llPushClickSelectOff = ViewBindings.findChildViewById(rootView, id);
      if (llPushClickSelectOff == null) {
        break missingId;
      }

      id = R.id.ll_push_click_select_on;
      LinearLayout llPushClickSelectOn = ViewBindings.findChildViewById(rootView, id);
      if (llPushClickSelectOn == null) {
        break missingId;
      }

      id = R.id.ll_push_click_select_on_off;
      LinearLayout llPushClickSelectOnOff = ViewBindings.findChildViewById(rootView, id);
      if (llPushClickSelectOnOff == null) {
        break missingId;
      }

      id = R.id.ll_push_click_select_out;
      LinearLayout llPushClickSelectOut = ViewBindings.findChildViewById(rootView, id);
      if (llPushClickSelectOut == null) {
        break missingId;
      }

      id = R.id.ll_push_click_select_scene;
      LinearLayout llPushClickSelectScene = ViewBindings.findChildViewById(rootView, id);
      if (llPushClickSelectScene == null) {
        break missingId;
      }

      id = R.id.rv_push_click_multi_scene;
      // The RecyclerView here is the androidx class, so the layout must declare that class or a
      // subclass under this id for the cast to pass.
      RecyclerView rvPushClickMultiScene = ViewBindings.findChildViewById(rootView, id);
      if (rvPushClickMultiScene == null) {
        break missingId;
      }

      id = R.id.tv_push_click_select_invalid;
      TextView tvPushClickSelectInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvPushClickSelectInvalid == null) {
        break missingId;
      }

      id = R.id.tv_push_click_select_off;
      TextView tvPushClickSelectOff = ViewBindings.findChildViewById(rootView, id);
      if (tvPushClickSelectOff == null) {
        break missingId;
      }

      id = R.id.tv_push_click_select_on;
      TextView tvPushClickSelectOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPushClickSelectOn == null) {
        break missingId;
      }

      id = R.id.tv_push_click_select_on_off;
      TextView tvPushClickSelectOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvPushClickSelectOnOff == null) {
        break missingId;
      }

      id = R.id.tv_push_click_select_out;
      TextView tvPushClickSelectOut = ViewBindings.findChildViewById(rootView, id);
      if (tvPushClickSelectOut == null) {
        break missingId;
      }

      id = R.id.tv_push_click_select_save;
      TextView tvPushClickSelectSave = ViewBindings.findChildViewById(rootView, id);
      if (tvPushClickSelectSave == null) {
        break missingId;
      }

      id = R.id.tv_push_click_select_scene;
      TextView tvPushClickSelectScene = ViewBindings.findChildViewById(rootView, id);
      if (tvPushClickSelectScene == null) {
        break missingId;
      }

      id = R.id.tv_push_click_select_scene_content;
      TextView tvPushClickSelectSceneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPushClickSelectSceneContent == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null views.
      return new ActivityPushClickSelectBinding((LinearLayout) rootView, btsllPushClickMultiScene,
          ivPushClickSelectInvalid, ivPushClickSelectOff, ivPushClickSelectOn,
          ivPushClickSelectOnOff, ivPushClickSelectOut, ivPushClickSelectSceneContent,
          llPushClickPushClickMultiCsene, llPushClickSelectInvalid, llPushClickSelectOff,
          llPushClickSelectOn, llPushClickSelectOnOff, llPushClickSelectOut, llPushClickSelectScene,
          rvPushClickMultiScene, tvPushClickSelectInvalid, tvPushClickSelectOff,
          tvPushClickSelectOn, tvPushClickSelectOnOff, tvPushClickSelectOut, tvPushClickSelectSave,
          tvPushClickSelectScene, tvPushClickSelectSceneContent);
    }
    // getResourceName turns the numeric id that failed into its readable package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind need no throws clause; a layout that has lost an
    // id fails on the first bind rather than later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
