/*
 * Ties the simple scene selection layout to typed fields: a RecyclerView and a TextView found
 * under a LinearLayout root. Callers either inflate through one of the two overloads or pass an
 * existing root to bind. Both paths run the same ordered id lookups and yield an instance only
 * when both children exist.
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

public final class ActivitySimpleSceneSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvSimpleSceneSelect;

    @NonNull
    public final TextView tvSimpleSceneDone;

    private ActivitySimpleSceneSelectBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvSimpleSceneSelect, @NonNull TextView tvSimpleSceneDone) {
        this.rootView = rootView;
        this.rvSimpleSceneSelect = rvSimpleSceneSelect;
        this.tvSimpleSceneDone = tvSimpleSceneDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySimpleSceneSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySimpleSceneSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never left to the inflater; the manual addView below does it instead,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_simple_scene_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySimpleSceneSelectBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with its id still in "id".
        int id;
        missingId: {
            id = R.id.rv_simple_scene_select;
            // The lookup searches only below the root, so a view carrying this id at the root
            // itself would not be found.
            RecyclerView rvSimpleSceneSelect = ViewBindings.findChildViewById(rootView, id);
            if (rvSimpleSceneSelect == null) {
                break missingId;
            }

            id = R.id.tv_simple_scene_done;
            TextView tvSimpleSceneDone = ViewBindings.findChildViewById(rootView, id);
            if (tvSimpleSceneDone == null) {
                break missingId;
            }

            // The root itself is not looked up but cast, so a layout whose root is not a
            // LinearLayout fails here with a ClassCastException.
            return new ActivitySimpleSceneSelectBinding((LinearLayout) rootView, rvSimpleSceneSelect,
                    tvSimpleSceneDone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
