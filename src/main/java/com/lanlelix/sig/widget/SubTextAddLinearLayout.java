/*
 * A stepper control with a minus button, a value label and a plus button, plus an optional title
 * row, holding a float value kept within a min/max range. Pressing a button steps the value once
 * at once; holding it for one second starts a runnable that reposts itself on the view's queue
 * every scaleTime ms until release or a bound is reached. Each step redraws the label and button
 * dimming through setTvContent and notifies the optional OnValueChange listener, and release
 * reports a stop. The first stepping press of each button shows a hint popup that dismisses itself
 * after the same one-second delay.
 */
package com.lanlelix.sig.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanlelix.sig.R;
import com.lanlelix.sig.dialog.InfoCustomAttachPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SubTextAddLinearLayout extends LinearLayout implements View.OnTouchListener {
    private InfoTextLL tvTitle;
    private TextView tvSub;
    private TextView tvContent;
    private TextView tvAdd;
    /**
     * Defaults for the one-argument constructor; the attribute constructor uses 0 for min and
     * progress when those attributes are absent.
     */
    private float min = 1;
    private float max = 100;
    private float progress = 1;
    private String unit = "s";
    private boolean showText = true;
    /**
     * Amount added or removed per step; whether it is a whole number also decides whether the
     * label shows decimals.
     */
    private float scale = 1;
    /**
     * Milliseconds a press is held before repeating starts, and also how long the hint popup stays
     * up.
     */
    private final int LONG_CLICK_TIME = 1000;
    /**
     * Delay in milliseconds between repeated steps while a button is held.
     */
    private int scaleTime = 50;
    /**
     * Set on every touch event from the id of the touched button and read by the repeating
     * runnable to choose the direction.
     */
    private boolean isAdd;
    /**
     * One shared Runnable instance, so removeCallbacks cancels exactly what was posted.
     */
    private SubOrAddThread subOrAddThread;
    /**
     * Per-instance flags so each button's hint popup appears only on its first stepping press.
     */
    private boolean subTip = false;
    private boolean addTip = false;
    private String infoStr;
    private String title;
    /**
     * May stay null; every call site checks it before notifying.
     */
    OnValueChange mOnValueChange;
    private LinearLayout llView;
    /**
     * Passed to listener callbacks as the source view.
     */
    private SubTextAddLinearLayout thisView;


    public SubTextAddLinearLayout(Context context) {
        super(context);
        init(context);
        thisView = this;
    }

    public SubTextAddLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SubTextAddLinearLayout);
        min = typedArray.getFloat(R.styleable.SubTextAddLinearLayout_min, 0);
        max = typedArray.getFloat(R.styleable.SubTextAddLinearLayout_max, 100);
        progress = typedArray.getFloat(R.styleable.SubTextAddLinearLayout_progress, 0);
        scale = typedArray.getFloat(R.styleable.SubTextAddLinearLayout_scale, 1);
        showText = typedArray.getBoolean(R.styleable.SubTextAddLinearLayout_show_text, true);
        scaleTime = typedArray.getInt(R.styleable.SubTextAddLinearLayout_scale_time,12);
        // 12 means "not set": pick the repeat interval from the step size
        if (scaleTime == 12){
            // For example a step of 100 gives a 20 ms interval and a step of 1 gives 50 ms; an
            // explicit 12 in XML is replaced the same way.
            if (scale>=50){
                scaleTime = 20;
            }else {
                scaleTime = 50;
            }
        }
        infoStr = typedArray.getString(R.styleable.SubTextAddLinearLayout_info_text);
        title= typedArray.getString(R.styleable.SubTextAddLinearLayout_title);
        if (typedArray.hasValue(R.styleable.SubTextAddLinearLayout_unit)) {
            unit = typedArray.getString(R.styleable.SubTextAddLinearLayout_unit);
        }
        // init runs after the attributes are read because it uses title, infoStr, progress and
        // showText to set up the child views.
        init(context);
        thisView = this;
        typedArray.recycle();
    }

    /**
     * Inflates the child layout into this view, applies title, initial value and label visibility,
     * and routes both buttons' touches to onTouch.
     */
    private void init(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        from.inflate(R.layout.layout_sub_text_add, this);
        tvTitle = findViewById(R.id.itll_sub_layout_text_title);
        tvSub = findViewById(R.id.btn_layout_text_sub);
        tvContent = findViewById(R.id.btn_layout_text_text);
        tvAdd = findViewById(R.id.btn_layout_text_add);
        llView = this;
        subOrAddThread = new SubOrAddThread();
        // Without a title the whole title row is hidden and any info text is ignored.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setTitleText(title);
            if (!TextUtils.isEmpty(infoStr)){
                tvTitle.setInfoText(infoStr);
            }
        } else {
            tvTitle.setVisibility(GONE);
        }
        setTvContent(progress);
        // INVISIBLE, unlike GONE, keeps the label's space in the layout.
        tvContent.setVisibility(showText?VISIBLE:INVISIBLE);
        tvSub.setOnTouchListener(this);
        tvAdd.setOnTouchListener(this);
    }
    public String getTitle(){
        return title;
    }
    /**
     * Changes only the shown text; getTitle still returns the value read from attributes.
     */
    public void setTitleText(String tip) {
        tvTitle.setTitleText(tip);

    }


    /**
     * Not a thread: it runs where the view's posted messages are handled, stepping once per run
     * and reposting itself. Example with min 0, max 10, scale 3 and progress 8: a run gives
     * min(11, 10) = 10 and reposts; the next run finds progress not below max and stops without
     * reposting.
     */
    private class SubOrAddThread implements Runnable {
        @Override
        public void run() {
            if (isAdd) {
                if (progress < max) {
                    progress = Math.min(progress + scale, max);
                    setTvContent(progress);
                    if (mOnValueChange != null) {
                        mOnValueChange.valueChange(thisView, progress);
                        mOnValueChange.valueChangeScale(scale);
                    }
                    llView.postDelayed(subOrAddThread, scaleTime);
                } else {
                    llView.removeCallbacks(subOrAddThread);
                }
            } else {
                // Mirror of the add branch, reporting the step as negative.
                if (progress > min) {
                    progress = Math.max(progress - scale, min);
                    setTvContent(progress);
                    if (mOnValueChange != null) {
                        mOnValueChange.valueChange(thisView, progress);
                        mOnValueChange.valueChangeScale(-scale);
                    }
                    llView.postDelayed(subOrAddThread, scaleTime);
                } else {
                    llView.removeCallbacks(subOrAddThread);
                }
            }


        }

    }


    /**
     * Builds a popup attached above the given button, centred, showing the press hint string; on
     * show it starts a one-second timer observed on the main thread, and the timer's completion
     * dismisses the popup if it is still showing.
     */
    private void showPressTip(View view) {
        new XPopup.Builder(ActivityUtils.getTopActivity())
                .isViewMode(true)
                .atView(view)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .popupPosition(PopupPosition.Top)
                .offsetY(10)
                .isCenterHorizontal(true)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        Observable.timer(LONG_CLICK_TIME, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Long>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Long aLong) {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {
                                        if (popupView != null && popupView.isShow()) {
                                            popupView.dismiss();
                                        }
                                    }
                                });

                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return false;
                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                    }

                    @Override
                    public void onClickOutside(BasePopupView popupView) {

                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }
                })
                .asCustom(new InfoCustomAttachPopup(getContext(), getContext().getString(R.string.HY_Press)))
                .show();
    }

    /**
     * Returns true for every event so the button keeps receiving the rest of the gesture. Any view
     * other than the add button is treated as the minus button.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.btn_layout_text_add) {
            isAdd = true;
        } else {
            isAdd = false;
        }
        // Move and other actions are ignored, so sliding off the button keeps repeating until up
        // or cancel.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                // The first step happens on press, independent of the delay. At a bound nothing
                // changes and no hint shows, yet the repeat is still posted; the runnable then
                // finds the bound and ends.
                if (isAdd) {
                    if (progress < max) {
                        if (!addTip) {
                            addTip = true;
                            showPressTip(tvAdd);
                        }
                        progress = Math.min(progress + scale, max);
                        setTvContent(progress);
                        if (mOnValueChange != null) {
                            mOnValueChange.valueChange(thisView, progress);
                            mOnValueChange.valueChangeScale(scale);
                        }
                    }

                } else {
                    if (progress > min) {
                        if (!subTip) {
                            subTip = true;
                            showPressTip(tvSub);
                        }
                        progress = Math.max(progress - scale, min);
                        setTvContent(progress);
                        if (mOnValueChange != null) {
                            mOnValueChange.valueChange(thisView, progress);
                            mOnValueChange.valueChangeScale(-scale);
                        }
                    }

                }

                // holding the button starts repeated steps after the long-click delay
                postDelayed(subOrAddThread, LONG_CLICK_TIME);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                // Cancels a pending repeat whether it is still in the initial delay or already
                // repeating; the stop callback fires on every release, even when the value never
                // changed.
                removeCallbacks(subOrAddThread);
                if (mOnValueChange!=null){
                    mOnValueChange.valueChangeStop(thisView,progress);
                }
                break;
        }
        return true;
    }

    /**
     * Clamps to the range and redraws without notifying the listener. For example, with a range of
     * 1 to 100, setProgress(150) stores 100 and dims the plus button.
     */
    public void setProgress(float progress) {
        if (progress < min) {
            progress = min;
        }
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        setTvContent(progress);

    }

    public float getProgress() {
        return progress;
    }

    /**
     * Dims a button to half opacity when the value sits at or past its bound.
     */
    private void setTvContent(float progress) {
        if (progress <= min) {
            tvSub.setAlpha(0.5f);
        } else {
            tvSub.setAlpha(1f);
        }
        if (progress >= max) {
            tvAdd.setAlpha(0.5f);
        } else {
            tvAdd.setAlpha(1f);
        }
        // whole-number steps are shown without a fractional part
        if ((int) scale== scale){
            // The cast truncates: with scale 1 a value of 2.7 set through setProgress shows "2 s",
            // while with scale 0.5 a value of 2.5 shows "2.5 s".
            tvContent.setText((int)progress + " " + unit);
        }else {
            tvContent.setText(progress + " " + unit);
        }
    }

    public void setOnValueChange(OnValueChange mOnValueChange) {
        this.mOnValueChange = mOnValueChange;
    }

    /**
     * valueChange follows each step, valueChangeScale receives the signed step (+scale or -scale),
     * and valueChangeStop receives the value when the finger lifts or the gesture is cancelled.
     */
    public interface OnValueChange {
        void valueChange(SubTextAddLinearLayout v, float progress);
        void valueChangeStop(SubTextAddLinearLayout v, float progress);

        void valueChangeScale(float scale);

    }

    /**
     * The value is clamped and redrawn only when it falls below the new minimum; otherwise the
     * label and button dimming keep their previous state.
     */
    public void setMin(float min) {
        this.min = min;
        if (progress < min) {
            setProgress(min);
        }
    }

    /**
     * Mirror of setMin for the upper bound.
     */
    public void setMax(float max) {
        this.max = max;
        if (progress > max) {
            setProgress(max);
        }
    }
}
