/*
 * Finds the FollowActivity's list, refresh layout, header tip and empty-state views by id and
 * assigns them to its fields, and sends taps on the empty-state tip to the activity's onClick. The
 * activity's layout must already be set, since every lookup requires its view. unbind clears the
 * fields and the listener, and it fails if called twice.
 */
package com.daltatix.bonbon.UI.mine.activity;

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

public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  /**
   * Holds the tip view only so unbind can remove its click listener.
   */
  private View view2131363781;

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target) {
    // The window's decor view serves as the search root when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowActivity_ViewBinding(final FollowActivity target, View source) {
    this.target = target;

    View view;
    target.mLlFollowActivity = Utils.findRequiredViewAsType(source, R.id.llFollowActivity, "field 'mLlFollowActivity'", LinearLayout.class);
    target.mSrlFollowActivity = Utils.findRequiredViewAsType(source, R.id.srlFollowActivity, "field 'mSrlFollowActivity'", SmartRefreshLayout.class);
    target.mRvFollowActivity = Utils.findRequiredViewAsType(source, R.id.rvFollowActivity, "field 'mRvFollowActivity'", RecyclerView.class);
    target.mTvFollowActivityTips = Utils.findRequiredViewAsType(source, R.id.tvFollowActivityTips, "field 'mTvFollowActivityTips'", TextView.class);
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    // Found untyped first because the same view is both stored in a field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tvNoContentTips, "field 'mTvNoContentTips' and method 'onClick'");
    target.mTvNoContentTips = Utils.castView(view, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
    view2131363781 = view;
    // Quick repeat taps are filtered out before reaching onClick, which reloads page 1.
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
    FollowActivity target = this.target;
    // target becomes null after the first unbind, so a second call fails here rather than clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlFollowActivity = null;
    target.mSrlFollowActivity = null;
    target.mRvFollowActivity = null;
    target.mTvFollowActivityTips = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;

    view2131363781.setOnClickListener(null);
    view2131363781 = null;
  }
}
