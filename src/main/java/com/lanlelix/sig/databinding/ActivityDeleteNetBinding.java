/*
 * Binds the activity_delete_net layout to six typed view fields that are checked to be present.
 * The inflate overloads create the tree, optionally add it to a parent, and then delegate to bind.
 * bind fetches each child by ID in a fixed order and constructs the binding only if none is
 * missing. Otherwise it reports the first missing ID through a NullPointerException. After
 * construction, the binding only holds references and does no further work.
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
import com.lanlelix.sig.widget.FiltrationExpressionET;
import com.lanlelix.sig.widget.ImageCheckBox;

/**
 * Only bind can construct this class, so every public field refers to a view that was found.
 */
public final class ActivityDeleteNetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FiltrationExpressionET etDeleteNetPsd;

    @NonNull
    public final ImageCheckBox icbDeleteNetPsd;

    @NonNull
    public final TextView tvDeleteNet;

    @NonNull
    public final TextView tvDeleteNetTip1;

    @NonNull
    public final TextView tvDeleteNetTip2;

    @NonNull
    public final TextView tvDeleteNetTitle;

    private ActivityDeleteNetBinding(@NonNull LinearLayout rootView,
            @NonNull FiltrationExpressionET etDeleteNetPsd,
            @NonNull ImageCheckBox icbDeleteNetPsd, @NonNull TextView tvDeleteNet,
            @NonNull TextView tvDeleteNetTip1, @NonNull TextView tvDeleteNetTip2,
            @NonNull TextView tvDeleteNetTitle) {
        this.rootView = rootView;
        this.etDeleteNetPsd = etDeleteNetPsd;
        this.icbDeleteNetPsd = icbDeleteNetPsd;
        this.tvDeleteNet = tvDeleteNet;
        this.tvDeleteNetTip1 = tvDeleteNetTip1;
        this.tvDeleteNetTip2 = tvDeleteNetTip2;
        this.tvDeleteNetTitle = tvDeleteNetTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The root is the same LinearLayout that bind received, so callers attach it or read it
        // without another lookup.
        return rootView;
    }

    @NonNull
    public static ActivityDeleteNetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent leaves the root unattached, and its XML layout attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeleteNetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching. The parent only supplies the LayoutParams type
        // for the root's layout attributes.
        View root = inflater.inflate(R.layout.activity_delete_net, parent, false);
        // Manual attach after inflation. A true flag with a null parent fails here with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeleteNetBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out of this block, which skips the return. id keeps the ID of
        // the lookup that failed.
        missingId: {
            id = R.id.et_delete_net_psd;
            // The search covers the descendants of rootView and returns null for an absent ID.
            FiltrationExpressionET etDeleteNetPsd = ViewBindings.findChildViewById(rootView, id);
            if (etDeleteNetPsd == null) {
                break missingId;
            }

            id = R.id.icb_delete_net_psd;
            ImageCheckBox icbDeleteNetPsd = ViewBindings.findChildViewById(rootView, id);
            if (icbDeleteNetPsd == null) {
                break missingId;
            }

            id = R.id.tv_delete_net;
            TextView tvDeleteNet = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteNet == null) {
                break missingId;
            }

            id = R.id.tv_delete_net_tip1;
            TextView tvDeleteNetTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteNetTip1 == null) {
                break missingId;
            }

            id = R.id.tv_delete_net_tip2;
            TextView tvDeleteNetTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteNetTip2 == null) {
                break missingId;
            }

            id = R.id.tv_delete_net_title;
            TextView tvDeleteNetTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteNetTitle == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the layout's top element is not a
            // LinearLayout. This is checked only after all six views were found.
            return new ActivityDeleteNetBinding((LinearLayout) rootView, etDeleteNetPsd,
                    icbDeleteNetPsd, tvDeleteNet, tvDeleteNetTip1, tvDeleteNetTip2,
                    tvDeleteNetTitle);
        }
        // For example, if the first four views exist but tv_delete_net_tip2 does not, id still
        // holds that ID and the message names it. Views later in the order are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
