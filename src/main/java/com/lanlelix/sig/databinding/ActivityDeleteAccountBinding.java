/*
 * Binds the activity_delete_account layout to typed, non-null view fields. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up the six required children one at
 * a time in a fixed order, and it builds the binding only when all six are found. A failed lookup
 * ends the chain at once and becomes a NullPointerException that names the ID that failed. The
 * object holds only final references, so getRoot and every field are usable as soon as bind
 * returns.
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
 * Instances come only from bind, because the constructor is private, so each field has passed that
 * method's null check.
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FiltrationExpressionET etDeleteAccountCode;

    @NonNull
    public final FiltrationExpressionET etDeleteAccountPsd;

    @NonNull
    public final ImageCheckBox icbDeleteAccountPsd;

    @NonNull
    public final TextView tvDeleteAccountCode;

    @NonNull
    public final TextView tvDeleteAccountOk;

    @NonNull
    public final TextView tvDeleteAccountUserName;

    private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView,
            @NonNull FiltrationExpressionET etDeleteAccountCode,
            @NonNull FiltrationExpressionET etDeleteAccountPsd,
            @NonNull ImageCheckBox icbDeleteAccountPsd,
            @NonNull TextView tvDeleteAccountCode, @NonNull TextView tvDeleteAccountOk,
            @NonNull TextView tvDeleteAccountUserName) {
        this.rootView = rootView;
        this.etDeleteAccountCode = etDeleteAccountCode;
        this.etDeleteAccountPsd = etDeleteAccountPsd;
        this.icbDeleteAccountPsd = icbDeleteAccountPsd;
        this.tvDeleteAccountCode = tvDeleteAccountCode;
        this.tvDeleteAccountOk = tvDeleteAccountOk;
        this.tvDeleteAccountUserName = tvDeleteAccountUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that was handed to bind: the top of the layout, and the view a
        // caller attaches to a window or parent.
        return rootView;
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes cannot be turned into LayoutParams, and the
        // tree stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so it never attaches the root itself. The parent is
        // still passed so that the root's layout attributes become LayoutParams that suit that
        // parent.
        View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
        // Attaching is done here by hand. If attachToParent is true, parent must be non-null, or
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the constructor to the shared throw
        // below, with id still holding the ID that failed.
        missingId: {
            id = R.id.et_delete_account_code;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when nothing matches. Because of this, the order of the lookups decides which ID is
            // reported when several are absent.
            FiltrationExpressionET etDeleteAccountCode = ViewBindings.findChildViewById(rootView, id);
            if (etDeleteAccountCode == null) {
                break missingId;
            }

            id = R.id.et_delete_account_psd;
            FiltrationExpressionET etDeleteAccountPsd = ViewBindings.findChildViewById(rootView, id);
            if (etDeleteAccountPsd == null) {
                break missingId;
            }

            id = R.id.icb_delete_account_psd;
            ImageCheckBox icbDeleteAccountPsd = ViewBindings.findChildViewById(rootView, id);
            if (icbDeleteAccountPsd == null) {
                break missingId;
            }

            id = R.id.tv_delete_account_code;
            TextView tvDeleteAccountCode = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAccountCode == null) {
                break missingId;
            }

            id = R.id.tv_delete_account_ok;
            TextView tvDeleteAccountOk = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAccountOk == null) {
                break missingId;
            }

            id = R.id.tv_delete_account_user_name;
            TextView tvDeleteAccountUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAccountUserName == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout. It is reached only
            // after every lookup has succeeded.
            return new ActivityDeleteAccountBinding((LinearLayout) rootView, etDeleteAccountCode,
                    etDeleteAccountPsd, icbDeleteAccountPsd, tvDeleteAccountCode, tvDeleteAccountOk,
                    tvDeleteAccountUserName);
        }
        // This line is reached only by a break. For example, if et_delete_account_code is found
        // but et_delete_account_psd is not, id holds the second ID and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
