/*
 * Connects the four @BindView fields of FindCirclesFraNew to the views found by id under the given
 * root, and nulls them again on unbind. The constructor fails at once if an id is missing or has
 * the wrong type.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.R;

public class FindCirclesFraNew_ViewBinding implements Unbinder {
  private FindCirclesFraNew target;

  @UiThread
  public FindCirclesFraNew_ViewBinding(FindCirclesFraNew target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a type mismatch throws instead of leaving the
    // field null.
    target.mCircleCateGoryList = Utils.findRequiredViewAsType(source, R.id.circle_category_list, "field 'mCircleCateGoryList'", RecyclerView.class);
    target.tvGoodsItemTitle = Utils.findRequiredViewAsType(source, R.id.tvGoodsItemTitle, "field 'tvGoodsItemTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.circle_recycleView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindCirclesFraNew target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleCateGoryList = null;
    target.tvGoodsItemTitle = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
  }
}
