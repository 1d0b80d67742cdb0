/*
 * Binds the subarea device detail layout, a LinearLayout root plus sixteen view fields, to final
 * public fields. bind resolves fifteen of those views by id in a fixed sequence, checking each
 * before moving on, and takes main from the root itself. An instance is built only when every
 * lookup succeeds. Both inflate overloads inflate the layout and pass its root to bind, so they
 * share the same failure behaviour.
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
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout;
import com.lanlelix.sig.widget.InfoTextLL;
import com.lanlelix.sig.widget.TextContentTextLL;

public final class ActivitySubareaDeviceDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BlueTabSelectLinearLayout btsllSubareaOpenIsOff;

    @NonNull
    public final InfoTextLL itllSubareaOpenIsOff;

    /**
     * Refers to the same LinearLayout object as rootView, since bind passes the cast root for
     * both.
     */
    @NonNull
    public final LinearLayout main;

    /**
     * Bound like the other children; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvSubareaType;

    @NonNull
    public final TextContentTextLL tctllSubareaControlObject;

    @NonNull
    public final TextContentTextLL tctllSubareaName;

    /**
     * The four push fields and the five zone fields after them are each bound to their own
     * numbered id, so tctllSubareaPush1 maps to R.id.tctll_subarea_push_1, and so on.
     */
    @NonNull
    public final TextContentTextLL tctllSubareaPush1;

    @NonNull
    public final TextContentTextLL tctllSubareaPush2;

    @NonNull
    public final TextContentTextLL tctllSubareaPush3;

    @NonNull
    public final TextContentTextLL tctllSubareaPush4;

    @NonNull
    public final TextContentTextLL tctllSubareaZone1;

    @NonNull
    public final TextContentTextLL tctllSubareaZone2;

    @NonNull
    public final TextContentTextLL tctllSubareaZone3;

    @NonNull
    public final TextContentTextLL tctllSubareaZone4;

    @NonNull
    public final TextContentTextLL tctllSubareaZone5;

    @NonNull
    public final TextView tvSubareaSave;

    /**
     * Takes the root and all sixteen views in field declaration order. Being private, it is
     * reached only through bind, which builds an instance only after all fifteen lookups succeed.
     */
    private ActivitySubareaDeviceDetailBinding(@NonNull LinearLayout rootView,
            @NonNull BlueTabSelectLinearLayout btsllSubareaOpenIsOff,
            @NonNull InfoTextLL itllSubareaOpenIsOff, @NonNull LinearLayout main,
            @NonNull RecyclerView rvSubareaType,
            @NonNull TextContentTextLL tctllSubareaControlObject,
            @NonNull TextContentTextLL tctllSubareaName, @NonNull TextContentTextLL tctllSubareaPush1,
            @NonNull TextContentTextLL tctllSubareaPush2,
            @NonNull TextContentTextLL tctllSubareaPush3,
            @NonNull TextContentTextLL tctllSubareaPush4, @NonNull TextContentTextLL tctllSubareaZone1,
            @NonNull TextContentTextLL tctllSubareaZone2,
            @NonNull TextContentTextLL tctllSubareaZone3,
            @NonNull TextContentTextLL tctllSubareaZone4,
            @NonNull TextContentTextLL tctllSubareaZone5, @NonNull TextView tvSubareaSave) {
        this.rootView = rootView;
        this.btsllSubareaOpenIsOff = btsllSubareaOpenIsOff;
        this.itllSubareaOpenIsOff = itllSubareaOpenIsOff;
        this.main = main;
        this.rvSubareaType = rvSubareaType;
        this.tctllSubareaControlObject = tctllSubareaControlObject;
        this.tctllSubareaName = tctllSubareaName;
        this.tctllSubareaPush1 = tctllSubareaPush1;
        this.tctllSubareaPush2 = tctllSubareaPush2;
        this.tctllSubareaPush3 = tctllSubareaPush3;
        this.tctllSubareaPush4 = tctllSubareaPush4;
        this.tctllSubareaZone1 = tctllSubareaZone1;
        this.tctllSubareaZone2 = tctllSubareaZone2;
        this.tctllSubareaZone3 = tctllSubareaZone3;
        this.tctllSubareaZone4 = tctllSubareaZone4;
        this.tctllSubareaZone5 = tctllSubareaZone5;
        this.tvSubareaSave = tvSubareaSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root supplied to bind, the same object exposed as main.
        return rootView;
    }

    @NonNull
    public static ActivitySubareaDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to add getRoot() to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubareaDeviceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is deferred to the addView below, which runs only when attachToParent is true
        // and then needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_subarea_device_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubareaDeviceDetailBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with its id still in "id".
        int id;
        missingId: {
            // Lookups run in this order, the same order as the constructor arguments. When one
            // fails, the ones after it are never attempted.
            id = R.id.btsll_subarea_open_is_off;
            BlueTabSelectLinearLayout btsllSubareaOpenIsOff = ViewBindings.findChildViewById(rootView, id);
            if (btsllSubareaOpenIsOff == null) {
                break missingId;
            }

            id = R.id.itll_subarea_open_is_off;
            // The btsll and itll views share the open_is_off stem but have distinct ids, so each
            // is checked on its own.
            InfoTextLL itllSubareaOpenIsOff = ViewBindings.findChildViewById(rootView, id);
            if (itllSubareaOpenIsOff == null) {
                break missingId;
            }

            // main is the root itself, taken by cast rather than by lookup, since
            // findChildViewById only searches beneath the root. This cast fails with
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.rv_subarea_type;
            RecyclerView rvSubareaType = ViewBindings.findChildViewById(rootView, id);
            if (rvSubareaType == null) {
                break missingId;
            }

            id = R.id.tctll_subarea_control_object;
            TextContentTextLL tctllSubareaControlObject = ViewBindings.findChildViewById(rootView, id);
            if (tctllSubareaControlObject == null) {
                break missingId;
            }

            id = R.id.tctll_subarea_name;
            TextContentTextLL tctllSubareaName = ViewBindings.findChildViewById(rootView, id);
            if (tctllSubareaName == null) {
                break missingId;
            }

            // The push lookups run 1 to 4 before the zone lookups run 1 to 5, so a layout lacking
            // both push_3 and zone_2 reports only push_3.
            id = R.id.tctll_subarea_push_1;
            TextContentTextLL tctllSubareaPush1 = ViewBindings.findChildViewById(rootView, id);
            if (tctllSubareaPush1 == null) {
                break missingId;
            }

            id = R.id.tctll_subarea_push_2;
            TextContentTextLL tctllSubareaPush2 = ViewBindings.findChildViewById(rootView, id);
            if (tctllSubareaPush2 == null) {
                break missingId;
            }

            id = R.id.tctll_subarea_push_3;
            TextContentTextLL tctllSubareaPush3 = ViewBindings.findChildViewById(rootView, id);
            if (tctllSubareaPush3 == null) {
                break missingId;
            }

            id = R.id.tctll_subarea_push_4;
            TextContentTextLL tctllSubareaPush4 = ViewBindings.findChildViewById(rootView, id);
            if (tctllSubareaPush4 == null) {
                break missingId;
            }

            id = R.id.tctll_subarea_zone_1;
            TextContentTextLL tctllSubareaZone1 = ViewBindings.findChildViewById(rootView, id);
            if (tctllSubareaZone1 == null) {
                break missingId;
            }

            id = R.id.tctll_subarea_zone_2;
            TextContentTextLL tctllSubareaZone2 = ViewBindings.findChildViewById(rootView, id);
            if (tctllSubareaZone2 == null) {
                break missingId;
            }

            id = R.id.tctll_subarea_zone_3;
            TextContentTextLL tctllSubareaZone3 = ViewBindings.findChildViewById(rootView, id);
            if (tctllSubareaZone3 == null) {
                break missingId;
            }

            id = R.id.tctll_subarea_zone_4;
            TextContentTextLL tctllSubareaZone4 = ViewBindings.findChildViewById(rootView, id);
            if (tctllSubareaZone4 == null) {
                break missingId;
            }

            id = R.id.tctll_subarea_zone_5;
            TextContentTextLL tctllSubareaZone5 = ViewBindings.findChildViewById(rootView, id);
            if (tctllSubareaZone5 == null) {
                break missingId;
            }

            // This is the last lookup; getting past this check means all fifteen searched views
            // were found.
            id = R.id.tv_subarea_save;
            TextView tvSubareaSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSubareaSave == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Many parameters share the
            // TextContentTextLL type, so swapping two here would still compile but bind the wrong
            // views.
            return new ActivitySubareaDeviceDetailBinding((LinearLayout) rootView, btsllSubareaOpenIsOff,
                    itllSubareaOpenIsOff, main, rvSubareaType, tctllSubareaControlObject, tctllSubareaName,
                    tctllSubareaPush1, tctllSubareaPush2, tctllSubareaPush3, tctllSubareaPush4,
                    tctllSubareaZone1, tctllSubareaZone2, tctllSubareaZone3, tctllSubareaZone4,
                    tctllSubareaZone5, tvSubareaSave);
        }
        // Example: if every view through tctll_subarea_zone_4 is found but zone_5 is not, id still
        // holds R.id.tctll_subarea_zone_5, and the message carries its package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
