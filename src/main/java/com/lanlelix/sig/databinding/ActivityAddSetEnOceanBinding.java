/*
 * Binds the views of the activity_add_set_en_ocean layout to typed fields, with a FrameLayout as
 * root. Callers use inflate, which inflates that layout and hands the root to bind, or they call
 * bind directly on a view already inflated from it. bind searches the root's descendants for each
 * of 29 ids in a fixed order. It stops at the first id it cannot find and throws a
 * NullPointerException naming it; when all are found it passes them to the private constructor.
 * Every field is final and set once there, so an existing binding holds no null view and no other
 * state.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.TextContentTextLL;

public final class ActivityAddSetEnOceanBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; it is not looked up by id, so it is the only view
   * here that needs no id at all.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field below, set only by the constructor from a view bind found, so it is
   * non-null whenever a binding exists and never changes afterwards.
   */
  @NonNull
  public final ImageView ivAddSetEnOceanA0;

  @NonNull
  public final ImageView ivAddSetEnOceanA1;

  @NonNull
  public final ImageView ivAddSetEnOceanB0;

  @NonNull
  public final ImageView ivAddSetEnOceanB1;

  /**
   * Each of the A0, A1, B0 and B1 layouts has a separate Item layout; they are two ids and two
   * lookups, so the layout must contain both for bind to succeed.
   */
  @NonNull
  public final LinearLayout llAddSetEnOceanA0;

  @NonNull
  public final LinearLayout llAddSetEnOceanA0Item;

  @NonNull
  public final LinearLayout llAddSetEnOceanA1;

  @NonNull
  public final LinearLayout llAddSetEnOceanA1Item;

  @NonNull
  public final LinearLayout llAddSetEnOceanAdd;

  @NonNull
  public final LinearLayout llAddSetEnOceanB0;

  @NonNull
  public final LinearLayout llAddSetEnOceanB0Item;

  @NonNull
  public final LinearLayout llAddSetEnOceanB1;

  @NonNull
  public final LinearLayout llAddSetEnOceanB1Item;

  /**
   * The two lists are only held here; this class sets no adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView rvAddSetEnOcean;

  @NonNull
  public final RecyclerView rvSwitchStyle;

  /**
   * bind assigns the generic lookup result to this declared type, so a view of another class at
   * this id fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final TextContentTextLL tctllAddSetEnOceanOneA0;

  @NonNull
  public final TextContentTextLL tctllAddSetEnOceanOneA1;

  @NonNull
  public final TextContentTextLL tctllAddSetEnOceanOneB0;

  @NonNull
  public final TextContentTextLL tctllAddSetEnOceanOneB1;

  /**
   * There are eight TextContentTextLL fields in all, four One and four Press, one each for A0, A1,
   * B0 and B1; bind looks up all eight, with the One group first.
   */
  @NonNull
  public final TextContentTextLL tctllAddSetEnOceanPressA0;

  @NonNull
  public final TextContentTextLL tctllAddSetEnOceanPressA1;

  @NonNull
  public final TextContentTextLL tctllAddSetEnOceanPressB0;

  @NonNull
  public final TextContentTextLL tctllAddSetEnOceanPressB1;

  /**
   * The TextViews are checked last by bind, so a missing one is reported only when every earlier
   * view was found.
   */
  @NonNull
  public final TextView tvAddSetEnOceanA0;

  @NonNull
  public final TextView tvAddSetEnOceanA1;

  @NonNull
  public final TextView tvAddSetEnOceanB0;

  @NonNull
  public final TextView tvAddSetEnOceanB1;

  @NonNull
  public final TextView tvAddSetEnOceanSave;

  @NonNull
  public final TextView tvAddSetEnOceanTitle;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * view; it stores the arguments without checks and relies on that.
   */
  private ActivityAddSetEnOceanBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAddSetEnOceanA0, @NonNull ImageView ivAddSetEnOceanA1,
      @NonNull ImageView ivAddSetEnOceanB0, @NonNull ImageView ivAddSetEnOceanB1,
      @NonNull LinearLayout llAddSetEnOceanA0, @NonNull LinearLayout llAddSetEnOceanA0Item,
      @NonNull LinearLayout llAddSetEnOceanA1, @NonNull LinearLayout llAddSetEnOceanA1Item,
      @NonNull LinearLayout llAddSetEnOceanAdd, @NonNull LinearLayout llAddSetEnOceanB0,
      @NonNull LinearLayout llAddSetEnOceanB0Item, @NonNull LinearLayout llAddSetEnOceanB1,
      @NonNull LinearLayout llAddSetEnOceanB1Item, @NonNull RecyclerView rvAddSetEnOcean,
      @NonNull RecyclerView rvSwitchStyle,
      @NonNull TextContentTextLL tctllAddSetEnOceanOneA0,
      @NonNull TextContentTextLL tctllAddSetEnOceanOneA1,
      @NonNull TextContentTextLL tctllAddSetEnOceanOneB0,
      @NonNull TextContentTextLL tctllAddSetEnOceanOneB1,
      @NonNull TextContentTextLL tctllAddSetEnOceanPressA0,
      @NonNull TextContentTextLL tctllAddSetEnOceanPressA1,
      @NonNull TextContentTextLL tctllAddSetEnOceanPressB0,
      @NonNull TextContentTextLL tctllAddSetEnOceanPressB1, @NonNull TextView tvAddSetEnOceanA0,
      @NonNull TextView tvAddSetEnOceanA1, @NonNull TextView tvAddSetEnOceanB0,
      @NonNull TextView tvAddSetEnOceanB1, @NonNull TextView tvAddSetEnOceanSave,
      @NonNull TextView tvAddSetEnOceanTitle) {
    this.rootView = rootView;
    this.ivAddSetEnOceanA0 = ivAddSetEnOceanA0;
    this.ivAddSetEnOceanA1 = ivAddSetEnOceanA1;
    this.ivAddSetEnOceanB0 = ivAddSetEnOceanB0;
    this.ivAddSetEnOceanB1 = ivAddSetEnOceanB1;
    this.llAddSetEnOceanA0 = llAddSetEnOceanA0;
    this.llAddSetEnOceanA0Item = llAddSetEnOceanA0Item;
    this.llAddSetEnOceanA1 = llAddSetEnOceanA1;
    this.llAddSetEnOceanA1Item = llAddSetEnOceanA1Item;
    this.llAddSetEnOceanAdd = llAddSetEnOceanAdd;
    this.llAddSetEnOceanB0 = llAddSetEnOceanB0;
    this.llAddSetEnOceanB0Item = llAddSetEnOceanB0Item;
    this.llAddSetEnOceanB1 = llAddSetEnOceanB1;
    this.llAddSetEnOceanB1Item = llAddSetEnOceanB1Item;
    this.rvAddSetEnOcean = rvAddSetEnOcean;
    this.rvSwitchStyle = rvSwitchStyle;
    this.tctllAddSetEnOceanOneA0 = tctllAddSetEnOceanOneA0;
    this.tctllAddSetEnOceanOneA1 = tctllAddSetEnOceanOneA1;
    this.tctllAddSetEnOceanOneB0 = tctllAddSetEnOceanOneB0;
    this.tctllAddSetEnOceanOneB1 = tctllAddSetEnOceanOneB1;
    this.tctllAddSetEnOceanPressA0 = tctllAddSetEnOceanPressA0;
    this.tctllAddSetEnOceanPressA1 = tctllAddSetEnOceanPressA1;
    this.tctllAddSetEnOceanPressB0 = tctllAddSetEnOceanPressB0;
    this.tctllAddSetEnOceanPressB1 = tctllAddSetEnOceanPressB1;
    this.tvAddSetEnOceanA0 = tvAddSetEnOceanA0;
    this.tvAddSetEnOceanA1 = tvAddSetEnOceanA1;
    this.tvAddSetEnOceanB0 = tvAddSetEnOceanB0;
    this.tvAddSetEnOceanB1 = tvAddSetEnOceanB1;
    this.tvAddSetEnOceanSave = tvAddSetEnOceanSave;
    this.tvAddSetEnOceanTitle = tvAddSetEnOceanTitle;
  }

  /**
   * Returns the root held since bind; it is a FrameLayout because bind cast rootView to that type
   * before building the binding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the new tree is left detached and the caller must
   * place it, such as with setContentView.
   */
  @NonNull
  public static ActivityAddSetEnOceanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, then adds the root by hand;
   * passing parent still lets the inflater build layout params from it. When attachToParent is
   * true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityAddSetEnOceanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_set_en_ocean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds from the inflated root, not from parent, so lookups stay within this layout's own tree
    // even after it has been added.
    return bind(root);
  }

  /**
   * Requires a view inflated from activity_add_set_en_ocean, or one with the same ids and view
   * types. ViewBindings.findChildViewById searches only beneath rootView, so each id must sit on a
   * descendant, not on the root itself.
   */
  @NonNull
  public static ActivityAddSetEnOceanBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; id then names it in the exception.
    int id;
    // Each step sets id before its search, so at any break id still holds the id just searched;
    // the order of the steps decides which id is reported when several are missing.
    missingId: {
      id = R.id.iv_add_set_en_ocean_a0;
      ImageView ivAddSetEnOceanA0 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSetEnOceanA0 == null) {
        break missingId;
      }

      id = R.id.iv_add_set_en_ocean_a1;
      ImageView ivAddSetEnOceanA1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSetEnOceanA1 == null) {
        break missingId;
      }

      id = R.id.iv_add_set_en_ocean_b0;
      ImageView ivAddSetEnOceanB0 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSetEnOceanB0 == null) {
        break missingId;
      }

      id = R.id.iv_add_set_en_ocean_b1;
      ImageView ivAddSetEnOceanB1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSetEnOceanB1 == null) {
        break missingId;
      }

      id = R.id.ll_add_set_en_ocean_a0;
      LinearLayout llAddSetEnOceanA0 = ViewBindings.findChildViewById(rootView, id);
      if (llAddSetEnOceanA0 == null) {
        break missingId;
      }

      id = R.id.ll_add_set_en_ocean_a0_item;
      LinearLayout llAddSetEnOceanA0Item = ViewBindings.findChildViewById(rootView, id);
      if (llAddSetEnOceanA0Item == null) {
        break missingId;
      }

      id = R.id.ll_add_set_en_ocean_a1;
      LinearLayout llAddSetEnOceanA1 = ViewBindings.findChildViewById(rootView, id);
      if (llAddSetEnOceanA1 == null) {
        break missingId;
      }

      id = R.id.ll_add_set_en_ocean_a1_item;
      LinearLayout llAddSetEnOceanA1Item = ViewBindings.findChildViewById(rootView, id);
      if (llAddSetEnOceanA1Item == null) {
        break missingId;
      }

      id = R.id.ll_add_set_en_ocean_add;
      LinearLayout llAddSetEnOceanAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAddSetEnOceanAdd == null) {
        break missingId;
      }

      id = R.id.ll_add_set_en_ocean_b0;
      LinearLayout llAddSetEnOceanB0 = ViewBindings.findChildViewById(rootView, id);
      if (llAddSetEnOceanB0 == null) {
        break missingId;
      }

      id = R.id.ll_add_set_en_ocean_b0_item;
      LinearLayout llAddSetEnOceanB0Item = ViewBindings.findChildViewById(rootView, id);
      if (llAddSetEnOceanB0Item == null) {
        break missingId;
      }

      id = R.id.ll_add_set_en_ocean_b1;
      LinearLayout llAddSetEnOceanB1 = ViewBindings.findChildViewById(rootView, id);
      if (llAddSetEnOceanB1 == null) {
        break missingId;
      }

      id = R.id.ll_add_set_en_ocean_b1_item;
      LinearLayout llAddSetEnOceanB1Item = ViewBindings.findChildViewById(rootView, id);
      if (llAddSetEnOceanB1Item == null) {
        break missingId;
      }

      id = R.id.rv_add_set_en_ocean;
      RecyclerView rvAddSetEnOcean = ViewBindings.findChildViewById(rootView, id);
      if (rvAddSetEnOcean == null) {
        break missingId;
      }

      id = R.id.rv_switch_style;
      RecyclerView rvSwitchStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvSwitchStyle == null) {
        break missingId;
      }

      id = R.id.tctll_add_set_en_ocean_one_a0;
      TextContentTextLL tctllAddSetEnOceanOneA0 = ViewBindings.findChildViewById(rootView, id);
      if (tctllAddSetEnOceanOneA0 == null) {
        break missingId;
      }

      id = R.id.tctll_add_set_en_ocean_one_a1;
      TextContentTextLL tctllAddSetEnOceanOneA1 = ViewBindings.findChildViewById(rootView, id);
      if (tctllAddSetEnOceanOneA1 == null) {
        break missingId;
      }

      id = R.id.tctll_add_set_en_ocean_one_b0;
      TextContentTextLL tctllAddSetEnOceanOneB0 = ViewBindings.findChildViewById(rootView, id);
      if (tctllAddSetEnOceanOneB0 == null) {
        break missingId;
      }

      id = R.id.tctll_add_set_en_ocean_one_b1;
      TextContentTextLL tctllAddSetEnOceanOneB1 = ViewBindings.findChildViewById(rootView, id);
      if (tctllAddSetEnOceanOneB1 == null) {
        break missingId;
      }

      id = R.id.tctll_add_set_en_ocean_press_a0;
      TextContentTextLL tctllAddSetEnOceanPressA0 = ViewBindings.findChildViewById(rootView, id);
      if (tctllAddSetEnOceanPressA0 == null) {
        break missingId;
      }

      id = R.id.tctll_add_set_en_ocean_press_a1;
      TextContentTextLL tctllAddSetEnOceanPressA1 = ViewBindings.findChildViewById(rootView, id);
      if (tctllAddSetEnOceanPressA1 == null) {
        break missingId;
      }

      id = R.id.tctll_add_set_en_ocean_press_b0;
      TextContentTextLL tctllAddSetEnOceanPressB0 = ViewBindings.findChildViewById(rootView, id);
      if (tctllAddSetEnOceanPressB0 == null) {
        break missingId;
      }

      id = R.id.tctll_add_set_en_ocean_press_b1;
      TextContentTextLL tctllAddSetEnOceanPressB1 = ViewBindings.findChildViewById(rootView, id);
      if (tctllAddSetEnOceanPressB1 == null) {
        break missingId;
      }

      id = R.id.tv_add_set_en_ocean_a0;
      TextView tvAddSetEnOceanA0 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSetEnOceanA0 == null) {
        break missingId;
      }

      id = R.id.tv_add_set_en_ocean_a1;
      TextView tvAddSetEnOceanA1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSetEnOceanA1 == null) {
        break missingId;
      }

      id = R.id.tv_add_set_en_ocean_b0;
      TextView tvAddSetEnOceanB0 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSetEnOceanB0 == null) {
        break missingId;
      }

      id = R.id.tv_add_set_en_ocean_b1;
      TextView tvAddSetEnOceanB1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSetEnOceanB1 == null) {
        break missingId;
      }

      id = R.id.tv_add_set_en_ocean_save;
      TextView tvAddSetEnOceanSave = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSetEnOceanSave == null) {
        break missingId;
      }

      // Last lookup: if only the title view is missing, all 28 earlier searches have already run
      // before the exception.
      id = R.id.tv_add_set_en_ocean_title;
      TextView tvAddSetEnOceanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSetEnOceanTitle == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned views. The FrameLayout cast happens here, after
      // the searches, so a layout with the right ids but another root type fails with
      // ClassCastException instead of the missing-view message.
      return new ActivityAddSetEnOceanBinding((FrameLayout) rootView, ivAddSetEnOceanA0,
          ivAddSetEnOceanA1, ivAddSetEnOceanB0, ivAddSetEnOceanB1, llAddSetEnOceanA0,
          llAddSetEnOceanA0Item, llAddSetEnOceanA1, llAddSetEnOceanA1Item, llAddSetEnOceanAdd,
          llAddSetEnOceanB0, llAddSetEnOceanB0Item, llAddSetEnOceanB1, llAddSetEnOceanB1Item,
          rvAddSetEnOcean, rvSwitchStyle, tctllAddSetEnOceanOneA0, tctllAddSetEnOceanOneA1,
          tctllAddSetEnOceanOneB0, tctllAddSetEnOceanOneB1, tctllAddSetEnOceanPressA0,
          tctllAddSetEnOceanPressA1, tctllAddSetEnOceanPressB0, tctllAddSetEnOceanPressB1,
          tvAddSetEnOceanA0, tvAddSetEnOceanA1, tvAddSetEnOceanB0, tvAddSetEnOceanB1,
          tvAddSetEnOceanSave, tvAddSetEnOceanTitle);
    }
    // getResourceName gives the package:type/entry form, for example
    // "com.lanlelix.sig:id/tv_add_set_en_ocean_save" when the save view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so id is one of the R.id constants searched above; the message is
    // the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
