/*
 * Binds the activity_create_scene layout's eight required views to immutable typed fields. inflate
 * turns R.layout.activity_create_scene into a view tree and passes its root to bind. bind checks
 * each id in a fixed order and builds the binding only when all eight are found; otherwise it
 * throws with the first missing name. getRoot hands back the LinearLayout that bind cast the root
 * to.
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

public final class ActivityCreateSceneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The image view and the two LinearLayout fields below are plain platform views that the
     * layout supplies by id; the binding sets nothing on them.
     */
    @NonNull
    public final ImageView ivCreateScenePic;

    /**
     * Two LinearLayout fields are told apart only by id, so a layout that swaps their ids would
     * swap what each field points to.
     */
    @NonNull
    public final LinearLayout llCreateSceneBaseSetting;

    @NonNull
    public final LinearLayout llCreateScenePic;

    /**
     * No adapter or layout manager is set here; code using the binding must attach them to this
     * list.
     */
    @NonNull
    public final RecyclerView rvCreateSceneRoom;

    /**
     * Both TextContentTextLL fields share a type, and only their ids keep them distinct.
     */
    @NonNull
    public final TextContentTextLL tctllCreateSceneName;

    @NonNull
    public final TextContentTextLL tctllCreateSceneTypeSetting;

    /**
     * Uses the id tsll_need_bind_group, which the time-scene binding also uses. Each bind searches
     * only its own root, so the two do not clash.
     */
    @NonNull
    public final TextSwitchLL tsllNeedBindGroup;

    @NonNull
    public final TextView tvCreateSceneSave;

    /**
     * Private; it only stores the views and relies on bind for their non-null checks.
     */
    private ActivityCreateSceneBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCreateScenePic,
            @NonNull LinearLayout llCreateSceneBaseSetting,
            @NonNull LinearLayout llCreateScenePic, @NonNull RecyclerView rvCreateSceneRoom,
            @NonNull TextContentTextLL tctllCreateSceneName,
            @NonNull TextContentTextLL tctllCreateSceneTypeSetting,
            @NonNull TextSwitchLL tsllNeedBindGroup, @NonNull TextView tvCreateSceneSave) {
        this.rootView = rootView;
        this.ivCreateScenePic = ivCreateScenePic;
        this.llCreateSceneBaseSetting = llCreateSceneBaseSetting;
        this.llCreateScenePic = llCreateScenePic;
        this.rvCreateSceneRoom = rvCreateSceneRoom;
        this.tctllCreateSceneName = tctllCreateSceneName;
        this.tctllCreateSceneTypeSetting = tctllCreateSceneTypeSetting;
        this.tsllNeedBindGroup = tsllNeedBindGroup;
        this.tvCreateSceneSave = tvCreateSceneSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is then called on it.
     */
    @NonNull
    public static ActivityCreateSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false gives the root layout params from parent without
        // attaching; the addView below attaches only on request.
        View root = inflater.inflate(R.layout.activity_create_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateSceneBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing id is reported.
        int id;
        // A break leaves id set to the view that was not found. A complete lookup returns from
        // inside the block, so what follows runs only on failure.
        missingId: {
            id = R.id.iv_create_scene_pic;
            ImageView ivCreateScenePic = ViewBindings.findChildViewById(rootView, id);
            if (ivCreateScenePic == null) {
                break missingId;
            }

            id = R.id.ll_create_scene_base_setting;
            LinearLayout llCreateSceneBaseSetting = ViewBindings.findChildViewById(rootView, id);
            if (llCreateSceneBaseSetting == null) {
                break missingId;
            }

            id = R.id.ll_create_scene_pic;
            LinearLayout llCreateScenePic = ViewBindings.findChildViewById(rootView, id);
            if (llCreateScenePic == null) {
                break missingId;
            }

            id = R.id.rv_create_scene_room;
            RecyclerView rvCreateSceneRoom = ViewBindings.findChildViewById(rootView, id);
            if (rvCreateSceneRoom == null) {
                break missingId;
            }

            id = R.id.tctll_create_scene_name;
            TextContentTextLL tctllCreateSceneName = ViewBindings.findChildViewById(rootView, id);
            if (tctllCreateSceneName == null) {
                break missingId;
            }

            id = R.id.tctll_create_scene_type_setting;
            TextContentTextLL tctllCreateSceneTypeSetting = ViewBindings.findChildViewById(rootView, id);
            if (tctllCreateSceneTypeSetting == null) {
                break missingId;
            }

            id = R.id.tsll_need_bind_group;
            TextSwitchLL tsllNeedBindGroup = ViewBindings.findChildViewById(rootView, id);
            if (tsllNeedBindGroup == null) {
                break missingId;
            }

            // Example: if only tv_create_scene_save is missing, seven lookups pass and the error
            // names this id.
            id = R.id.tv_create_scene_save;
            TextView tvCreateSceneSave = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateSceneSave == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root element is not a LinearLayout.
            return new ActivityCreateSceneBinding((LinearLayout) rootView, ivCreateScenePic, llCreateSceneBaseSetting, llCreateScenePic, rvCreateSceneRoom, tctllCreateSceneName, tctllCreateSceneTypeSetting, tsllNeedBindGroup, tvCreateSceneSave);
        }
        // Maps the int id to its package:type/entry name so the exception is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
