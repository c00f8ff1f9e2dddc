/*
 * Binds GroupAct's views from a root view and sends clicks to its onClick, then undoes both in
 * unbind. The one-argument constructor uses the activity window's decor view as that root. The
 * two-argument constructor looks up each required view by id and casts it into the activity's
 * fields. It also keeps the three clickable views so that unbind can later remove their listeners.
 * unbind may run only once per binding, because a second call finds no target and throws.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.R;

public class GroupAct_ViewBinding implements Unbinder {
  private GroupAct target;

  private View tvNoContentTipsView;

  /**
   * search_layout and group_msg get listeners but have no field on the activity, so these
   * references are the only way unbind can reach them to detach the listeners.
   */
  private View searchLayoutView;

  private View groupMsgView;

  @UiThread
  public GroupAct_ViewBinding(GroupAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAct_ViewBinding(final GroupAct target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.groupNum = Utils.findRequiredViewAsType(source, R.id.group_num, "field 'groupNum'", TextView.class);
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvNoContentTips, "field 'mTvNoContentTips' and method 'onClick'");
    target.mTvNoContentTips = Utils.castView(view, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
    tvNoContentTipsView = view;
    // The debouncing listener drops a click that comes right after an earlier one before it calls
    // target.onClick. All three views share that single handler, which tells them apart by the
    // view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onClick'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_msg, "method 'onClick'");
    groupMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeat call fail at the check above instead of
    // nulling the fields a second time.
    this.target = null;

    target.refreshLayout = null;
    target.groupNum = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;
    target.recycleView = null;

    tvNoContentTipsView.setOnClickListener(null);
    tvNoContentTipsView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    groupMsgView.setOnClickListener(null);
    groupMsgView = null;
  }
}
