/*
 * Finds the views of NewFriendActivity by id inside a source view, stores them in the activity's
 * fields, and attaches debouncing click listeners to four views that all forward to the activity's
 * single onClick. The one-argument constructor uses the window's decor view as the source. The
 * four View fields keep the clickable views only so unbind can later detach their listeners.
 * unbind clears both the activity's fields and these listeners, and a second call throws
 * IllegalStateException.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.SlideRecyclerView;

public class NewFriendActivity_ViewBinding implements Unbinder {
  private NewFriendActivity target;

  private View tvNoContentTipsView;

  private View backView;

  private View addFriendsView;

  private View searchLayoutView;

  @UiThread
  public NewFriendActivity_ViewBinding(NewFriendActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFriendActivity_ViewBinding(final NewFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so the layout must contain every id bound here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", SlideRecyclerView.class);
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    // This view is both a field and a click target, so it is looked up once and then cast, giving
    // the field and the listener the same view.
    view = Utils.findRequiredView(source, R.id.tvNoContentTips, "field 'mTvNoContentTips' and method 'onClick'");
    target.mTvNoContentTips = Utils.castView(view, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
    tvNoContentTipsView = view;
    // Every listener calls the same target.onClick, which has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addfriends, "method 'onClick'");
    addFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onClick'");
    searchLayoutView = view;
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
    NewFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the null check above instead of
    // running twice.
    this.target = null;

    target.refreshLayout = null;
    target.mRecycleView = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;

    // Removing the listener drops the anonymous listener, which captures target, from the view.
    tvNoContentTipsView.setOnClickListener(null);
    tvNoContentTipsView = null;
    backView.setOnClickListener(null);
    backView = null;
    addFriendsView.setOnClickListener(null);
    addFriendsView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
