/*
 * Binds SearchDynamicActivity's layout to its fields and wires three click targets (back, clear
 * and search) to the activity's OnClick. The constructor looks up each view in the source view and
 * fails if one is missing or of the wrong type. unbind reverses all of this and may run only once
 * per binding.
 */
package com.daltatix.bonbon.UI.search.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.R;

public class SearchDynamicActivity_ViewBinding<T extends SearchDynamicActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can remove its listener. The two fields below do the same for
   * the clear row and the search text.
   */
  private View view2131821281;

  private View view2131821285;

  private View view2131821283;

  @UiThread
  public SearchDynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each click target, which is looked up only as a View because the activity has no
    // field for it.
    View view;
    target.mLlSearchDynamicActivity = Utils.findRequiredViewAsType(source, R.id.llSearchDynamicActivity, "field 'mLlSearchDynamicActivity'", LinearLayout.class);
    target.mRlSearchDynamicActivitySearch = Utils.findRequiredViewAsType(source, R.id.rlSearchDynamicActivitySearch, "field 'mRlSearchDynamicActivitySearch'", RelativeLayout.class);
    target.mEtSearchDynamicActivity = Utils.findRequiredViewAsType(source, R.id.etSearchDynamicActivity, "field 'mEtSearchDynamicActivity'", EditText.class);
    target.mSrlSearchDynamicActivity = Utils.findRequiredViewAsType(source, R.id.srlSearchDynamicActivity, "field 'mSrlSearchDynamicActivity'", SmartRefreshLayout.class);
    target.mRvSearchDynamicActivity = Utils.findRequiredViewAsType(source, R.id.rvSearchDynamicActivity, "field 'mRvSearchDynamicActivity'", RecyclerView.class);
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    target.mTvNoContentTips = Utils.findRequiredViewAsType(source, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
    target.mLlSearchDynamicActivityHotTopic = Utils.findRequiredViewAsType(source, R.id.llSearchDynamicActivityHotTopic, "field 'mLlSearchDynamicActivityHotTopic'", LinearLayout.class);
    target.mRvSearchDynamicActivityHotTopic = Utils.findRequiredViewAsType(source, R.id.rvSearchDynamicActivityHotTopic, "field 'mRvSearchDynamicActivityHotTopic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivSearchDynamicActivityBack, "method 'OnClick'");
    view2131821281 = view;
    // DebouncingOnClickListener filters rapid repeat clicks and then hands the view to OnClick,
    // which must tell the three targets apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSearchDynamicActivityClear, "method 'OnClick'");
    view2131821285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchDynamicSearch, "method 'OnClick'");
    view2131821283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views, so any use of them after
    // unbind finds null.
    target.mLlSearchDynamicActivity = null;
    target.mRlSearchDynamicActivitySearch = null;
    target.mEtSearchDynamicActivity = null;
    target.mSrlSearchDynamicActivity = null;
    target.mRvSearchDynamicActivity = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;
    target.mLlSearchDynamicActivityHotTopic = null;
    target.mRvSearchDynamicActivityHotTopic = null;

    // Each listener captures the target, so it is detached before the view reference is dropped.
    view2131821281.setOnClickListener(null);
    view2131821281 = null;
    view2131821285.setOnClickListener(null);
    view2131821285 = null;
    view2131821283.setOnClickListener(null);
    view2131821283 = null;

    // Clearing target last is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
