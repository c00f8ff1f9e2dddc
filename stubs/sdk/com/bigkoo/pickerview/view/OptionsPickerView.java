// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): one or two linked option wheels;
// submit returns the picked positions.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private NumberPicker first, second;
    private List<List<T>> options2;

    public OptionsPickerView(PickerOptions o) {
        super(o);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options2 = options2Items;
        wheels.removeAllViews();
        first = addWheel();
        fill(first, options1Items);
        second = addWheel();
        first.setOnValueChangedListener((p, oldV, newV) -> fillSecond());
        fillSecond();
    }

    private void fillSecond() {
        fill(second, options2 != null && first.getValue() < options2.size() ? options2.get(first.getValue()) : null);
        second.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
    }

    private static void fill(NumberPicker p, List<?> items) {
        int n = items == null || items.isEmpty() ? 1 : items.size();
        String[] texts = new String[n];
        for (int i = 0; i < n; i++) {
            Object item = items == null || items.isEmpty() ? "" : items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(n - 1);
        p.setDisplayedValues(texts);
        p.setValue(0);
    }

    @Override
    protected void onSubmit(View v) {
        // The third position is always 0 because only two wheels are ever built; the library can
        // also show and report a third linked wheel.
        if (options.optionsSelectListener != null && first != null)
            options.optionsSelectListener.onOptionsSelect(first.getValue(), second.getValue(), 0, v);
    }
}
