/*
 * Binds the activity_device_fade_time_setting layout to two TimeTextSeekBarLL fields and one
 * TextView. Both inflate overloads end in bind, which looks each view up by ID in a fixed order.
 * bind returns a binding only when all three are present and otherwise throws a
 * NullPointerException naming the first missing ID. The binding holds only these references and
 * the root.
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
import com.lanlelix.sig.widget.TimeTextSeekBarLL;

/**
 * The constructor is private, so instances exist only after bind has found every view.
 */
public final class ActivityDeviceFadeTimeSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TimeTextSeekBarLL tsbllDeviceFadeOffTime;

    @NonNull
    public final TimeTextSeekBarLL tsbllDeviceFadeOnTime;

    @NonNull
    public final TextView tvDeviceFadeSave;

    private ActivityDeviceFadeTimeSettingBinding(@NonNull LinearLayout rootView,
            @NonNull TimeTextSeekBarLL tsbllDeviceFadeOffTime,
            @NonNull TimeTextSeekBarLL tsbllDeviceFadeOnTime,
            @NonNull TextView tvDeviceFadeSave) {
        this.rootView = rootView;
        this.tsbllDeviceFadeOffTime = tsbllDeviceFadeOffTime;
        this.tsbllDeviceFadeOnTime = tsbllDeviceFadeOnTime;
        this.tvDeviceFadeSave = tvDeviceFadeSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Gives back the LinearLayout that bind was given, which is the top of the inflated
        // layout.
        return rootView;
    }

    @NonNull
    public static ActivityDeviceFadeTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no LayoutParams are derived for the root, and it is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceFadeTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root. The parent is used only for building the root's
        // LayoutParams.
        View root = inflater.inflate(R.layout.activity_device_fade_time_setting, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceFadeTimeSettingBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks to the throw below, and id names the view that was not found.
        missingId: {
            id = R.id.tsbll_device_fade_off_time;
            // The search covers rootView's descendants only, and a missing ID gives null.
            TimeTextSeekBarLL tsbllDeviceFadeOffTime = ViewBindings.findChildViewById(rootView, id);
            if (tsbllDeviceFadeOffTime == null) {
                break missingId;
            }

            id = R.id.tsbll_device_fade_on_time;
            TimeTextSeekBarLL tsbllDeviceFadeOnTime = ViewBindings.findChildViewById(rootView, id);
            if (tsbllDeviceFadeOnTime == null) {
                break missingId;
            }

            id = R.id.tv_device_fade_save;
            TextView tvDeviceFadeSave = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceFadeSave == null) {
                break missingId;
            }

            // All three lookups succeeded by this point. The root must be a LinearLayout for the
            // cast to pass.
            return new ActivityDeviceFadeTimeSettingBinding((LinearLayout) rootView,
                    tsbllDeviceFadeOffTime, tsbllDeviceFadeOnTime, tvDeviceFadeSave);
        }
        // If tsbll_device_fade_off_time is absent, the message names it, and the other two IDs are
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
