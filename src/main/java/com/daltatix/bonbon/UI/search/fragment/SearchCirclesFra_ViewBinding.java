/*
 * Binds SearchCirclesFra's list, refresh layout and empty-state views by id from its layout.
 * Clicks on the empty-state tip text go to the fragment's onClick, which reloads page 1. unbind
 * clears all five fields and that listener, and it throws if called a second time.
 */
package com.daltatix.bonbon.UI.search.fragment;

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

public class SearchCirclesFra_ViewBinding implements Unbinder {
  private SearchCirclesFra target;

  /**
   * Kept only so unbind can detach the click listener from the tip text view.
   */
  private View view7f0a07c5;

  @UiThread
  public SearchCirclesFra_ViewBinding(final SearchCirclesFra target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    // The view is fetched once as a plain View, then cast into the field and given a listener. A
    // missing id or a view that is not a TextView fails here.
    view = Utils.findRequiredView(source, R.id.tvNoContentTips, "field 'mTvNoContentTips' and method 'onClick'");
    target.mTvNoContentTips = Utils.castView(view, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
    view7f0a07c5 = view;
    // Debounced, so a quick double tap on the tip sends only one reload through onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCirclesFra target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;
    target.mRefreshLayout = null;

    // Removing the listener stops the tip view from reaching the cleared fragment through it.
    view7f0a07c5.setOnClickListener(null);
    view7f0a07c5 = null;
  }
}
