/*
 * Fills and clears the two view fields of a JobAdapter.ViewHolder. The constructor finds the item
 * layout and job name by id in the row view and fails if either is missing or has another class.
 * unbind sets both back to null.
 */
package com.daltatix.bonbon.UI.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class JobAdapter$ViewHolder_ViewBinding implements Unbinder {
    private JobAdapter.ViewHolder target;

    @UiThread
    public JobAdapter$ViewHolder_ViewBinding(JobAdapter.ViewHolder target, View source) {
        this.target = target;

        target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
        target.jobName = Utils.findRequiredViewAsType(source, R.id.job_name, "field 'jobName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobAdapter.ViewHolder target = this.target;
        // Throws on a second unbind, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item = null;
        target.jobName = null;
    }
}
