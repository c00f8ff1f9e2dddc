/*
 * ButterKnife binding for the followers activity. The constructor looks up each annotated view by
 * id in the window and stores it in the activity's fields. It also wires the no-content tip's
 * click to the activity's OnClick. unbind reverses this by clearing the fields and the listener,
 * and it may only be called once.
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

public class CommentFollowActivity_ViewBinding implements Unbinder {
  private CommentFollowActivity target;

  private View tvNoContentTipsView;

  @UiThread
  public CommentFollowActivity_ViewBinding(CommentFollowActivity target) {
    // The window's decor view is used as the root, so the lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentFollowActivity_ViewBinding(final CommentFollowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mSrlCommentFollowActivity = Utils.findRequiredViewAsType(source, R.id.srlCommentFollowActivity, "field 'mSrlCommentFollowActivity'", SmartRefreshLayout.class);
    target.mRvCommentFollowActivity = Utils.findRequiredViewAsType(source, R.id.rvCommentFollowActivity, "field 'mRvCommentFollowActivity'", RecyclerView.class);
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    // One lookup serves both the field and the click binding. The view is also kept in
    // tvNoContentTipsView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tvNoContentTips, "field 'mTvNoContentTips' and method 'OnClick'");
    target.mTvNoContentTips = Utils.castView(view, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
    tvNoContentTipsView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, which stops a double tap from starting two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFollowActivity target = this.target;
    // A second unbind throws instead of failing quietly, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlCommentFollowActivity = null;
    target.mRvCommentFollowActivity = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    tvNoContentTipsView.setOnClickListener(null);
    tvNoContentTipsView = null;
  }
}
