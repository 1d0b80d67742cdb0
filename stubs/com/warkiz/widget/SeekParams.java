// Stand-in for the IndicatorSeekBar library (com.warkiz.widget): the state handed to the listener on each change.
package com.warkiz.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    /** false when the change came from setProgress. */
    public boolean fromUser;

    public SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
