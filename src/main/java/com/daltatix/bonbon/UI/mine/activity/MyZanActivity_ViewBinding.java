/*
 * Connects MyZanActivity's view fields to views in the given source view and sends clicks on the
 * search text to the activity's OnClick. The constructor finds each view by id and fails through
 * Utils if one is missing or has the wrong type. unbind sets all those fields to null and removes
 * the click listener. It can run only once for each binding.
 */
package com.daltatix.bonbon.UI.mine.activity;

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

public class MyZanActivity_ViewBinding<T extends MyZanActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View searchView;

  @UiThread
  public MyZanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLlMyZanActivity = Utils.findRequiredViewAsType(source, R.id.llMyZanActivity, "field 'mLlMyZanActivity'", LinearLayout.class);
    target.mSrlMyZanActivity = Utils.findRequiredViewAsType(source, R.id.srlMyZanActivity, "field 'mSrlMyZanActivity'", SmartRefreshLayout.class);
    target.mRvMyZanActivity = Utils.findRequiredViewAsType(source, R.id.rvMyZanActivity, "field 'mRvMyZanActivity'", RecyclerView.class);
    // The search view is looked up once and used both for the field and for the click listener.
    searchView = Utils.findRequiredView(source, R.id.tvMyZanActivitySearch, "field 'mTvMyZanActivitySearch' and method 'OnClick'");
    target.mTvMyZanActivitySearch = Utils.castView(searchView, R.id.tvMyZanActivitySearch, "field 'mTvMyZanActivitySearch'", TextView.class);
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession before
    // calling doClick.
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    target.mTvNoContentTips = Utils.findRequiredViewAsType(source, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlMyZanActivity = null;
    target.mSrlMyZanActivity = null;
    target.mRvMyZanActivity = null;
    target.mTvMyZanActivitySearch = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}
