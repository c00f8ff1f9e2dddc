// Stand-in for Android-PickerView (com.bigkoo.pickerview.configure.PickerOptions): what a builder collects for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public boolean[] type = {true, true, true, true, true, true};
    /**
     * These empty defaults leave the numbers bare; the library instead falls back to its own year,
     * month, day, hour, minute and second units.
     */
    public String[] label = {"", "", "", "", "", ""};
    public String title = "", cancelText = "取消", submitText = "确定";
    public int titleSize = 18, buttonSize = 17, contentSize = 18;
    public int titleColor = Color.BLACK, cancelColor = Color.BLUE, submitColor = Color.BLUE, textColorCenter = Color.BLACK;
    public Calendar startDate, endDate, date;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
