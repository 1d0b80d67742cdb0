/*
 * Wraps one inflated fragment_no_constant_rhythm_scene layout and exposes its views as final,
 * typed fields, so callers avoid repeated findViewById lookups. Both inflate overloads lead into
 * bind. bind resolves each required child by ID, casts it to its declared widget type and passes
 * them all to the private constructor. The layout's root LinearLayout is held twice: once as the
 * value getRoot returns and once as llNoConstantRhythmSceneContent. An instance never changes
 * which views it refers to, so each new view tree needs its own inflate or bind call.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.linechart.LineChartView;
import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.SubTextAddLinearLayout;
import com.lanlelix.sig.widget.TextContentTextLL;

public final class FragmentNoConstantRhythmSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNoConstantCharSunText;

  @NonNull
  public final ImageView ivNoConstantRhythmCctRemove;

  @NonNull
  public final ImageView ivNoConstantRhythmLightRemove;

  @NonNull
  public final ImageView ivNoConstantRhythmOperateCct;

  @NonNull
  public final ImageView ivNoConstantRhythmOperateLight;

  @NonNull
  public final LineChartView lcvNoConstantRhythmLight;

  @NonNull
  public final LinearLayout llNoConstantRhythmCctRemove;

  @NonNull
  public final LinearLayout llNoConstantRhythmLightRemove;

  @NonNull
  public final LinearLayout llNoConstantRhythmOperateCct;

  @NonNull
  public final LinearLayout llNoConstantRhythmOperateLight;

  @NonNull
  public final LinearLayout llNoConstantRhythmRemoveParent;

  @NonNull
  public final LinearLayout llNoConstantRhythmSceneContent;

  @NonNull
  public final SubTextAddLinearLayout stallNoConstantRhythmLight;

  @NonNull
  public final TextContentTextLL tctllNoConstantImportThythm;

  @NonNull
  public final TextContentTextLL tctllNoConstantRhythmLightName;

  @NonNull
  public final TextView tvNoConstantCharSunrise;

  @NonNull
  public final TextView tvNoConstantCharSunset;

  @NonNull
  public final TextView tvNoConstantRhythmCctRemove;

  @NonNull
  public final TextView tvNoConstantRhythmLightContent;

  /**
   * Typed as ImageView despite the tv prefix, so text methods such as setText are not available on
   * it.
   */
  @NonNull
  public final ImageView tvNoConstantRhythmLightDelete;

  /**
   * Also an ImageView, like tvNoConstantRhythmLightDelete.
   */
  @NonNull
  public final ImageView tvNoConstantRhythmLightEdit;

  @NonNull
  public final TextView tvNoConstantRhythmLightRemove;

  @NonNull
  public final TextView tvNoConstantRhythmUndo;

  /**
   * Private, so instances come only from bind, which ensures each argument is non-null and of the
   * declared type; arguments are stored unchanged in the matching fields.
   */
  private FragmentNoConstantRhythmSceneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flNoConstantCharSunText, @NonNull ImageView ivNoConstantRhythmCctRemove,
      @NonNull ImageView ivNoConstantRhythmLightRemove,
      @NonNull ImageView ivNoConstantRhythmOperateCct,
      @NonNull ImageView ivNoConstantRhythmOperateLight,
      @NonNull LineChartView lcvNoConstantRhythmLight,
      @NonNull LinearLayout llNoConstantRhythmCctRemove,
      @NonNull LinearLayout llNoConstantRhythmLightRemove,
      @NonNull LinearLayout llNoConstantRhythmOperateCct,
      @NonNull LinearLayout llNoConstantRhythmOperateLight,
      @NonNull LinearLayout llNoConstantRhythmRemoveParent,
      @NonNull LinearLayout llNoConstantRhythmSceneContent,
      @NonNull SubTextAddLinearLayout stallNoConstantRhythmLight,
      @NonNull TextContentTextLL tctllNoConstantImportThythm,
      @NonNull TextContentTextLL tctllNoConstantRhythmLightName,
      @NonNull TextView tvNoConstantCharSunrise, @NonNull TextView tvNoConstantCharSunset,
      @NonNull TextView tvNoConstantRhythmCctRemove,
      @NonNull TextView tvNoConstantRhythmLightContent,
      @NonNull ImageView tvNoConstantRhythmLightDelete,
      @NonNull ImageView tvNoConstantRhythmLightEdit,
      @NonNull TextView tvNoConstantRhythmLightRemove, @NonNull TextView tvNoConstantRhythmUndo) {
    this.rootView = rootView;
    this.flNoConstantCharSunText = flNoConstantCharSunText;
    this.ivNoConstantRhythmCctRemove = ivNoConstantRhythmCctRemove;
    this.ivNoConstantRhythmLightRemove = ivNoConstantRhythmLightRemove;
    this.ivNoConstantRhythmOperateCct = ivNoConstantRhythmOperateCct;
    this.ivNoConstantRhythmOperateLight = ivNoConstantRhythmOperateLight;
    this.lcvNoConstantRhythmLight = lcvNoConstantRhythmLight;
    this.llNoConstantRhythmCctRemove = llNoConstantRhythmCctRemove;
    this.llNoConstantRhythmLightRemove = llNoConstantRhythmLightRemove;
    this.llNoConstantRhythmOperateCct = llNoConstantRhythmOperateCct;
    this.llNoConstantRhythmOperateLight = llNoConstantRhythmOperateLight;
    this.llNoConstantRhythmRemoveParent = llNoConstantRhythmRemoveParent;
    this.llNoConstantRhythmSceneContent = llNoConstantRhythmSceneContent;
    this.stallNoConstantRhythmLight = stallNoConstantRhythmLight;
    this.tctllNoConstantImportThythm = tctllNoConstantImportThythm;
    this.tctllNoConstantRhythmLightName = tctllNoConstantRhythmLightName;
    this.tvNoConstantCharSunrise = tvNoConstantCharSunrise;
    this.tvNoConstantCharSunset = tvNoConstantCharSunset;
    this.tvNoConstantRhythmCctRemove = tvNoConstantRhythmCctRemove;
    this.tvNoConstantRhythmLightContent = tvNoConstantRhythmLightContent;
    this.tvNoConstantRhythmLightDelete = tvNoConstantRhythmLightDelete;
    this.tvNoConstantRhythmLightEdit = tvNoConstantRhythmLightEdit;
    this.tvNoConstantRhythmLightRemove = tvNoConstantRhythmLightRemove;
    this.tvNoConstantRhythmUndo = tvNoConstantRhythmUndo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, the top of the inflated tree, not any parent it
    // may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentNoConstantRhythmSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; with no parent, the layout parameters
    // declared on the layout's root element are not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * Pass a parent when the root's layout_ attributes should become layout params generated by that
   * ViewGroup; the view is added to it only when attachToParent is true.
   */
  @NonNull
  public static FragmentNoConstantRhythmSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater uses parent only to build layout params; attaching
    // is done explicitly below, which keeps the returned root equal to the inflated layout rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_no_constant_rhythm_scene, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // must supply a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is raised after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a binding only if all are found; the
   * first absent ID stops the search and is named in the exception thrown at the end. It works on
   * any inflated view whose root is a LinearLayout with these descendants, not only on views made
   * by inflate.
   */
  @NonNull
  public static FragmentNoConstantRhythmSceneBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds exactly the ID of the view that was
    // missing.
    int id;
    // Labeled block: every break missingId jumps past the return to the error path below, avoiding
    // a nested if for each lookup.
    missingId: {
      id = R.id.fl_no_constant_char_sun_text;
      // findChildViewById searches only the descendants of rootView, not rootView itself; the cast
      // throws ClassCastException if the view with this ID is some other type.
      FrameLayout flNoConstantCharSunText = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flNoConstantCharSunText == null) {
        break missingId;
      }

      id = R.id.iv_no_constant_rhythm_cct_remove;
      ImageView ivNoConstantRhythmCctRemove = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoConstantRhythmCctRemove == null) {
        break missingId;
      }

      id = R.id.iv_no_constant_rhythm_light_remove;
      ImageView ivNoConstantRhythmLightRemove = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoConstantRhythmLightRemove == null) {
        break missingId;
      }

      id = R.id.iv_no_constant_rhythm_operate_cct;
      ImageView ivNoConstantRhythmOperateCct = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoConstantRhythmOperateCct == null) {
        break missingId;
      }

      id = R.id.iv_no_constant_rhythm_operate_light;
      ImageView ivNoConstantRhythmOperateLight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoConstantRhythmOperateLight == null) {
        break missingId;
      }

      id = R.id.lcv_no_constant_rhythm_light;
      // LineChartView comes from a separate chart package; its lookup fails the same way as the
      // framework widgets if the layout lacks it or declares another class for this ID.
      LineChartView lcvNoConstantRhythmLight = (LineChartView) ViewBindings.findChildViewById(rootView, id);
      if (lcvNoConstantRhythmLight == null) {
        break missingId;
      }

      id = R.id.ll_no_constant_rhythm_cct_remove;
      LinearLayout llNoConstantRhythmCctRemove = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoConstantRhythmCctRemove == null) {
        break missingId;
      }

      id = R.id.ll_no_constant_rhythm_light_remove;
      LinearLayout llNoConstantRhythmLightRemove = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoConstantRhythmLightRemove == null) {
        break missingId;
      }

      id = R.id.ll_no_constant_rhythm_operate_cct;
      LinearLayout llNoConstantRhythmOperateCct = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoConstantRhythmOperateCct == null) {
        break missingId;
      }

      id = R.id.ll_no_constant_rhythm_operate_light;
      LinearLayout llNoConstantRhythmOperateLight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoConstantRhythmOperateLight == null) {
        break missingId;
      }

      id = R.id.ll_no_constant_rhythm_remove_parent;
      LinearLayout llNoConstantRhythmRemoveParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoConstantRhythmRemoveParent == null) {
        break missingId;
      }

      // No lookup here: the content view is the root itself, so this cast and the one in the
      // return must agree. A root that is not a LinearLayout throws ClassCastException here, after
      // the earlier children were found and before the later ones are checked.
      LinearLayout llNoConstantRhythmSceneContent = (LinearLayout) rootView;

      id = R.id.stall_no_constant_rhythm_light;
      SubTextAddLinearLayout stallNoConstantRhythmLight = (SubTextAddLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stallNoConstantRhythmLight == null) {
        break missingId;
      }

      id = R.id.tctll_no_constant_import_thythm;
      TextContentTextLL tctllNoConstantImportThythm = (TextContentTextLL) ViewBindings.findChildViewById(rootView, id);
      if (tctllNoConstantImportThythm == null) {
        break missingId;
      }

      id = R.id.tctll_no_constant_rhythm_light_name;
      TextContentTextLL tctllNoConstantRhythmLightName = (TextContentTextLL) ViewBindings.findChildViewById(rootView, id);
      if (tctllNoConstantRhythmLightName == null) {
        break missingId;
      }

      id = R.id.tv_no_constant_char_sunrise;
      TextView tvNoConstantCharSunrise = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoConstantCharSunrise == null) {
        break missingId;
      }

      id = R.id.tv_no_constant_char_sunset;
      TextView tvNoConstantCharSunset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoConstantCharSunset == null) {
        break missingId;
      }

      id = R.id.tv_no_constant_rhythm_cct_remove;
      TextView tvNoConstantRhythmCctRemove = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoConstantRhythmCctRemove == null) {
        break missingId;
      }

      id = R.id.tv_no_constant_rhythm_light_content;
      TextView tvNoConstantRhythmLightContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoConstantRhythmLightContent == null) {
        break missingId;
      }

      id = R.id.tv_no_constant_rhythm_light_delete;
      // Cast to ImageView even though the field name starts with tv; turning this element into a
      // TextView in the layout would throw ClassCastException here.
      ImageView tvNoConstantRhythmLightDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoConstantRhythmLightDelete == null) {
        break missingId;
      }

      id = R.id.tv_no_constant_rhythm_light_edit;
      ImageView tvNoConstantRhythmLightEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoConstantRhythmLightEdit == null) {
        break missingId;
      }

      id = R.id.tv_no_constant_rhythm_light_remove;
      TextView tvNoConstantRhythmLightRemove = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoConstantRhythmLightRemove == null) {
        break missingId;
      }

      id = R.id.tv_no_constant_rhythm_undo;
      TextView tvNoConstantRhythmUndo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoConstantRhythmUndo == null) {
        break missingId;
      }

      // All lookups succeeded. Arguments must follow the constructor's parameter order, and
      // because many slots share a static type, swapping two same-typed arguments would compile
      // but bind the wrong views.
      return new FragmentNoConstantRhythmSceneBinding((LinearLayout) rootView,
          flNoConstantCharSunText, ivNoConstantRhythmCctRemove, ivNoConstantRhythmLightRemove,
          ivNoConstantRhythmOperateCct, ivNoConstantRhythmOperateLight, lcvNoConstantRhythmLight,
          llNoConstantRhythmCctRemove, llNoConstantRhythmLightRemove, llNoConstantRhythmOperateCct,
          llNoConstantRhythmOperateLight, llNoConstantRhythmRemoveParent,
          llNoConstantRhythmSceneContent, stallNoConstantRhythmLight, tctllNoConstantImportThythm,
          tctllNoConstantRhythmLightName, tvNoConstantCharSunrise, tvNoConstantCharSunset,
          tvNoConstantRhythmCctRemove, tvNoConstantRhythmLightContent,
          tvNoConstantRhythmLightDelete, tvNoConstantRhythmLightEdit, tvNoConstantRhythmLightRemove,
          tvNoConstantRhythmUndo);
    }
    // Reached only through a break; getResourceName turns the numeric ID into package:type/name
    // form, e.g. com.lanlelix.sig:id/tv_no_constant_rhythm_undo if the last lookup failed. The
    // local variable reuses the label's name, which Java allows because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
