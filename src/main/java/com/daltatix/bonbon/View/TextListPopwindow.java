package com.daltatix.bonbon.View;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.List;

/**
 * Small pop-up list of text entries (copy, report, delete...) shown at an anchor view.
 */
public class TextListPopwindow extends ListPopupWindow {
    private final Context mContext;

    public TextListPopwindow(Context context) {
        super(context);
        mContext = context;
        setWidth((int) (120 * context.getResources().getDisplayMetrics().density));
    }

    public void setItemData(List<String> items) {
        setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, items));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener((parent, view, position, id) -> listener.onItemClick(position, id));
    }

    public void hide() {
        dismiss();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long id);
    }
}
