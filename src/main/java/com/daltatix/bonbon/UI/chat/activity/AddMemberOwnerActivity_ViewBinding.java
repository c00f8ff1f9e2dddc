/*
 * Assigns AddMemberOwnerActivity's five view fields from the layout and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, which throws if the id is absent or the view
 * has another type, naming the field in the message.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class AddMemberOwnerActivity_ViewBinding implements Unbinder {
  private AddMemberOwnerActivity target;

  @UiThread
  public AddMemberOwnerActivity_ViewBinding(AddMemberOwnerActivity target) {
    // With no source given, lookups search the whole window via its decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemberOwnerActivity_ViewBinding(AddMemberOwnerActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mRecycleQun = Utils.findRequiredViewAsType(source, R.id.recycle_qun, "field 'mRecycleQun'", RecyclerView.class);
    target.mTvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_number, "field 'mTvMemberNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMemberOwnerActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views after unbinding.
    target.mTitle = null;
    target.mToolbar = null;
    target.mEditSearch = null;
    target.mRecycleQun = null;
    target.mTvMemberNumber = null;
  }
}
