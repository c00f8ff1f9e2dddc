/*
 * Fills a TopicActivity's view fields from its layout and sends clicks on six of those views to
 * the activity's one onClick method, then undoes both in unbind. The constructor looks up each id
 * under a root view in a fixed order and casts it to the field's type. A missing id or a wrong
 * type makes the lookup throw, so the layout must contain every id. The six clickable views are
 * also kept in this object's own fields, because unbind needs them to detach listeners after the
 * activity's fields are cleared. unbind may run only once per binding.
 */
package com.daltatix.bonbon.UI.center.activity;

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

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.flexible.FlexibleLayout;

public class TopicActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private TopicActivity target;

  /**
   * Same objects as the matching activity fields, kept here so unbind can remove their listeners
   * after nulling the activity's references.
   */
  private View backClickView;
  private View menuClickView;
  private View createClickView;
  private View backTopClickView;
  private View menuTopClickView;
  private View tipsClickView;

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicActivity_ViewBinding(final TopicActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.flTopicActivity is absent or not a FlexibleLayout; the quoted text only names
    // the field in that error.
    target.mFlTopicActivity = Utils.findRequiredViewAsType(source, R.id.flTopicActivity, "field 'mFlTopicActivity'", FlexibleLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srlTopicActivity, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvTopicActivity, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvTopicActivityBg = Utils.findRequiredViewAsType(source, R.id.ivTopicActivityBg, "field 'mIvTopicActivityBg'", ImageView.class);
    target.mAblTopicActivity = Utils.findRequiredViewAsType(source, R.id.ablTopicActivity, "field 'mAblTopicActivity'", AppBarLayout.class);
    // Clickable views are fetched untyped first and cast afterwards, so the same View can be
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ivTopicActivityBack, "field 'mIvTopicActivityBack' and method 'onClick'");
    target.mIvTopicActivityBack = Utils.castView(view, R.id.ivTopicActivityBack, "field 'mIvTopicActivityBack'", ImageView.class);
    backClickView = view;
    // The debouncing listener shares one enabled flag with every other debouncing listener. After
    // a click, further clicks are ignored until the main thread runs the re-enable task, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick with the tapped view, so the activity must tell
        // them apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTopicActivityMenu, "field 'mIvTopicActivityMenu' and method 'onClick'");
    target.mIvTopicActivityMenu = Utils.castView(view, R.id.ivTopicActivityMenu, "field 'mIvTopicActivityMenu'", ImageView.class);
    menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTopicActivityName = Utils.findRequiredViewAsType(source, R.id.tvTopicActivityName, "field 'mTvTopicActivityName'", TextView.class);
    target.mTvTopicActivityBrowseNum = Utils.findRequiredViewAsType(source, R.id.tvTopicActivityBrowseNum, "field 'mTvTopicActivityBrowseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivTopicActivityCreate, "field 'mIvTopicActivityCreate' and method 'onClick'");
    target.mIvTopicActivityCreate = Utils.castView(view, R.id.ivTopicActivityCreate, "field 'mIvTopicActivityCreate'", RoundCornerImageView.class);
    createClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlTopicActivityTop = Utils.findRequiredViewAsType(source, R.id.rlTopicActivityTop, "field 'mRlTopicActivityTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivTopicActivityBackTop, "field 'mIvTopicActivityBackTop' and method 'onClick'");
    target.mIvTopicActivityBackTop = Utils.castView(view, R.id.ivTopicActivityBackTop, "field 'mIvTopicActivityBackTop'", ImageView.class);
    backTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTopicActivityNameTop = Utils.findRequiredViewAsType(source, R.id.tvTopicActivityNameTop, "field 'mTvTopicActivityNameTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivTopicActivityMenuTop, "field 'mIvTopicActivityMenuTop' and method 'onClick'");
    target.mIvTopicActivityMenuTop = Utils.castView(view, R.id.ivTopicActivityMenuTop, "field 'mIvTopicActivityMenuTop'", ImageView.class);
    menuTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    // The no-content tip text is clickable too and joins the same onClick dispatch.
    view = Utils.findRequiredView(source, R.id.tvNoContentTips, "field 'mTvNoContentTips' and method 'onClick'");
    target.mTvNoContentTips = Utils.castView(view, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
    tipsClickView = view;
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
    // The target is read and nulled before anything else, so a repeat call fails at the check
    // instead of touching cleared fields.
    TopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity live on without keeping these views reachable
    // through its fields.
    target.mFlTopicActivity = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mIvTopicActivityBg = null;
    target.mAblTopicActivity = null;
    target.mIvTopicActivityBack = null;
    target.mIvTopicActivityMenu = null;
    target.mTvTopicActivityName = null;
    target.mTvTopicActivityBrowseNum = null;
    target.mIvTopicActivityCreate = null;
    target.mRlTopicActivityTop = null;
    target.mIvTopicActivityBackTop = null;
    target.mTvTopicActivityNameTop = null;
    target.mIvTopicActivityMenuTop = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;

    // Each listener is removed before its reference is dropped; none of these fields can be null
    // here, because a constructed binding has set all six.
    backClickView.setOnClickListener(null);
    backClickView = null;
    menuClickView.setOnClickListener(null);
    menuClickView = null;
    createClickView.setOnClickListener(null);
    createClickView = null;
    backTopClickView.setOnClickListener(null);
    backTopClickView = null;
    menuTopClickView.setOnClickListener(null);
    menuTopClickView = null;
    tipsClickView.setOnClickListener(null);
    tipsClickView = null;
  }
}
