/*
 * Fills and clears the four view fields of a HistoryFeedbackAdapter.ViewHolder. The constructor
 * finds item, status, time1 and content by id in the row view and throws if one is missing or has
 * another class. unbind sets all four back to null.
 */
package com.daltatix.bonbon.UI.mine.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class HistoryFeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HistoryFeedbackAdapter.ViewHolder target;

    @UiThread
    public HistoryFeedbackAdapter$ViewHolder_ViewBinding(HistoryFeedbackAdapter.ViewHolder target, View source) {
        this.target = target;

        target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryFeedbackAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item = null;
        target.status = null;
        target.time1 = null;
        target.content = null;
    }
}
