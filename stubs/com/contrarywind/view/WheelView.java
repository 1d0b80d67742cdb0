// Stand-in for the Android-PickerView library (com.contrarywind): a scrolling wheel of items with the chosen one in the middle.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;

/**
 * Shows seven rows around the current item. Dragging scrolls, a flick flings, and the wheel always
 * comes to rest on an item, which then becomes the current item; the listener hears of it when it
 * differs from the one before. Setting the current item or the adapter does not call the listener.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;
    private static final int STATE_IDLE = 0;
    private static final int STATE_FLING = 1;
    private static final int STATE_SNAP = 2;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = false;
    private float lineSpacingMultiplier = 1.6f;
    private String label = "";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final OverScroller scroller;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    /** Scroll position in px; item i sits in the middle at i * itemHeight. */
    private float offset = 0;
    private float lastY;
    private int state = STATE_IDLE;
    private int lastSelected = 0;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().density);
        linePaint.setColor(0xFFD5D5D5);
        linePaint.setStrokeWidth(1);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** Keeps the current position if the new adapter has it, else goes to its last item. */
    public void setAdapter(WheelAdapter adapter) {
        int current = getCurrentItem();
        this.adapter = adapter;
        requestLayout();
        setCurrentItem(current);
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The item in the middle now, also while the wheel still moves. */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) return 0;
        int index = Math.round(offset / itemHeight());
        return cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
    }

    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        state = STATE_IDLE;
        int count = getItemsCount();
        int item = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        offset = item * itemHeight();
        lastSelected = item;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setCurrentItem(getCurrentItem());
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        int item = getCurrentItem();
        textPaint.setTextSize(size * getResources().getDisplayMetrics().density);
        requestLayout();
        setCurrentItem(item);
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        int item = getCurrentItem();
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
        setCurrentItem(item);
    }

    /** Text drawn after every item, such as a unit. */
    public void setLabel(String label) {
        // The label is appended to every row here; the library's WheelView, with centre labels on
        // as by default, draws it once beside the middle row instead.
        this.label = label == null ? "" : label;
        invalidate();
    }

    private float itemHeight() {
        return textPaint.getTextSize() * lineSpacingMultiplier;
    }

    private String itemText(int index) {
        Object item = adapter.getItem(index);
        return (item == null ? "" : item.toString()) + label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            widest = Math.max(widest, textPaint.measureText(itemText(i)));
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight() + (int) textPaint.getTextSize();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int count = getItemsCount();
        if (count == 0) return;
        float position = offset / itemHeight;
        float textCenter = (textPaint.descent() + textPaint.ascent()) / 2;
        int from = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        int to = (int) Math.ceil(position) + VISIBLE_ITEMS / 2 + 1;
        for (int i = from; i <= to; i++) {
            if (!cyclic && (i < 0 || i >= count)) continue;
            float distance = Math.abs(i - position);
            textPaint.setColor(distance < 0.5f ? 0xFF2A2A2A : 0xFFA8A8A8);
            textPaint.setAlpha((int) Math.max(40, 255 - distance * 60));
            float y = centerY + (i - position) * itemHeight - textCenter;
            canvas.drawText(itemText(cyclic ? Math.floorMod(i, count) : i), getWidth() / 2f, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                state = STATE_IDLE;
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset = clamp(offset + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    state = STATE_FLING;
                    int max = (int) ((getItemsCount() - 1) * itemHeight());
                    scroller.fling(0, (int) offset, 0, (int) -velocity, 0, 0,
                            cyclic ? Integer.MIN_VALUE / 2 : 0, cyclic ? Integer.MAX_VALUE / 2 : max);
                    postInvalidateOnAnimation();
                } else {
                    snap();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (state == STATE_IDLE) return;
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (state == STATE_FLING) {
            snap();
        } else {
            settle();
        }
    }

    private float clamp(float value) {
        return cyclic ? value : Math.max(0, Math.min(value, (getItemsCount() - 1) * itemHeight()));
    }

    /** Scrolls to the item nearest to the middle. */
    private void snap() {
        float target = Math.round(offset / itemHeight()) * itemHeight();
        state = STATE_SNAP;
        scroller.startScroll(0, (int) offset, 0, Math.round(target - offset), 200);
        postInvalidateOnAnimation();
    }

    private void settle() {
        state = STATE_IDLE;
        int item = Math.round(offset / itemHeight());
        offset = item * itemHeight();
        invalidate();
        int current = getCurrentItem();
        if (current != lastSelected) {
            lastSelected = current;
            if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(current);
        }
    }
}
