// Stand-in for com.king.view.viewfinder.ViewfinderView: marks found codes over the preview and reports which one is tapped.
package com.king.view.viewfinder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewfinderView extends View {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float pointRadius;
    private final List<Point> resultPoints = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's own layout attributes are not read here, so markers are always green with
        // a 15 dp radius.
        pointRadius = 15 * getResources().getDisplayMetrics().density;
        pointPaint.setColor(Color.GREEN);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Replaces the markers; positions are in this view's pixels, as PointUtils.transform gives them.
     */
    public void showResultPoints(List<Point> points) {
        resultPoints.clear();
        if (points != null) {
            resultPoints.addAll(points);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the markers are drawn; the library's view also draws its mask and, while scanning,
        // frame and laser.
        for (Point point : resultPoints) {
            canvas.drawCircle(point.x, point.y, pointRadius, pointPaint);
        }
    }

    /**
     * A tap within twice the marker radius of a marker reports that marker's index.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (resultPoints.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float touchRadius = pointRadius * 2;
            for (int i = 0; i < resultPoints.size(); i++) {
                Point point = resultPoints.get(i);
                float dx = event.getX() - point.x;
                float dy = event.getY() - point.y;
                if (dx * dx + dy * dy <= touchRadius * touchRadius) {
                    performClick();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(i);
                    }
                    break;
                }
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
