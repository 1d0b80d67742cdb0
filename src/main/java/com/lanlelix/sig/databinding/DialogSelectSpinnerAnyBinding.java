/*
 * Gives typed access to the dialog_select_spinner_any layout: a TextSpinnerLL, cancel, OK and
 * title text views, a title line and the ConstraintLayout root. Inflating goes through bind, which
 * looks up each child by id in field order. It returns one object of final references, or throws
 * naming the first id not found.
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
import com.lanlelix.sig.widget.TextSpinnerLL;

public final class DialogSelectSpinnerAnyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind fails with ClassCastException, not the missing-id error, if the view under this id is
     * not a TextSpinnerLL. This is because the generic result of findChildViewById is cast at
     * assignment.
     */
    @NonNull
    public final TextSpinnerLL tsllSelectSpinnerAny;

    @NonNull
    public final TextView tvSelectSpinnerCancel;

    @NonNull
    public final TextView tvSelectSpinnerOk;

    @NonNull
    public final TextView tvSelectSpinnerTitle;

    /**
     * Plain View type, so this id accepts any view class.
     */
    @NonNull
    public final View tvSelectSpinnerTitleLine;

    private DialogSelectSpinnerAnyBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextSpinnerLL tsllSelectSpinnerAny, @NonNull TextView tvSelectSpinnerCancel,
            @NonNull TextView tvSelectSpinnerOk, @NonNull TextView tvSelectSpinnerTitle,
            @NonNull View tvSelectSpinnerTitleLine) {
        this.rootView = rootView;
        this.tsllSelectSpinnerAny = tsllSelectSpinnerAny;
        this.tvSelectSpinnerCancel = tvSelectSpinnerCancel;
        this.tvSelectSpinnerOk = tvSelectSpinnerOk;
        this.tvSelectSpinnerTitle = tvSelectSpinnerTitle;
        this.tvSelectSpinnerTitleLine = tvSelectSpinnerTitleLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectSpinnerAnyBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root is built without container layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectSpinnerAnyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching, while the parent still supplies layout params.
        // addView attaches on request and throws NullPointerException for a null parent.
        View root = inflater.inflate(R.layout.dialog_select_spinner_any, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectSpinnerAnyBinding bind(@NonNull View rootView) {
        // Holds the id under test so the throw below can name it.
        int id;
        // Each null result breaks out here. For example, if only tv_select_spinner_ok is absent,
        // the spinner and cancel lookups succeed, id is left at the ok id and the throw names it.
        missingId: {
            id = R.id.tsll_select_spinner_any;
            TextSpinnerLL tsllSelectSpinnerAny = ViewBindings.findChildViewById(rootView, id);
            if (tsllSelectSpinnerAny == null) {
                break missingId;
            }

            id = R.id.tv_select_spinner_cancel;
            TextView tvSelectSpinnerCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectSpinnerCancel == null) {
                break missingId;
            }

            id = R.id.tv_select_spinner_ok;
            TextView tvSelectSpinnerOk = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectSpinnerOk == null) {
                break missingId;
            }

            id = R.id.tv_select_spinner_title;
            TextView tvSelectSpinnerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectSpinnerTitle == null) {
                break missingId;
            }

            id = R.id.tv_select_spinner_title_line;
            View tvSelectSpinnerTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectSpinnerTitleLine == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new DialogSelectSpinnerAnyBinding((ConstraintLayout) rootView, tsllSelectSpinnerAny,
                    tvSelectSpinnerCancel, tvSelectSpinnerOk, tvSelectSpinnerTitle, tvSelectSpinnerTitleLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
