// Stand-in for Android-PickerView (com.bigkoo.pickerview.builder.OptionsPickerBuilder): builds a picker dialog of linked
// option lists. The decor view, divider and outer colour and line spacing are taken and left out (plain widgets).
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions o;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        o = new PickerOptions(context);
        o.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) { return this; }
    public OptionsPickerBuilder setTitleText(String text) { o.title = text; return this; }
    public OptionsPickerBuilder setDividerColor(int color) { return this; }
    public OptionsPickerBuilder setTextColorCenter(int color) { o.textColorCenter = color; return this; }
    public OptionsPickerBuilder setCancelColor(int color) { o.cancelColor = color; return this; }
    public OptionsPickerBuilder setSubmitColor(int color) { o.submitColor = color; return this; }
    public OptionsPickerBuilder setContentTextSize(int size) { o.contentSize = size; return this; }
    public OptionsPickerBuilder setTitleSize(int size) { o.titleSize = size; return this; }
    public OptionsPickerBuilder setSubCalSize(int size) { o.buttonSize = size; return this; }
    public OptionsPickerBuilder setTextColorOut(int color) { return this; }
    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) { return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(o);
    }
}
