/*
 * Connects CommentCommentActivity to its inflated layout with ButterKnife. The constructor looks
 * up every @BindView field by id and routes clicks on both the back button and the title row to
 * target.onClick, and unbind reverses all of this. The bound fields can only be used between
 * construction and unbind.
 */
package com.daltatix.bonbon.UI.chat.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.R;

public class CommentCommentActivity_ViewBinding<T extends CommentCommentActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131820844;

  private View view2131820845;

  @UiThread
  public CommentCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is not
    // in the layout or the view has another type, so a mismatched layout fails at bind time
    // instead of leaving a null field.
    target.mLlCommentCommentActivity = Utils.findRequiredViewAsType(source, R.id.llCommentCommentActivity, "field 'mLlCommentCommentActivity'", LinearLayout.class);
    target.mSrlCommentCommentActivity = Utils.findRequiredViewAsType(source, R.id.srlCommentCommentActivity, "field 'mSrlCommentCommentActivity'", SmartRefreshLayout.class);
    target.mRvCommentCommentActivity = Utils.findRequiredViewAsType(source, R.id.rvCommentCommentActivity, "field 'mRvCommentCommentActivity'", RecyclerView.class);
    target.mTvCommentCommentActivityTitle = Utils.findRequiredViewAsType(source, R.id.tvCommentCommentActivityTitle, "field 'mTvCommentCommentActivityTitle'", TextView.class);
    target.mIvCommentCommentActivityTitle = Utils.findRequiredViewAsType(source, R.id.ivCommentCommentActivityTitle, "field 'mIvCommentCommentActivityTitle'", ImageView.class);
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    target.mTvNoContentTips = Utils.findRequiredViewAsType(source, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCommentCommentActivityBack, "method 'onClick'");
    view2131820844 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCommentCommentActivityTitle, "method 'onClick'");
    view2131820845 = view;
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
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlCommentCommentActivity = null;
    target.mSrlCommentCommentActivity = null;
    target.mRvCommentCommentActivity = null;
    target.mTvCommentCommentActivityTitle = null;
    target.mIvCommentCommentActivityTitle = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    view2131820844.setOnClickListener(null);
    view2131820844 = null;
    view2131820845.setOnClickListener(null);
    view2131820845 = null;

    this.target = null;
  }
}
