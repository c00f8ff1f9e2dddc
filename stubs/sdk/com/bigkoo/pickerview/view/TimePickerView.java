// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): wheels for the shown fields of a date
// within the range; submit returns the picked date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar start, end;

    public TimePickerView(PickerOptions o) {
        super(o);
        start = o.startDate != null ? o.startDate : year(1900);
        end = o.endDate != null ? o.endDate : year(2100);
        Calendar date = clamp(o.date != null ? (Calendar) o.date.clone() : Calendar.getInstance());
        // Only the year wheel follows the range, and an out-of-range date is pulled back only on
        // submit, while the library narrows the month, day and time wheels at the range's ends.
        int[][] ranges = {{start.get(Calendar.YEAR), end.get(Calendar.YEAR)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            NumberPicker p = addWheel();
            p.setMinValue(ranges[i][0]);
            p.setMaxValue(ranges[i][1]);
            p.setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            String label = o.label[i];
            if (label != null && !label.isEmpty()) p.setFormatter(v -> v + label);
            p.setOnValueChangedListener((picker, oldV, newV) -> fitDays());
            p.setVisibility(o.type[i] ? View.VISIBLE : View.GONE);
            pickers[i] = p;
        }
        fitDays();
    }

    private static Calendar year(int y) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, 0, 1);
        return c;
    }

    private Calendar clamp(Calendar c) {
        return c.before(start) ? (Calendar) start.clone() : c.after(end) ? (Calendar) end.clone() : c;
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        for (int i = 0; i < 6; i++) c.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(clamp(c).getTime(), v);
    }
}
