/*
 * Binds the activity_create_time_scene layout's seven required views to immutable typed fields.
 * inflate builds the tree and passes its root to bind. bind looks up each id among the root's
 * descendants and returns a binding only when all seven are present; otherwise it throws and names
 * the first gap. The root must be a LinearLayout, since bind casts it and getRoot returns it with
 * that type.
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
import com.lanlelix.sig.widget.TextContentTextLL;
import com.lanlelix.sig.widget.TextSwitchLL;

public final class ActivityCreateTimeSceneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Two ImageView fields share a type; only their ids decide which view each one holds.
     */
    @NonNull
    public final ImageView ivCreateTimeAdd;

    @NonNull
    public final ImageView ivTimeCreateScenePic;

    @NonNull
    public final LinearLayout llTimeCreateScenePic;

    /**
     * Nothing here sets an adapter or layout manager on this list; code using the binding must set
     * them.
     */
    @NonNull
    public final RecyclerView rvCreateTimeScene;

    @NonNull
    public final TextContentTextLL tecllTimeSceneName;

    /**
     * Uses the same id, tsll_need_bind_group, as the scene binding. Lookups are limited to this
     * binding's root, so that does not matter here.
     */
    @NonNull
    public final TextSwitchLL tsllNeedBindGroup;

    @NonNull
    public final TextView tvCreateTimeSceneSave;

    /**
     * Private and check-free; it is reached only from bind after every lookup has returned
     * non-null.
     */
    private ActivityCreateTimeSceneBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCreateTimeAdd, @NonNull ImageView ivTimeCreateScenePic,
            @NonNull LinearLayout llTimeCreateScenePic,
            @NonNull RecyclerView rvCreateTimeScene,
            @NonNull TextContentTextLL tecllTimeSceneName,
            @NonNull TextSwitchLL tsllNeedBindGroup, @NonNull TextView tvCreateTimeSceneSave) {
        this.rootView = rootView;
        this.ivCreateTimeAdd = ivCreateTimeAdd;
        this.ivTimeCreateScenePic = ivTimeCreateScenePic;
        this.llTimeCreateScenePic = llTimeCreateScenePic;
        this.rvCreateTimeScene = rvCreateTimeScene;
        this.tecllTimeSceneName = tecllTimeSceneName;
        this.tsllNeedBindGroup = tsllNeedBindGroup;
        this.tvCreateTimeSceneSave = tvCreateTimeSceneSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument inflate with no parent, so the returned root is detached.
     */
    @NonNull
    public static ActivityCreateTimeSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateTimeSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false: the parent only supplies layout params, and addView below
        // attaches when asked. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_create_time_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateTimeSceneBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing id is reported.
        int id;
        // Each break exits with id holding the failed lookup. The return inside the block is the
        // only way to avoid the exception below.
        missingId: {
            id = R.id.iv_create_time_add;
            ImageView ivCreateTimeAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivCreateTimeAdd == null) {
                break missingId;
            }

            id = R.id.iv_time_create_scene_pic;
            ImageView ivTimeCreateScenePic = ViewBindings.findChildViewById(rootView, id);
            if (ivTimeCreateScenePic == null) {
                break missingId;
            }

            id = R.id.ll_time_create_scene_pic;
            LinearLayout llTimeCreateScenePic = ViewBindings.findChildViewById(rootView, id);
            if (llTimeCreateScenePic == null) {
                break missingId;
            }

            id = R.id.rv_create_time_scene;
            RecyclerView rvCreateTimeScene = ViewBindings.findChildViewById(rootView, id);
            if (rvCreateTimeScene == null) {
                break missingId;
            }

            id = R.id.tecll_time_scene_name;
            TextContentTextLL tecllTimeSceneName = ViewBindings.findChildViewById(rootView, id);
            if (tecllTimeSceneName == null) {
                break missingId;
            }

            id = R.id.tsll_need_bind_group;
            TextSwitchLL tsllNeedBindGroup = ViewBindings.findChildViewById(rootView, id);
            if (tsllNeedBindGroup == null) {
                break missingId;
            }

            // Example: if tv_create_time_scene_save is absent, the six lookups above pass and the
            // exception names this id.
            id = R.id.tv_create_time_scene_save;
            TextView tvCreateTimeSceneSave = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTimeSceneSave == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a layout with another root type throws
            // ClassCastException.
            return new ActivityCreateTimeSceneBinding((LinearLayout) rootView, ivCreateTimeAdd, ivTimeCreateScenePic, llTimeCreateScenePic, rvCreateTimeScene, tecllTimeSceneName, tsllNeedBindGroup, tvCreateTimeSceneSave);
        }
        // getResourceName gives the failed id's package:type/entry name, which is appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
