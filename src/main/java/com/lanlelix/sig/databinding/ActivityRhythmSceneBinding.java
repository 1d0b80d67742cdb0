/*
 * Binds the rhythm-scene layout, which exposes a single child, the TextView tv_rhythm_scene_next,
 * alongside its LinearLayout root.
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

import com.lanlelix.sig.R;

public final class ActivityRhythmSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRhythmSceneNext;

  private ActivityRhythmSceneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRhythmSceneNext) {
    this.rootView = rootView;
    this.tvRhythmSceneNext = tvRhythmSceneNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRhythmSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the binding for the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRhythmSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params; attaching goes through addView when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rhythm_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRhythmSceneBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block: a null lookup throws right here with
    // that view's resource name.
    int id = R.id.tv_rhythm_scene_next;
    TextView tvRhythmSceneNext = ViewBindings.findChildViewById(rootView, id);
    if (tvRhythmSceneNext == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast after the lookup, so a root that is not a LinearLayout raises
    // ClassCastException only when the TextView exists.
    return new ActivityRhythmSceneBinding((LinearLayout) rootView, tvRhythmSceneNext);
  }
}
