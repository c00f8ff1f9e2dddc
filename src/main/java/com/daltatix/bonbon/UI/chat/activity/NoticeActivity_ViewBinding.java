/*
 * Binds the NoticeActivity views to its fields and makes the empty-state tip text clickable. The
 * one-argument constructor searches the window's decor view. All lookups are required, so a
 * missing id or wrong type throws during construction. unbind works once, and a second call
 * throws.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.SlideRecyclerView;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View clickedTvNoContentTipsView;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    target.mSrlNoticeFragment = Utils.findRequiredViewAsType(source, R.id.srlNoticeFragment, "field 'mSrlNoticeFragment'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SlideRecyclerView.class);
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    // The tip is looked up as a plain View first because that same view is kept for unbind and
    // given the listener; the cast is a separate step.
    view = Utils.findRequiredView(source, R.id.tvNoContentTips, "field 'mTvNoContentTips' and method 'onClick'");
    target.mTvNoContentTips = Utils.castView(view, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
    clickedTvNoContentTipsView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onClick, which reloads
    // the notice list.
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
    NoticeActivity target = this.target;
    // target is cleared right below, so this check makes a second unbind fail instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlNoticeFragment = null;
    target.recyclerView = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;

    // The listener is removed so the tip view no longer holds a listener that captures the
    // activity.
    clickedTvNoContentTipsView.setOnClickListener(null);
    clickedTvNoContentTipsView = null;
  }
}
