// Stand-in for Android-PickerView (com.bigkoo.pickerview.builder.TimePickerBuilder): builds a date/time picker dialog.
// Looks that a dialog built from plain widgets cannot show (decor view, divider, outer colour, line spacing, centre
// label) are taken and left out.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions o;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        o = new PickerOptions(context);
        o.timeSelectListener = listener;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) { return this; }
    public TimePickerBuilder setType(boolean[] type) { o.type = type; return this; }
    /**
     * A null entry here gives its wheel no unit at all, whereas the library shows its own default
     * unit for that field when the label is null.
     */
    public TimePickerBuilder setLabel(String y, String m, String d, String h, String min, String s) {
        o.label = new String[]{y, m, d, h, min, s};
        return this;
    }
    public TimePickerBuilder isCenterLabel(boolean centerLabel) { return this; }
    public TimePickerBuilder setTitleText(String text) { o.title = text; return this; }
    public TimePickerBuilder setTitleSize(int size) { o.titleSize = size; return this; }
    public TimePickerBuilder setTitleColor(int color) { o.titleColor = color; return this; }
    public TimePickerBuilder setCancelText(String text) { o.cancelText = text; return this; }
    public TimePickerBuilder setCancelColor(int color) { o.cancelColor = color; return this; }
    public TimePickerBuilder setSubmitText(String text) { o.submitText = text; return this; }
    public TimePickerBuilder setSubmitColor(int color) { o.submitColor = color; return this; }
    public TimePickerBuilder setSubCalSize(int size) { o.buttonSize = size; return this; }
    public TimePickerBuilder setContentTextSize(int size) { o.contentSize = size; return this; }
    public TimePickerBuilder setTextColorOut(int color) { return this; }
    public TimePickerBuilder setTextColorCenter(int color) { o.textColorCenter = color; return this; }
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) { return this; }
    public TimePickerBuilder setDividerColor(int color) { return this; }
    public TimePickerBuilder setRangDate(Calendar start, Calendar end) { o.startDate = start; o.endDate = end; return this; }
    public TimePickerBuilder setDate(Calendar date) { o.date = date; return this; }

    public TimePickerView build() {
        return new TimePickerView(o);
    }
}
