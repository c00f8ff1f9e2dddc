/*
 * Looks up the five views a GruopMenberActivity needs from its inflated layout, writes them into
 * the activity's fields, and clears them again in unbind. No listeners are attached here; the
 * activity sets its click handlers itself in initView.
 */
package com.daltatix.bonbon.UI.chat.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GruopMenberActivity_ViewBinding<T extends GruopMenberActivity> implements Unbinder {
    protected T target;

    @UiThread
    public GruopMenberActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mIvGroupMemberActivityBack = Utils.findRequiredViewAsType(source, R.id.ivGroupMemberActivityBack, "field 'mIvGroupMemberActivityBack'", ImageView.class);
        target.mTvGroupMemberActivityTitle = Utils.findRequiredViewAsType(source, R.id.tvGroupMemberActivityTitle, "field 'mTvGroupMemberActivityTitle'", TextView.class);
        target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
        target.mTName = Utils.findRequiredViewAsType(source, R.id.t_name, "field 'mTName'", TextView.class);

        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.rvSearchDynamicActivityHotTopic, "field 'mRecycle'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call fails because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mIvGroupMemberActivityBack = null;
        target.mTvGroupMemberActivityTitle = null;
        target.mMineCiv = null;
        target.mTName = null;
        target.mRecycle = null;
        this.target = null;
    }
}
