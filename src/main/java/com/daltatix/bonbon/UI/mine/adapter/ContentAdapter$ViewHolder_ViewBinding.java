/*
 * Fills and clears the two view fields of a ContentAdapter.ViewHolder. The constructor finds the
 * row's item layout and job name by id in the given view and stores them in the holder, and unbind
 * sets both back to null.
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

public class ContentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ContentAdapter.ViewHolder target;

    @UiThread
    public ContentAdapter$ViewHolder_ViewBinding(ContentAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another class, so the
        // row layout must carry both ids.
        target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
        target.jobName = Utils.findRequiredViewAsType(source, R.id.job_name, "field 'jobName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item = null;
        target.jobName = null;
    }
}
