// Stand-in for the IndicatorSeekBar library (com.warkiz.widget), with the app's onSeekingInterval addition.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    /** Every change of the progress, by the user or by setProgress. */
    void onSeeking(SeekParams seekParams);

    /** While the user drags: the latest change, at most once per IndicatorSeekBar.SEEKING_INTERVAL ms. */
    void onSeekingInterval(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
