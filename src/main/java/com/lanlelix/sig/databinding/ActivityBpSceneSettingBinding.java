/*
 * Binds the activity_bp_scene_setting layout, whose root is a FrameLayout, to typed fields.
 * inflate creates the view tree and passes its root to bind. bind fetches fourteen required
 * children by id: six ImageSpinnerLL, six TextContentTextLL, one SigTimeMinuteTextSeekBarLL and
 * the save TextView. It returns a holder only when all are present, and otherwise throws with the
 * name of the first absent id. Fields are public, final and set once in the private constructor,
 * while the root stays private behind getRoot.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.ImageSpinnerLL;
import com.lanlelix.sig.widget.SigTimeMinuteTextSeekBarLL;
import com.lanlelix.sig.widget.TextContentTextLL;

public final class ActivityBpSceneSettingBinding implements ViewBinding {
  /**
   * The FrameLayout that bind received; returned unchanged by getRoot so callers can attach or
   * display the whole tree.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageSpinnerLL isllBpSceneSettingFive;

  @NonNull
  public final ImageSpinnerLL isllBpSceneSettingFour;

  @NonNull
  public final ImageSpinnerLL isllBpSceneSettingOne;

  @NonNull
  public final ImageSpinnerLL isllBpSceneSettingSix;

  @NonNull
  public final ImageSpinnerLL isllBpSceneSettingThree;

  @NonNull
  public final ImageSpinnerLL isllBpSceneSettingTwo;

  @NonNull
  public final SigTimeMinuteTextSeekBarLL stmtsbllBpSceneSettingTime;

  @NonNull
  public final TextContentTextLL tctllBpSceneSelectFive;

  @NonNull
  public final TextContentTextLL tctllBpSceneSelectFour;

  @NonNull
  public final TextContentTextLL tctllBpSceneSelectOne;

  @NonNull
  public final TextContentTextLL tctllBpSceneSelectSix;

  @NonNull
  public final TextContentTextLL tctllBpSceneSelectThree;

  @NonNull
  public final TextContentTextLL tctllBpSceneSelectTwo;

  @NonNull
  public final TextView tvBpSceneSave;

  /**
   * Arguments follow the same order as the lookups in bind. Each one has already been checked for
   * null there, so the fields never hold null.
   */
  private ActivityBpSceneSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageSpinnerLL isllBpSceneSettingFive,
      @NonNull ImageSpinnerLL isllBpSceneSettingFour,
      @NonNull ImageSpinnerLL isllBpSceneSettingOne,
      @NonNull ImageSpinnerLL isllBpSceneSettingSix,
      @NonNull ImageSpinnerLL isllBpSceneSettingThree, @NonNull ImageSpinnerLL isllBpSceneSettingTwo,
      @NonNull SigTimeMinuteTextSeekBarLL stmtsbllBpSceneSettingTime,
      @NonNull TextContentTextLL tctllBpSceneSelectFive,
      @NonNull TextContentTextLL tctllBpSceneSelectFour,
      @NonNull TextContentTextLL tctllBpSceneSelectOne,
      @NonNull TextContentTextLL tctllBpSceneSelectSix,
      @NonNull TextContentTextLL tctllBpSceneSelectThree,
      @NonNull TextContentTextLL tctllBpSceneSelectTwo, @NonNull TextView tvBpSceneSave) {
    this.rootView = rootView;
    this.isllBpSceneSettingFive = isllBpSceneSettingFive;
    this.isllBpSceneSettingFour = isllBpSceneSettingFour;
    this.isllBpSceneSettingOne = isllBpSceneSettingOne;
    this.isllBpSceneSettingSix = isllBpSceneSettingSix;
    this.isllBpSceneSettingThree = isllBpSceneSettingThree;
    this.isllBpSceneSettingTwo = isllBpSceneSettingTwo;
    this.stmtsbllBpSceneSettingTime = stmtsbllBpSceneSettingTime;
    this.tctllBpSceneSelectFive = tctllBpSceneSelectFive;
    this.tctllBpSceneSelectFour = tctllBpSceneSelectFour;
    this.tctllBpSceneSelectOne = tctllBpSceneSelectOne;
    this.tctllBpSceneSelectSix = tctllBpSceneSelectSix;
    this.tctllBpSceneSelectThree = tctllBpSceneSelectThree;
    this.tctllBpSceneSelectTwo = tctllBpSceneSelectTwo;
    this.tvBpSceneSave = tvBpSceneSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBpSceneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBpSceneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns this layout's own root. The parent, if any, is used
    // only to create fitting layout params.
    View root = inflater.inflate(R.layout.activity_bp_scene_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBpSceneSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in name order rather than number order: five, four, one, six, three, two.
      // If both isll_bp_scene_setting_one and isll_bp_scene_setting_five are missing, five is the
      // one reported, because it is checked first and the break ends the search.
      id = R.id.isll_bp_scene_setting_five;
      ImageSpinnerLL isllBpSceneSettingFive = ViewBindings.findChildViewById(rootView, id);
      if (isllBpSceneSettingFive == null) {
        break missingId;
      }

      id = R.id.isll_bp_scene_setting_four;
      ImageSpinnerLL isllBpSceneSettingFour = ViewBindings.findChildViewById(rootView, id);
      if (isllBpSceneSettingFour == null) {
        break missingId;
      }

      id = R.id.isll_bp_scene_setting_one;
      ImageSpinnerLL isllBpSceneSettingOne = ViewBindings.findChildViewById(rootView, id);
      if (isllBpSceneSettingOne == null) {
        break missingId;
      }

      id = R.id.isll_bp_scene_setting_six;
      ImageSpinnerLL isllBpSceneSettingSix = ViewBindings.findChildViewById(rootView, id);
      if (isllBpSceneSettingSix == null) {
        break missingId;
      }

      id = R.id.isll_bp_scene_setting_three;
      ImageSpinnerLL isllBpSceneSettingThree = ViewBindings.findChildViewById(rootView, id);
      if (isllBpSceneSettingThree == null) {
        break missingId;
      }

      id = R.id.isll_bp_scene_setting_two;
      ImageSpinnerLL isllBpSceneSettingTwo = ViewBindings.findChildViewById(rootView, id);
      if (isllBpSceneSettingTwo == null) {
        break missingId;
      }

      // The single SigTimeMinuteTextSeekBarLL is checked after all six ImageSpinnerLL views, so a
      // missing spinner is always reported before a missing time view.
      id = R.id.stmtsbll_bp_scene_setting_time;
      SigTimeMinuteTextSeekBarLL stmtsbllBpSceneSettingTime = ViewBindings.findChildViewById(rootView, id);
      if (stmtsbllBpSceneSettingTime == null) {
        break missingId;
      }

      // The TextContentTextLL views follow the same five, four, one, six, three, two order as the
      // spinners above, and id is reset before each lookup.
      id = R.id.tctll_bp_scene_select_five;
      TextContentTextLL tctllBpSceneSelectFive = ViewBindings.findChildViewById(rootView, id);
      if (tctllBpSceneSelectFive == null) {
        break missingId;
      }

      id = R.id.tctll_bp_scene_select_four;
      TextContentTextLL tctllBpSceneSelectFour = ViewBindings.findChildViewById(rootView, id);
      if (tctllBpSceneSelectFour == null) {
        break missingId;
      }

      id = R.id.tctll_bp_scene_select_one;
      TextContentTextLL tctllBpSceneSelectOne = ViewBindings.findChildViewById(rootView, id);
      if (tctllBpSceneSelectOne == null) {
        break missingId;
      }

      id = R.id.tctll_bp_scene_select_six;
      TextContentTextLL tctllBpSceneSelectSix = ViewBindings.findChildViewById(rootView, id);
      if (tctllBpSceneSelectSix == null) {
        break missingId;
      }

      id = R.id.tctll_bp_scene_select_three;
      TextContentTextLL tctllBpSceneSelectThree = ViewBindings.findChildViewById(rootView, id);
      if (tctllBpSceneSelectThree == null) {
        break missingId;
      }

      id = R.id.tctll_bp_scene_select_two;
      TextContentTextLL tctllBpSceneSelectTwo = ViewBindings.findChildViewById(rootView, id);
      if (tctllBpSceneSelectTwo == null) {
        break missingId;
      }

      // The save TextView is checked last. It is reported only when all thirteen views before it
      // were found.
      id = R.id.tv_bp_scene_save;
      TextView tvBpSceneSave = ViewBindings.findChildViewById(rootView, id);
      if (tvBpSceneSave == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the layout's root is a FrameLayout. It
      // runs only after all fourteen lookups have succeeded.
      return new ActivityBpSceneSettingBinding((FrameLayout) rootView, isllBpSceneSettingFive,
          isllBpSceneSettingFour, isllBpSceneSettingOne, isllBpSceneSettingSix,
          isllBpSceneSettingThree, isllBpSceneSettingTwo, stmtsbllBpSceneSettingTime,
          tctllBpSceneSelectFive, tctllBpSceneSelectFour, tctllBpSceneSelectOne,
          tctllBpSceneSelectSix, tctllBpSceneSelectThree, tctllBpSceneSelectTwo, tvBpSceneSave);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, if
    // tctll_bp_scene_select_six is absent, id equals R.id.tctll_bp_scene_select_six and
    // getResourceName yields a name ending in id/tctll_bp_scene_select_six for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
