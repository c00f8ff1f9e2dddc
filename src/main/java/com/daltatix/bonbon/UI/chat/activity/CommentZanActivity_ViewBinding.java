/*
 * Wires the views and back-button tap of a CommentZanActivity from its inflated layout, then
 * releases them. The constructor looks up six views by id and writes them into the activity's
 * fields. It then attaches a debounced listener that passes back-image taps to the activity's
 * onClick. unbind may run once; after it the activity holds none of these views.
 */
package com.daltatix.bonbon.UI.chat.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.R;

public class CommentZanActivity_ViewBinding<T extends CommentZanActivity> implements Unbinder {
  protected T target;

  private View view2131820874;

  @UiThread
  public CommentZanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLlCommentZanActivity = Utils.findRequiredViewAsType(source, R.id.llCommentZanActivity, "field 'mLlCommentZanActivity'", LinearLayout.class);
    target.mSrlCommentZanActivity = Utils.findRequiredViewAsType(source, R.id.srlCommentZanActivity, "field 'mSrlCommentZanActivity'", SmartRefreshLayout.class);
    target.mRvCommentZanActivity = Utils.findRequiredViewAsType(source, R.id.rvCommentZanActivity, "field 'mRvCommentZanActivity'", RecyclerView.class);
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    target.mTvNoContentTips = Utils.findRequiredViewAsType(source, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
    view2131820874 = Utils.findRequiredView(source, R.id.ivCommentZanActivityBack, "method 'onClick'");
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view2131820874.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mLlCommentZanActivity = null;
    target.mSrlCommentZanActivity = null;
    target.mRvCommentZanActivity = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;

    // Removing the listener stops the back view from keeping the activity reachable through the
    // anonymous class.
    view2131820874.setOnClickListener(null);
    view2131820874 = null;

    this.target = null;
  }
}
