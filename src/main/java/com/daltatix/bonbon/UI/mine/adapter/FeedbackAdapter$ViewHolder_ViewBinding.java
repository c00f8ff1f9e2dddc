/*
 * Fills and clears the five view fields of a FeedbackAdapter.ViewHolder. The constructor looks up
 * each view by id in the row view and stores it in the holder, and it throws if an id is missing
 * or the view has another class. unbind sets all five fields back to null.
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

public class FeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FeedbackAdapter.ViewHolder target;

    @UiThread
    public FeedbackAdapter$ViewHolder_ViewBinding(FeedbackAdapter.ViewHolder target, View source) {
        this.target = target;

        target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackAdapter.ViewHolder target = this.target;
        // Because unbind clears target first, a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item = null;
        target.time = null;
        target.status = null;
        target.time1 = null;
        target.content = null;
    }
}
