/*
 * Looks up every bound view in the source view at construction, failing if one is missing or of
 * the wrong type, and attaches a debouncing click listener to four of them. Three of the clickable
 * views are also stored in activity fields through castView; more_history is kept only here.
 * unbind nulls every activity field, detaches the four listeners and then clears the target, and
 * it throws if called twice.
 */
package com.daltatix.bonbon.UI.search.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

/**
 * Binds the layout's views to the activity's fields. Clicks on quxiao, more_friends, more_group and
 * more_history all go to onClick.
 */
public class SearchMessageHostoryActivity_ViewBinding<T extends SearchMessageHostoryActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the three below keep the clicked views, in the order quxiao, more_friends,
   * more_group, more_history, so unbind can detach their listeners.
   */
  private View view2131820765;

  private View view2131821276;

  private View view2131821279;

  private View view2131821280;

  @UiThread
  public SearchMessageHostoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mWuSearch = Utils.findRequiredViewAsType(source, R.id.wu_search, "field 'mWuSearch'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    // One lookup serves both the field and the click: findRequiredView fetches the view, and
    // castView checks that it is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.quxiao, "field 'mQuxiao' and method 'onClick'");
    target.mQuxiao = Utils.castView(view, R.id.quxiao, "field 'mQuxiao'", TextView.class);
    view2131820765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_friends, "field 'mMoreFriends' and method 'onClick'");
    target.mMoreFriends = Utils.castView(view, R.id.more_friends, "field 'mMoreFriends'", RelativeLayout.class);
    view2131821276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'mTvGroup'", TextView.class);
    target.mRecycleGroup = Utils.findRequiredViewAsType(source, R.id.recycle_group, "field 'mRecycleGroup'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_group, "field 'mMoreGroup' and method 'onClick'");
    target.mMoreGroup = Utils.castView(view, R.id.more_group, "field 'mMoreGroup'", RelativeLayout.class);
    view2131821279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLineSearch = Utils.findRequiredViewAsType(source, R.id.line_search, "field 'mLineSearch'", LinearLayout.class);
    // more_history has no activity field, so only the local variable and this binding's field hold
    // it.
    view = Utils.findRequiredView(source, R.id.more_history, "method 'onClick'");
    view2131821280 = view;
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
    // A second unbind finds target null and throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments every bound field on the activity is null, so activity code must not
    // touch them once unbind has run.
    target.mTvSearch = null;
    target.mWuSearch = null;
    target.mRecycleView = null;
    target.mEditSearch = null;
    target.mQuxiao = null;
    target.mTvContact = null;
    target.mMoreFriends = null;
    target.mTvGroup = null;
    target.mRecycleGroup = null;
    target.mMoreGroup = null;
    target.mLineSearch = null;

    // Detaching each listener removes the anonymous class that captured the target, so the views
    // no longer reach the activity.
    view2131820765.setOnClickListener(null);
    view2131820765 = null;
    view2131821276.setOnClickListener(null);
    view2131821276 = null;
    view2131821279.setOnClickListener(null);
    view2131821279 = null;
    view2131821280.setOnClickListener(null);
    view2131821280 = null;

    // Cleared last so the check above catches any repeated unbind.
    this.target = null;
  }
}
