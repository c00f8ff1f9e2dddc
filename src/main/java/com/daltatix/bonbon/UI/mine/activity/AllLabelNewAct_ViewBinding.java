/*
 * Binds AllLabelNewAct's views by id from a root view and wires tv_right and back to the
 * activity's single onClick, which tells them apart by id. The two clickable views are kept in
 * fields so that unbind can detach their listeners. unbind clears every bound field and may run
 * only once per binding.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.androidx.XBanner;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.flowlayout.FlowLayout;

public class AllLabelNewAct_ViewBinding implements Unbinder {
  private AllLabelNewAct target;

  private View tvRightView;

  private View backView;

  @UiThread
  public AllLabelNewAct_ViewBinding(AllLabelNewAct target) {
    // With no explicit root, the search covers the window's decor view, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllLabelNewAct_ViewBinding(final AllLabelNewAct target, View source) {
    this.target = target;

    target.mViewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'mViewTop'");
    View view;
    // findRequiredView throws if the id is missing from the layout. The description string only
    // appears in that exception's message.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a burst of
    // clicks on tv_right reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.labelSelectRecycler = Utils.findRequiredViewAsType(source, R.id.label_select_recycler, "field 'labelSelectRecycler'", FlowLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", XBanner.class);
    target.typeRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'typeRecycleView'", RecyclerView.class);
    // The back view only needs a click handler, so it gets no typed field on the activity. It is
    // still kept in backView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    AllLabelNewAct target = this.target;
    // The target is nulled just below, so a second unbind fails here instead of repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTop = null;
    target.tv_right = null;
    target.labelSelectRecycler = null;
    target.mBanner = null;
    target.typeRecycleView = null;

    // Removing the listeners breaks the link from the retained views to the activity held by the
    // anonymous listener classes.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
