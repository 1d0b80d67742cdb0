// Stand-in for the MPAndroidChart library (com.github.mikephil.charting): a line chart with a left and a right value axis.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws each data set as a line with dots, scaled to the axis it depends on, plus the axis labels,
 * horizontal grid lines, value labels, the legend and the description. With
 * setVisibleXRangeMaximum the chart shows that much of x, ending at the x given to moveViewToX.
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LineData data;
    private float visibleXRange = 0;
    private float viewEndX = Float.NaN;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Drops the data. */
    public void clear() {
        data = null;
        viewEndX = Float.NaN;
        invalidate();
    }

    /** Recomputes the axes from the data and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) {
            // Here the axis range is exactly the lowest and highest y of the data sets on that
            // side, while the library also pads it, by default by ten percent above and below.
            calculate(axisLeft, YAxis.AxisDependency.LEFT);
            calculate(axisRight, YAxis.AxisDependency.RIGHT);
        }
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
        invalidate();
    }

    /** Scrolls so the visible x range ends at x. */
    public void moveViewToX(float x) {
        // Here x becomes the right end of the visible range, while the library's moveViewToX puts
        // x at the left edge of the view.
        viewEndX = x;
        invalidate();
    }

    private void calculate(YAxis axis, YAxis.AxisDependency dependency) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            if (set.getAxisDependency() != dependency) continue;
            for (Entry entry : set.getValues()) {
                min = Math.min(min, entry.getY());
                max = Math.max(max, entry.getY());
            }
        }
        if (min > max) {
            min = 0;
            max = 1;
        }
        axis.calculate(min, max);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textSize = 10 * density;
        float left = axisLeft.isEnabled() ? 40 * density : 8 * density;
        float right = getWidth() - (axisRight.isEnabled() ? 40 * density : 8 * density);
        float top = 12 * density;
        float bottom = getHeight() - (legend.isEnabled() ? 36 * density : 20 * density);
        if (right <= left || bottom <= top) return;

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        drawYAxis(canvas, axisLeft, left, top, bottom, Paint.Align.RIGHT, left - 4 * density, right);
        drawYAxis(canvas, axisRight, left, top, bottom, Paint.Align.LEFT, right + 4 * density, right);
        // With no data only the axes are drawn, whereas the library shows its no-data text
        // instead.
        if (data == null || data.getDataSetCount() == 0) return;

        float endX = Float.isNaN(viewEndX) ? data.getXMax() : viewEndX;
        float startX = visibleXRange > 0 ? Math.max(data.getXMin(), endX - visibleXRange) : data.getXMin();
        float spanX = Math.max(endX - startX, 1f);
        // Only the start and end x get a label, always below the plot; the x axis position, its
        // fixed minimum and maximum and its vertical grid lines are ignored, unlike the library.
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(xAxis.getTextSize() * density);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(xAxis.getFormattedLabel(startX), left, bottom + 14 * density, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(xAxis.getFormattedLabel(endX), right, bottom + 14 * density, paint);
        }

        canvas.save();
        canvas.clipRect(left - 6 * density, 0, right + 6 * density, getHeight());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(data.getValueTextSize() * density);
        for (LineDataSet set : data.getDataSets()) {
            YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
            float range = axis.getAxisMaximum() - axis.getAxisMinimum();
            Path path = new Path();
            boolean first = true;
            for (Entry entry : set.getValues()) {
                float x = left + (entry.getX() - startX) / spanX * (right - left);
                float y = bottom - (entry.getY() - axis.getAxisMinimum()) / range * (bottom - top);
                if (first) path.moveTo(x, y);
                else path.lineTo(x, y);
                first = false;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius() * density, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(x, y, set.getCircleRadius() * density / 2, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(data.getValueTextColor());
                    String label = set.getValueFormatter() != null
                            ? set.getValueFormatter().getPointLabel(entry) : String.valueOf(entry.getY());
                    canvas.drawText(label, x, y - 6 * density, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
            paint.setStrokeWidth(1);
        }
        canvas.restore();

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        if (legend.isEnabled()) {
            float x = left;
            paint.setTextAlign(Paint.Align.LEFT);
            for (LineDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, getHeight() - 12 * density, x + 8 * density, getHeight() - 4 * density, paint);
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x + 12 * density, getHeight() - 4 * density, paint);
                x += paint.measureText(set.getLabel()) + 28 * density;
            }
        }
        if (description.isEnabled()) {
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, getHeight() - 4 * density, paint);
        }
    }

    /** Labels at the minimum, middle and maximum, with grid lines across the plot. */
    private void drawYAxis(Canvas canvas, AxisBase axis, float left, float top, float bottom,
                           Paint.Align align, float labelX, float right) {
        if (!axis.isEnabled()) return;
        paint.setTextAlign(align);
        paint.setTextSize(axis.getTextSize() * density);
        // Always three labels, while the library spreads its own label count, six by default.
        for (int i = 0; i <= 2; i++) {
            float value = axis.getAxisMinimum() + (axis.getAxisMaximum() - axis.getAxisMinimum()) * i / 2;
            if (axis.isGranularityEnabled()) value = Math.round(value / axis.getGranularity()) * axis.getGranularity();
            float y = bottom - (bottom - top) * i / 2;
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(0xFFE0E0E0);
                canvas.drawLine(left, y, right, y, paint);
            }
            paint.setColor(axis.getTextColor());
            canvas.drawText(axis.getFormattedLabel(value), labelX, y + paint.getTextSize() / 3, paint);
        }
    }
}
