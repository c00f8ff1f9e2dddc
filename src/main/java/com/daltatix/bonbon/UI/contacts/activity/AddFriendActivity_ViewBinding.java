/*
 * ButterKnife binding for AddFriendActivity. The constructor finds each annotated view under the
 * given root, assigns it to the activity's fields and routes clicks on quxiao to onClick. unbind
 * nulls those fields and detaches the listener.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class AddFriendActivity_ViewBinding<T extends AddFriendActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View quxiaoView;

  @UiThread
  public AddFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    View view;
    // findRequiredView throws if the id is absent from the layout, and its message names both the
    // field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.quxiao, "field 'mQuxiao' and method 'onClick'");
    target.mQuxiao = Utils.castView(view, R.id.quxiao, "field 'mQuxiao'", TextView.class);
    quxiaoView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before forwarding
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mWuSearch = Utils.findRequiredViewAsType(source, R.id.wu_search, "field 'mWuSearch'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because target is set to null at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditSearch = null;
    target.mQuxiao = null;
    target.mTvSearch = null;
    target.mWuSearch = null;
    target.mRecycleView = null;

    quxiaoView.setOnClickListener(null);
    quxiaoView = null;

    this.target = null;
  }
}
