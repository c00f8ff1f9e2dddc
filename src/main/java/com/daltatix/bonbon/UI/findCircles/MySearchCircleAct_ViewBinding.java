/*
 * Connects MySearchCircleAct's bound fields and click handler to views under a root view. The
 * constructor looks up each id, fails at once when a view is missing or has the wrong type, and
 * sends clicks on tvNoContentTips, cancle and clear to target.onClick. unbind undoes all of this
 * and can run only once.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.view.View;
import android.widget.EditText;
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

public class MySearchCircleAct_ViewBinding implements Unbinder {
  private MySearchCircleAct target;

  private View tvNoContentTipsView;

  private View cancleView;

  private View clearView;

  @UiThread
  public MySearchCircleAct_ViewBinding(MySearchCircleAct target) {
    // The one-argument form uses the window's decor view as the root, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySearchCircleAct_ViewBinding(final MySearchCircleAct target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException, and the quoted field text
    // appears in the message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    // tvNoContentTips is both a bound field and a click source, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tvNoContentTips, "field 'mTvNoContentTips' and method 'onClick'");
    target.mTvNoContentTips = Utils.castView(view, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
    tvNoContentTipsView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cancle and clear have no field. Their views are kept only so that unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.cancle, "method 'onClick'");
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
    clearView = view;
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
    MySearchCircleAct target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbind.
    tvNoContentTipsView.setOnClickListener(null);
    tvNoContentTipsView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
