/*
 * Binds the collection screen's views to fields of a MyCollectionActivity and routes clicks on the
 * no-content tips text to its onClick, then undoes all of it in unbind. unbind must run exactly
 * once after construction, and a second call throws.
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

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  private View view7f090b18;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // With no source given, lookups search the whole window decor view, so the activity's content
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, so a layout
    // change breaks binding at startup rather than later.
    target.mLlMyCollectionActivity = Utils.findRequiredViewAsType(source, R.id.llMyCollectionActivity, "field 'mLlMyCollectionActivity'", LinearLayout.class);
    target.mSrlMyCollectionActivity = Utils.findRequiredViewAsType(source, R.id.srlMyCollectionActivity, "field 'mSrlMyCollectionActivity'", SmartRefreshLayout.class);
    target.mRvMyCollectionActivity = Utils.findRequiredViewAsType(source, R.id.rvMyCollectionActivity, "field 'mRvMyCollectionActivity'", RecyclerView.class);
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    // The tips view is both a field and a click target, so it is found once untyped, kept here for
    // unbind, then cast for the field.
    view7f090b18 = Utils.findRequiredView(source, R.id.tvNoContentTips, "field 'mTvNoContentTips' and method 'onClick'");
    target.mTvNoContentTips = Utils.castView(view7f090b18, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
    view7f090b18.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mLlMyCollectionActivity = null;
    target.mSrlMyCollectionActivity = null;
    target.mRvMyCollectionActivity = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;

    // Removing the listener drops the view's reference, through the anonymous class, to the
    // activity.
    view7f090b18.setOnClickListener(null);
    view7f090b18 = null;
  }
}
