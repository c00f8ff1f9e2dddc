/*
 * Binds GroupNoticeAct's title, list and empty-state fields to views in its layout and sends
 * back-button clicks to the activity's onClick. unbind undoes this once and throws if it is called
 * again.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

//注释：群通知的控件绑定
public class GroupNoticeAct_ViewBinding implements Unbinder {
  private GroupNoticeAct target;

  /**
   * Only the back button is kept, because it is the only view whose listener unbind has to remove.
   */
  private View view2131362701;

  @UiThread
  public GroupNoticeAct_ViewBinding(GroupNoticeAct target) {
    // Searches from the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupNoticeAct_ViewBinding(final GroupNoticeAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.rlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'rlNoContent'", RelativeLayout.class);
    view2131362701 = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131362701.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNoticeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws instead of touching the activity again.
    this.target = null;

    target.title = null;
    target.recycleView = null;
    target.rlNoContent = null;

    view2131362701.setOnClickListener(null);
    view2131362701 = null;
  }
}
