package com.daltatix.bonbon.View;

import android.content.Context;
import android.widget.AdapterView;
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

    /** Also when already shown (the list keeps the listener it was built with). */
    public void setOnItemClickListener(OnItemClickListener listener) {
        AdapterView.OnItemClickListener l = (parent, view, position, id) -> listener.onItemClick(position, id);
        super.setOnItemClickListener(l);
        if (getListView() != null) getListView().setOnItemClickListener(l);
    }

    public void hide() {
        dismiss();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long id);
    }
}
