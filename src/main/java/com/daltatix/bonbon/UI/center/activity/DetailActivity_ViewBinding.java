/*
 * Binds DetailActivity's fields to its layout views and routes seven clickable views to the
 * activity's single onClick method. Each clickable view is kept in its own field so unbind can
 * detach its listener. The binding must be built after the layout is set, and unbind may run only
 * once.
 */
package com.daltatix.bonbon.UI.center.activity;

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
import com.daltatix.bonbon.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity until unbind; a null value here means the bindings have already been cleared.
 */
public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  /**
   * These seven fields keep each clickable view so unbind can remove its listener after the
   * activity's own fields are cleared.
   */
  private View viewBack;

  private View viewTvDetailActivityTitle;

  private View viewComment;

  private View viewZanNum;

  private View viewZhuanNum;

  private View viewMore;

  private View viewDetailPageDoComment;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws when an id is missing from the layout or has
    // another type, so every id below must exist with the stated class. mLlDetailActivityBottom is
    // filled with the RelativeLayout whose id is rlDetailActivityBottom.
    target.mRvDetailActivity = Utils.findRequiredViewAsType(source, R.id.rvDetailActivity, "field 'mRvDetailActivity'", RecyclerView.class);
    target.mLlDetailActivityBottom = Utils.findRequiredViewAsType(source, R.id.rlDetailActivityBottom, "field 'mLlDetailActivityBottom'", RelativeLayout.class);
    target.zhuanNum = Utils.findRequiredViewAsType(source, R.id.zhuan_num, "field 'zhuanNum'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.zanNum = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zanNum'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before the previous
    // click has been handled and re-enabled on the main thread, so quick double taps reach onClick
    // only once.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick, so that method has to branch on the view's
        // id to tell back, title, comment, like, repost, more and do-comment apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDetailActivityTitle, "method 'onClick'");
    viewTvDetailActivityTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // comment, zan_num, zhuan_num and more are both fields and click targets, so each is looked up
    // twice; the text in the quotes names both uses in any error.
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zan_num, "field 'zanNum' and method 'onClick'");
    viewZanNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuan_num, "field 'zhuanNum' and method 'onClick'");
    viewZhuanNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // detail_page_do_comment is only a click target; no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.detail_page_do_comment, "method 'onClick'");
    viewDetailPageDoComment = view;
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
    DetailActivity target = this.target;
    // Clearing target before anything else makes a second unbind call throw here and not null
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields become null after unbind, so any code that touches them later gets a
    // NullPointerException.
    target.mRvDetailActivity = null;
    target.mLlDetailActivityBottom = null;
    target.zhuanNum = null;
    target.comment = null;
    target.zanNum = null;
    target.more = null;
    target.mRefreshLayout = null;

    // Each listener is detached before its stored view is dropped, so no later click can reach the
    // unbound activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvDetailActivityTitle.setOnClickListener(null);
    viewTvDetailActivityTitle = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewZanNum.setOnClickListener(null);
    viewZanNum = null;
    viewZhuanNum.setOnClickListener(null);
    viewZhuanNum = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewDetailPageDoComment.setOnClickListener(null);
    viewDetailPageDoComment = null;
  }
}
