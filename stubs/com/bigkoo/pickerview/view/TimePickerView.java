// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): a date and time picker of up to six wheels.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Wheels for the columns the type flags switch on: year, month, day, hour, minute, second, each
 * followed by its label. The years run over the range (1900 to 2100 without one) and the days
 * follow the chosen month. Columns that are not shown keep the value of the set date. On submit
 * the date is brought into the range and handed to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private final int startYear;
    private final int endYear;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        endYear = options.endDate != null ? Math.max(startYear, options.endDate.get(Calendar.YEAR)) : 2100;
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel(false, options.labels[i]);
            wheels[i].setAdapter(new NumericWheelAdapter(ranges[i][0], ranges[i][1]));
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        wheels[0].setOnItemSelectedListener(index -> refreshDays());
        wheels[1].setOnItemSelectedListener(index -> refreshDays());
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
        wheels[0].setCurrentItem(this.date.get(Calendar.YEAR) - startYear);
        wheels[1].setCurrentItem(this.date.get(Calendar.MONTH));
        refreshDays();
        wheels[2].setCurrentItem(this.date.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(this.date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(this.date.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(this.date.get(Calendar.SECOND));
    }

    /** The day wheel gets as many days as the chosen month has; the day is kept if it exists. */
    private void refreshDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        int day = wheels[2].getCurrentItem();
        wheels[2].setAdapter(new NumericWheelAdapter(1, month.getActualMaximum(Calendar.DAY_OF_MONTH)));
        wheels[2].setCurrentItem(day);
    }

    @Override
    protected void returnData(View v) {
        int[] values = {startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                wheels[2].getCurrentItem() + 1, wheels[3].getCurrentItem(), wheels[4].getCurrentItem(),
                wheels[5].getCurrentItem()};
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) values[i] = date.get(FIELDS[i]);
        }
        Calendar picked = (Calendar) date.clone();
        picked.set(values[0], values[1], 1, values[3], values[4], values[5]);
        picked.set(Calendar.DAY_OF_MONTH, Math.min(values[2], picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (options.startDate != null && picked.before(options.startDate)) picked = (Calendar) options.startDate.clone();
        if (options.endDate != null && picked.after(options.endDate)) picked = (Calendar) options.endDate.clone();
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(picked.getTime(), v);
    }
}
