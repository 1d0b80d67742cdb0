/*
 * Wraps the activity_selector_child_account_permission layout in typed final fields: a
 * LinearLayout root holding six ImageCheckBox views and one TextView. The inflate overloads create
 * the tree from the layout and hand its root to bind. bind looks up the seven children by id in a
 * fixed order and builds an instance only once every one is found. Callers then read the fields
 * directly, and getRoot returns the root, with no further lookups.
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
import com.lanlelix.sig.widget.ImageCheckBox;

public final class ActivitySelectorChildAccountPermissionBinding implements ViewBinding {
    /**
     * This field is kept private and exposed only through getRoot. The cast in bind guarantees
     * that it really is a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * All six check-box fields are required. bind throws rather than leave any of them null, so
     * callers need no null checks on them.
     */
    @NonNull
    public final ImageCheckBox icbSelectPermissionAddDevice;

    @NonNull
    public final ImageCheckBox icbSelectPermissionDeviceSetting;

    @NonNull
    public final ImageCheckBox icbSelectPermissionEditScene;

    @NonNull
    public final ImageCheckBox icbSelectPermissionGroupManager;

    @NonNull
    public final ImageCheckBox icbSelectPermissionRoomManager;

    @NonNull
    public final ImageCheckBox icbSelectPermissionTimer;

    /**
     * This view is also required. It is the last one bind searches for, so it is named in the
     * error only when all six check boxes were found.
     */
    @NonNull
    public final TextView tvSelectPermissionNext;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null.
     */
    private ActivitySelectorChildAccountPermissionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageCheckBox icbSelectPermissionAddDevice,
            @NonNull ImageCheckBox icbSelectPermissionDeviceSetting,
            @NonNull ImageCheckBox icbSelectPermissionEditScene,
            @NonNull ImageCheckBox icbSelectPermissionGroupManager,
            @NonNull ImageCheckBox icbSelectPermissionRoomManager,
            @NonNull ImageCheckBox icbSelectPermissionTimer,
            @NonNull TextView tvSelectPermissionNext) {
        this.rootView = rootView;
        this.icbSelectPermissionAddDevice = icbSelectPermissionAddDevice;
        this.icbSelectPermissionDeviceSetting = icbSelectPermissionDeviceSetting;
        this.icbSelectPermissionEditScene = icbSelectPermissionEditScene;
        this.icbSelectPermissionGroupManager = icbSelectPermissionGroupManager;
        this.icbSelectPermissionRoomManager = icbSelectPermissionRoomManager;
        this.icbSelectPermissionTimer = icbSelectPermissionTimer;
        this.tvSelectPermissionNext = tvSelectPermissionNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectorChildAccountPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectorChildAccountPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes the inflater return the layout's own root instead of parent,
        // while parent still shapes its layout params. The manual addView then attaches it, which
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_selector_child_account_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectorChildAccountPermissionBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below with its id.
        int id;
        missingId: {
            // Lookups run in field order, and id always holds the id being searched, so after a
            // break it names the first missing view. For example, if the add-device box is present
            // and the device-setting box is absent, the message names
            // icb_select_permission_device_setting even if later views are also missing.
            id = R.id.icb_select_permission_add_device;
            ImageCheckBox icbSelectPermissionAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (icbSelectPermissionAddDevice == null) {
                break missingId;
            }

            id = R.id.icb_select_permission_device_setting;
            ImageCheckBox icbSelectPermissionDeviceSetting = ViewBindings.findChildViewById(rootView, id);
            if (icbSelectPermissionDeviceSetting == null) {
                break missingId;
            }

            id = R.id.icb_select_permission_edit_scene;
            ImageCheckBox icbSelectPermissionEditScene = ViewBindings.findChildViewById(rootView, id);
            if (icbSelectPermissionEditScene == null) {
                break missingId;
            }

            id = R.id.icb_select_permission_group_manager;
            ImageCheckBox icbSelectPermissionGroupManager = ViewBindings.findChildViewById(rootView, id);
            if (icbSelectPermissionGroupManager == null) {
                break missingId;
            }

            id = R.id.icb_select_permission_room_manager;
            ImageCheckBox icbSelectPermissionRoomManager = ViewBindings.findChildViewById(rootView, id);
            if (icbSelectPermissionRoomManager == null) {
                break missingId;
            }

            id = R.id.icb_select_permission_timer;
            ImageCheckBox icbSelectPermissionTimer = ViewBindings.findChildViewById(rootView, id);
            if (icbSelectPermissionTimer == null) {
                break missingId;
            }

            id = R.id.tv_select_permission_next;
            TextView tvSelectPermissionNext = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectPermissionNext == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the view passed in is not a LinearLayout.
            // That check comes only after all seven lookups have succeeded.
            return new ActivitySelectorChildAccountPermissionBinding((LinearLayout) rootView,
                    icbSelectPermissionAddDevice, icbSelectPermissionDeviceSetting, icbSelectPermissionEditScene,
                    icbSelectPermissionGroupManager, icbSelectPermissionRoomManager, icbSelectPermissionTimer,
                    tvSelectPermissionNext);
        }
        // getResourceName yields a package:type/entry string, so the message carries the readable
        // id name rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
