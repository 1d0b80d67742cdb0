// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): up to three independent columns of options.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * One wheel per list given; a null list leaves its column out. The chosen positions go to the
 * OnOptionsSelectListener on submit, and to the change listener whenever a wheel comes to rest.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels = new WheelView[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            wheels[i] = addWheel(options.cyclic[i], "");
            wheels[i].setVisibility(View.GONE);
            wheels[i].setOnItemSelectedListener(index -> {
                if (options.optionsSelectChangeListener != null) {
                    options.optionsSelectChangeListener.onOptionsSelectChanged(selected(0), selected(1), selected(2));
                }
            });
        }
    }

    public void setPicker(List<T> optionsItems) {
        setNPicker(optionsItems, null, null);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        setColumn(0, options1Items);
        setColumn(1, options2Items);
        setColumn(2, options3Items);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, options.selectOptions[1], options.selectOptions[2]);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, options.selectOptions[2]);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        options.selectOptions = new int[]{option1, option2, option3};
        for (int i = 0; i < 3; i++) wheels[i].setCurrentItem(options.selectOptions[i]);
    }

    private void setColumn(int column, List<T> items) {
        WheelView wheel = wheels[column];
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        wheel.setAdapter(items == null ? null : new ArrayWheelAdapter<>(items));
        wheel.setCurrentItem(options.selectOptions[column]);
    }

    private int selected(int column) {
        return wheels[column].getVisibility() == View.VISIBLE ? wheels[column].getCurrentItem() : 0;
    }

    @Override
    protected void returnData(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected(0), selected(1), selected(2), v);
        }
    }
}
