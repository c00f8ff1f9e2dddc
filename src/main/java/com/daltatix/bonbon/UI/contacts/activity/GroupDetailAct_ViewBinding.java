/*
 * Connects GroupDetailAct's fields to the views in its layout and sends clicks on the add, QR code
 * and share views to the activity's single onClick method. The constructor looks up each view by
 * id and keeps the views that get listeners in its own fields. unbind later nulls the activity's
 * fields and detaches those listeners. unbind can succeed only once per instance; a second call
 * throws.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

//注释：点击GruopDetails设置群详情页面绑定控件

public class GroupDetailAct_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; a null value here means the bindings were already cleared.
     */
    private GroupDetailAct target;

    private View view7f0a0061;

    private View view7f0a039a;

    private View view7f0a03a2;

    @UiThread
    public GroupDetailAct_ViewBinding(GroupDetailAct target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupDetailAct_ViewBinding(final GroupDetailAct target, View source) {
        // Each lookup throws if the id is missing or the view has the wrong type, so a layout
        // without one of these views fails here rather than at first use.
        this.target = target;

        //注释：某头像
        target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
        target.tv_name_group = Utils.findRequiredViewAsType(source, R.id.tv_name_group, "field 'tv_name_group'", TextView.class);
        //注释：code_group
        target.code_group = Utils.findRequiredViewAsType(source, R.id.code_group, "field 'code_group'", TextView.class);
        //注释：number
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        //注释：recycle_view
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
        //注释：add_group
        view7f0a0061 = Utils.findRequiredView(source, R.id.add_group, "field 'add_group' and method 'onClick'");
        // add_group is looked up once as a plain View for the listener and then cast to TextView
        // for the field, so both refer to the same view object.
        target.add_group = Utils.castView(view7f0a0061, R.id.add_group, "field 'add_group'", TextView.class);
        // All three listeners call the same onClick, so the activity has to tell the views apart
        // by id.
        view7f0a0061.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The QR code and share views are not stored on the activity; only their click listeners
        // are set.
        view7f0a039a = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'onClick'");
        view7f0a039a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0a03a2 = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        view7f0a03a2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupDetailAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing anything else makes a repeated unbind hit the exception
        // above.
        this.target = null;

        target.mMineCiv = null;
        target.tv_name_group = null;
        target.code_group = null;
        target.number = null;
        target.mRecycleView = null;
        target.add_group = null;

        // Listeners are removed so the views no longer hold references back to the activity.
        view7f0a0061.setOnClickListener(null);
        view7f0a0061 = null;
        view7f0a039a.setOnClickListener(null);
        view7f0a039a = null;
        view7f0a03a2.setOnClickListener(null);
        view7f0a03a2 = null;
    }
}
