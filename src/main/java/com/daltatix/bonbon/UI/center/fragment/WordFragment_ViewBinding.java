/*
 * ButterKnife binding that takes the fragment and its root view and looks up six views by id into
 * the fragment's fields. It also routes taps on the no-content tips text to the fragment's onClick
 * through a debouncing listener. unbind reverses this: it nulls every bound field and detaches the
 * listener. It may run only once per binding.
 */
package com.daltatix.bonbon.UI.center.fragment;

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
import com.daltatix.bonbon.View.MyRecyclerView;

public class WordFragment_ViewBinding implements Unbinder {
  private WordFragment target;

  /**
   * Keeps the clickable tips view so unbind can still reach it and remove its listener after the
   * fragment fields are cleared.
   */
  private View view7f0a07c5;

  @UiThread
  public WordFragment_ViewBinding(final WordFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has the wrong type, so a layout mismatch fails at bind time rather than later.
    target.mRlWordFragment = Utils.findRequiredViewAsType(source, R.id.rlWordFragment, "field 'mRlWordFragment'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_word, "field 'recyclerView'", MyRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    // The tips view is found once and then cast, because it serves both as a bound field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.tvNoContentTips, "field 'mTvNoContentTips' and method 'onClick'");
    target.mTvNoContentTips = Utils.castView(view, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
    view7f0a07c5 = view;
    // Debouncing ignores rapid repeat clicks, so a single tap does not run the fragment's onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WordFragment target = this.target;
    // The first unbind nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlWordFragment = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer holds onto it.
    view7f0a07c5.setOnClickListener(null);
    view7f0a07c5 = null;
  }
}
