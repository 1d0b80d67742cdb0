/*
 * Gives typed access to the five child views of the dialog_ok_cancel layout plus its
 * ConstraintLayout root. Both inflate overloads build the layout and pass its root to bind. bind
 * finds each child by id and returns one object holding final references, or throws naming the
 * first id it could not find.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;

public final class DialogOkCancelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvOkCancelCancel;

    @NonNull
    public final TextView tvOkCancelOk;

    @NonNull
    public final TextView tvOkCancelTip;

    @NonNull
    public final TextView tvOkCancelTitle;

    /**
     * Typed as plain View, so any view class under this id is accepted.
     */
    @NonNull
    public final View tvOkCancelTitleLine;

    private DialogOkCancelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOkCancelCancel,
            @NonNull TextView tvOkCancelOk, @NonNull TextView tvOkCancelTip, @NonNull TextView tvOkCancelTitle,
            @NonNull View tvOkCancelTitleLine) {
        this.rootView = rootView;
        this.tvOkCancelCancel = tvOkCancelCancel;
        this.tvOkCancelOk = tvOkCancelOk;
        this.tvOkCancelTip = tvOkCancelTip;
        this.tvOkCancelTitle = tvOkCancelTitle;
        this.tvOkCancelTitleLine = tvOkCancelTitleLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOkCancelBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOkCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but false lets the parent shape the layout params without
        // attaching. addView then attaches only on request, and throws NullPointerException if
        // parent is null.
        View root = inflater.inflate(R.layout.dialog_ok_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOkCancelBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so after a break it names the missing view.
        int id;
        // A break skips the return and falls to the throw. Lookups run in field order, so only the
        // first missing view is reported.
        missingId: {
            id = R.id.tv_ok_cancel_cancel;
            TextView tvOkCancelCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvOkCancelCancel == null) {
                break missingId;
            }

            id = R.id.tv_ok_cancel_ok;
            TextView tvOkCancelOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOkCancelOk == null) {
                break missingId;
            }

            id = R.id.tv_ok_cancel_tip;
            TextView tvOkCancelTip = ViewBindings.findChildViewById(rootView, id);
            if (tvOkCancelTip == null) {
                break missingId;
            }

            id = R.id.tv_ok_cancel_title;
            TextView tvOkCancelTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOkCancelTitle == null) {
                break missingId;
            }

            id = R.id.tv_ok_cancel_title_line;
            View tvOkCancelTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (tvOkCancelTitleLine == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even after all
            // children were found.
            return new DialogOkCancelBinding((ConstraintLayout) rootView, tvOkCancelCancel, tvOkCancelOk,
                    tvOkCancelTip, tvOkCancelTitle, tvOkCancelTitleLine);
        }
        // Yields a name of the form package:id/tv_ok_cancel_tip when, for example, the tip view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
