/*
 * Connects the views of a MyHomePageDynamicFragment layout to the fragment's fields and sends taps
 * on the no-content tip text to the fragment's onClick. unbind clears those fields and the
 * listener, and it may run only once per binding.
 */
package com.daltatix.bonbon.UI.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MyHomePageDynamicFragment_ViewBinding implements Unbinder {
  private MyHomePageDynamicFragment target;

  /**
   * The tip view is kept apart from target.mTvNoContentTips so that unbind can still remove the
   * click listener after the fragment's fields are nulled.
   */
  private View mTvNoContentTipsView;

  @UiThread
  public MyHomePageDynamicFragment_ViewBinding(final MyHomePageDynamicFragment target, View source) {
    this.target = target;

    // Each findRequired lookup throws if the id is absent from source or the view has another
    // type. A layout missing any of these views therefore fails when the binding is built, not on
    // later use.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_word, "field 'mRecycleView'", RecyclerView.class);
    target.noFriendLayout = Utils.findRequiredViewAsType(source, R.id.no_friend_layout, "field 'noFriendLayout'", LinearLayout.class);
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.tvNoContentTips, "field 'mTvNoContentTips' and method 'onClick'");
    target.mTvNoContentTips = Utils.castView(view, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
    mTvNoContentTipsView = view;
    // DebouncingOnClickListener drops repeated taps that come in before the previous one has been
    // handled, so a quick double tap reaches onClick once.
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
    MyHomePageDynamicFragment target = this.target;
    // The first unbind nulls target, so any later call lands here and throws instead of clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecycleView = null;
    target.noFriendLayout = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;

    // Removing the listener matters because the anonymous listener captures the final target
    // parameter and would keep the fragment reachable through the view.
    mTvNoContentTipsView.setOnClickListener(null);
    mTvNoContentTipsView = null;
  }
}
