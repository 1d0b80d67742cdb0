package com.lanlelix.sig.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanlelix.sig.R;

/**
 * An image that toggles between two pictures (checked_src / un_checked_src) on each click. A
 * click toggles the state and then notifies the listener; setChecked only changes the state and
 * the picture, no listener is notified.
 */
public class ImageCheckBox extends AppCompatImageView implements View.OnClickListener {
    private boolean checked;
    private Drawable checkedDrawable;
    private Drawable unCheckedDrawable;
    private OnCheckedChangeListener onCheckedChangeListener;

    public ImageCheckBox(Context context) {
        this(context, null);
    }

    public ImageCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImageCheckBox, defStyleAttr, 0);
        checked = ta.getBoolean(R.styleable.ImageCheckBox_checked, false);
        checkedDrawable = ta.getDrawable(R.styleable.ImageCheckBox_checked_src);
        unCheckedDrawable = ta.getDrawable(R.styleable.ImageCheckBox_un_checked_src);
        ta.recycle();
        refreshImage();
        setOnClickListener(this);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshImage();
    }

    /**
     * Replaces any earlier listener; null removes it.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public void onClick(View v) {
        setChecked(!checked);
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    /**
     * Without a picture for the current state the image set by setImageResource stays.
     */
    private void refreshImage() {
        Drawable drawable = checked ? checkedDrawable : unCheckedDrawable;
        if (drawable != null) {
            setImageDrawable(drawable);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ImageCheckBox imageCheckBox, boolean isChecked);
    }
}
