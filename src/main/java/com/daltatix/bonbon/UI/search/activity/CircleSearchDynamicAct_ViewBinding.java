/*
 * Binds CircleSearchDynamicAct's view fields and its click handler to views under a given root,
 * and releases them again. Each field's view is looked up as a required view, so binding fails if
 * an id is missing or the view has a different type. Clicks on the tips text, cancel and clear
 * views go through debouncing listeners to target.onClick, the same method for all three. These
 * three views are kept in fields so that unbind can detach their listeners, and unbind may run
 * only once.
 */
package com.daltatix.bonbon.UI.search.activity;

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

public class CircleSearchDynamicAct_ViewBinding implements Unbinder {
  private CircleSearchDynamicAct target;

  /**
   * Holds the tips text view so that unbind can remove its click listener; the next two fields do
   * the same for the cancel and clear views.
   */
  private View view2131363781;

  private View view2131362080;

  private View view2131362170;

  /**
   * Uses the activity window's whole decor view as the root for every lookup.
   */
  @UiThread
  public CircleSearchDynamicAct_ViewBinding(CircleSearchDynamicAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleSearchDynamicAct_ViewBinding(final CircleSearchDynamicAct target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    // The tips view is both a bound field and a click target, so it is looked up once and then
    // cast to TextView instead of being found twice.
    view = Utils.findRequiredView(source, R.id.tvNoContentTips, "field 'mTvNoContentTips' and method 'onClick'");
    target.mTvNoContentTips = Utils.castView(view, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
    view2131363781 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick; onClick then
    // tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle, "method 'onClick'");
    view2131362080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
    view2131362170 = view;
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
    CircleSearchDynamicAct target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131363781.setOnClickListener(null);
    view2131363781 = null;
    view2131362080.setOnClickListener(null);
    view2131362080 = null;
    view2131362170.setOnClickListener(null);
    view2131362170 = null;
  }
}
