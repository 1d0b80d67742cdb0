/*
 * A progress dialog, tied to one Activity, that shows an animated indicator and an optional
 * message. show() returns early if the dialog is already showing or the activity is finishing, and
 * otherwise queues the real show on the activity's UI thread. dismiss() clears a volatile flag, so
 * a show that is queued but has not run yet does nothing. A constructor flag chooses whether key
 * presses get the dialog's default handling or go straight to the owning Activity.
 */
package com.lanlelix.sig.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lanlelix.sig.R;
import com.lanlelix.sig.util.LogUtil;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDialog extends Dialog {

    private String msg;
    private boolean isHandleKeyEvent = true;
    /**
     * Written by show()/dismiss() on the caller's thread and read inside the posted UI-thread
     * task, hence volatile.
     */
    private volatile boolean showRequested;
    private Activity activity;

    private AVLoadingIndicatorView avi;
    private TextView tvMsg;

    public LoadingDialog(Activity activity) {
        super(activity, R.style.HttpRequestStyle);
        // With this constructor the message comes from a string resource, so the text view is
        // shown once onCreate runs.
        msg = activity.getString(R.string.HY_Loading);
        this.activity = activity;
    }

    public LoadingDialog(Activity activity, String msg) {
        super(activity, R.style.HttpRequestStyle);
        this.msg = msg;
        this.activity = activity;
    }

    public LoadingDialog(Activity activity, String msg, boolean isHandleKeyEvent) {
        this(activity, msg);
        this.isHandleKeyEvent = isHandleKeyEvent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_http_loading);
        setCanceledOnTouchOutside(false);
        avi = findViewById(R.id.avi_loading);
        tvMsg = findViewById(R.id.tv_loading_msg);
        // With a null or empty message the text view keeps whatever visibility the layout gives
        // it.
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(msg);
        }
        avi.setIndicatorColor(getContext().getResources().getColor(R.color.colorAccent));
    }

    public void setMsg(String msg) {
        this.msg = msg;
        // Before onCreate tvMsg is null, so the value is only stored and applied later by
        // onCreate; an empty message never hides a text view that is already visible.
        if (tvMsg != null && !TextUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(msg);
        }
    }

    @Override
    public void show() {
        if (isShowing()) {
            return;
        }
        if(activity.isFinishing()){
            return;
        }
        // Posted to the activity's UI thread so callers on other threads can use show(). Any
        // exception thrown while showing is only printed. A dismiss() before the post runs cancels it.
        showRequested = true;
        activity.runOnUiThread(() -> {
            if (!showRequested) {
                return;
            }
            try {
                super.show();
                // avi is assigned in onCreate, which super.show() triggers on the first show, so
                // it is set by this point.
                avi.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void dismiss() {
        // Dismissing a dialog that is not showing cancels any pending show and otherwise only logs.
        showRequested = false;
        if (!isShowing()) {
            LogUtil.i("!this.isShowing()");
            return;
        }
        super.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When false, the Activity's onKeyDown handles the key and its return value is reported
        // instead of the dialog's.
        if (isHandleKeyEvent) {
            return super.onKeyDown(keyCode, event);
        } else {
            return activity.onKeyDown(keyCode, event);
        }
    }
}
