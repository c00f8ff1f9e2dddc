/*
 * Binds a FindFra to its view hierarchy. The constructor fills nine view fields on the fragment
 * from the source view and wires two clickable views to target.onClick. unbind can run only once:
 * it nulls those fields and removes both listeners, so the views no longer reference the fragment.
 */
package com.daltatix.bonbon.UI.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.R;

public class FindFra_ViewBinding implements Unbinder {
  private FindFra target;

  /**
   * Held only so that unbind can remove its click listener; view2131362150 below is kept for the
   * same reason.
   */
  private View view2131364015;

  private View view2131362150;

  /**
   * Runs on the UI thread, and source must contain every bound id; a missing id makes the required
   * lookup fail.
   */
  @UiThread
  public FindFra_ViewBinding(final FindFra target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // tvMsgRed is bound as a plain View with no cast, so any widget type with this id is accepted.
    target.tvMsgRed = Utils.findRequiredView(source, R.id.tv_msg_red, "field 'tvMsgRed'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.dynamicLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_layout, "field 'dynamicLayout'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.dynamicRv = Utils.findRequiredViewAsType(source, R.id.dynamic_rv, "field 'dynamicRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.circleRv = Utils.findRequiredViewAsType(source, R.id.circle_rv, "field 'circleRv'", RecyclerView.class);
    // Both clickable views call the same target.onClick, and the clicked view passed in is what
    // separates them. The debouncing listener suppresses rapid repeat clicks.
    view2131364015 = Utils.findRequiredView(source, R.id.user_recommend_change, "method 'onClick'");
    view2131364015.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131362150 = Utils.findRequiredView(source, R.id.circle_recommend_all, "method 'onClick'");
    view2131362150.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFra target = this.target;
    // this.target is nulled right after this check, so a second unbind call throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvMsgRed = null;
    target.titleTv = null;
    target.dynamicLayout = null;
    target.tv = null;
    target.dynamicRv = null;
    target.mRefreshLayout = null;
    target.tv1 = null;
    target.circleRv = null;

    // Each listener is cleared before its view reference is dropped, because the anonymous
    // listener captures the fragment as target.
    view2131364015.setOnClickListener(null);
    view2131364015 = null;
    view2131362150.setOnClickListener(null);
    view2131362150 = null;
  }
}
