/*
 * Binds the views of a search results layout to fields of a SearchAlFra and sends clicks on the
 * three "more" text views (users, dynamics, circles) to its onClick. The constructor looks up each
 * view by id in the source layout. The required lookups fail at once if an id is missing or the
 * view has the wrong type. unbind clears every bound field and click listener, and it may run only
 * once.
 */
package com.daltatix.bonbon.UI.search.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class SearchAlFra_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. A null value marks bindings that have already been
   * cleared.
   */
  private SearchAlFra target;

  /**
   * Kept only so unbind can remove the click listener from more_user. The next two fields do the
   * same for more_dynamic and more_circle.
   */
  private View view7f0a04a9;

  private View view7f0a04a6;

  private View view7f0a04a4;

  @UiThread
  public SearchAlFra_ViewBinding(final SearchAlFra target, View source) {
    this.target = target;

    View view;
    target.mWuSearch = Utils.findRequiredViewAsType(source, R.id.wu_search, "field 'mWuSearch'", TextView.class);
    target.mRecycleUser = Utils.findRequiredViewAsType(source, R.id.recycle_user, "field 'mRecycleUser'", RecyclerView.class);
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    // The view is fetched once as a plain View so it can be cast into the field and also given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.more_user, "field 'mMoreUser' and method 'onClick'");
    target.mMoreUser = Utils.castView(view, R.id.more_user, "field 'mMoreUser'", TextView.class);
    view7f0a04a9 = view;
    // The debouncing listener ignores a repeated click that arrives before the earlier click has
    // been handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three "more" views share this single onClick, so the fragment must tell them apart
        // by view id.
        target.onClick(p0);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.mTvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'mTvDynamic'", TextView.class);
    target.mRecycleDynamic = Utils.findRequiredViewAsType(source, R.id.recycle_dynamic, "field 'mRecycleDynamic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_dynamic, "field 'mMoreDynamic' and method 'onClick'");
    target.mMoreDynamic = Utils.castView(view, R.id.more_dynamic, "field 'mMoreDynamic'", TextView.class);
    view7f0a04a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.mTvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'mTvCircle'", TextView.class);
    target.mRecycleCircle = Utils.findRequiredViewAsType(source, R.id.recycle_circle, "field 'mRecycleCircle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_circle, "field 'mMoreCircle' and method 'onClick'");
    target.mMoreCircle = Utils.castView(view, R.id.more_circle, "field 'mMoreCircle'", TextView.class);
    view7f0a04a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLineSearch = Utils.findRequiredViewAsType(source, R.id.line_search, "field 'mLineSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAlFra target = this.target;
    // A second call to unbind throws here and does not silently clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWuSearch = null;
    target.mRecycleUser = null;
    target.mTvUser = null;
    target.mMoreUser = null;
    target.line = null;
    target.mTvDynamic = null;
    target.mRecycleDynamic = null;
    target.mMoreDynamic = null;
    target.line1 = null;
    target.mTvCircle = null;
    target.mRecycleCircle = null;
    target.mMoreCircle = null;
    target.mLineSearch = null;

    // Removing the listeners stops these views from holding the anonymous listeners, and through
    // them the cleared target.
    view7f0a04a9.setOnClickListener(null);
    view7f0a04a9 = null;
    view7f0a04a6.setOnClickListener(null);
    view7f0a04a6 = null;
    view7f0a04a4.setOnClickListener(null);
    view7f0a04a4 = null;
  }
}
