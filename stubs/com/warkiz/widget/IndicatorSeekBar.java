// Stand-in for the IndicatorSeekBar library (com.warkiz.widget), with the app's additions setLightLog, setProgressMin, getProgressString and onSeekingInterval.
package com.warkiz.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * A seek bar over min..max (default 0..100, or the layout's isb_min/isb_max) in steps of 1, drawn by
 * a platform SeekBar. Changes, by the user or by setProgress, go to onSeeking; during a drag they also
 * go to onSeekingInterval, throttled. With setLightLog(true) the value is a level on the logarithmic
 * dimming curve, and getProgressString gives the light output in percent.
 */
public class IndicatorSeekBar extends FrameLayout {
    public static final long SEEKING_INTERVAL = 100;
    private final SeekBar seekBar;
    private float min = 0;
    private float max = 100;
    private float progress = 0;
    private boolean lightLog = false;
    private OnSeekChangeListener onSeekChangeListener;
    private long lastIntervalTime = 0;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, com.lanlelix.sig.R.styleable.IndicatorSeekBar);
        min = ta.getFloat(com.lanlelix.sig.R.styleable.IndicatorSeekBar_isb_min, min);
        max = ta.getFloat(com.lanlelix.sig.R.styleable.IndicatorSeekBar_isb_max, max);
        progress = min;
        ta.recycle();
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL));
        refreshBar();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int barProgress, boolean fromUser) {
                if (!fromUser) return;
                progress = min + barProgress;
                if (onSeekChangeListener == null) return;
                onSeekChangeListener.onSeeking(seekParams(true));
                long now = SystemClock.elapsedRealtime();
                if (now - lastIntervalTime >= SEEKING_INTERVAL) {
                    lastIntervalTime = now;
                    onSeekChangeListener.onSeekingInterval(seekParams(true));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (onSeekChangeListener != null) onSeekChangeListener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (onSeekChangeListener != null) onSeekChangeListener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    private SeekParams seekParams(boolean fromUser) {
        SeekParams params = new SeekParams(this);
        params.progress = getProgress();
        params.progressFloat = progress;
        params.fromUser = fromUser;
        return params;
    }

    private void refreshBar() {
        seekBar.setMax(Math.max(1, Math.round(max - min)));
        seekBar.setProgress(Math.round(progress - min));
    }

    public OnSeekChangeListener getOnSeekChangeListener() {
        return onSeekChangeListener;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        onSeekChangeListener = listener;
    }

    public float getMin() {
        return min;
    }

    /** The progress is moved into the new range without telling the listener. */
    public void setMin(float min) {
        this.min = min;
        progress = Math.max(min, Math.min(progress, Math.max(min, max)));
        refreshBar();
    }

    public void setMin(int min) {
        setMin((float) min);
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        progress = Math.max(min, Math.min(progress, Math.max(min, max)));
        refreshBar();
    }

    public void setMax(int max) {
        setMax((float) max);
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    /** Clamped to min..max; a change is reported to onSeeking with fromUser false. */
    public void setProgress(float progress) {
        float value = Math.max(min, Math.min(progress, Math.max(min, max)));
        if (value == this.progress) return;
        this.progress = value;
        refreshBar();
        if (onSeekChangeListener != null) onSeekChangeListener.onSeeking(seekParams(false));
    }

    public void setProgressMin() {
        setProgress(min);
    }

    public void setLightLog(boolean lightLog) {
        this.lightLog = lightLog;
    }

    public String getProgressString(int value) {
        return getProgressString((float) value);
    }

    /**
     * Whole values without decimals, others with one. In light-log mode a level of 0..100 on the
     * 16-bit logarithmic dimming curve becomes its output in percent: 100 gives 100, 50 gives 3.
     */
    public String getProgressString(float value) {
        if (lightLog) {
            double percent = Math.pow(10, (value * 655.35 - 1) / (65534 / 3.0) - 1);
            return String.valueOf((int) (percent + 0.5));
        }
        if (value == Math.rint(value)) return String.valueOf((int) value);
        return String.valueOf(Math.round(value * 10) / 10f);
    }

    public void thumbColor(int color) {
        seekBar.setThumbTintList(ColorStateList.valueOf(color));
    }

    public void setProgressTrackColor(int color) {
        seekBar.setProgressTintList(ColorStateList.valueOf(color));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        seekBar.setEnabled(enabled);
    }
}
