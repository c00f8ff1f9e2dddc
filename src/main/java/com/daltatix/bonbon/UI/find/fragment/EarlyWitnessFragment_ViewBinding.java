/*
 * A ButterKnife binding that looks up four required views in the fragment's inflated layout and
 * assigns them to the fragment fields. unbind later sets those fields back to null. The binding
 * holds the fragment only until unbind runs, and a second unbind throws.
 */
package com.daltatix.bonbon.UI.find.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.R;

public class EarlyWitnessFragment_ViewBinding implements Unbinder {
  private EarlyWitnessFragment target;

  @UiThread
  public EarlyWitnessFragment_ViewBinding(EarlyWitnessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name is used in that error message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srlEarlyWitnessFragment, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rvEarlyWitnessFragment, "field 'mRecycleView'", RecyclerView.class);
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mTvNoContentTips = Utils.findRequiredViewAsType(source, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarlyWitnessFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecycleView = null;
    target.mLlNoContent = null;
    target.mTvNoContentTips = null;
  }
}
