/*
 * ButterKnife binding for AddFriendDialog. The constructor finds each annotated view under the
 * root, assigns it to the dialog's fields and routes clicks on quxiao and sure to the same
 * onClick, which switches on the view id. unbind nulls every field and detaches both listeners.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddFriendDialog_ViewBinding<T extends AddFriendDialog> implements Unbinder {
  protected T target;

  /**
   * quxiaoView and sureView are kept so that unbind can remove the listeners from the exact views
   * they were set on.
   */
  private View quxiaoView;

  private View sureView;

  @UiThread
  public AddFriendDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEtYanzheng = Utils.findRequiredViewAsType(source, R.id.et_yanzheng, "field 'mEtYanzheng'", EditText.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
    View view;
    // findRequiredView throws if the id is absent from the layout, and its message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.quxiao, "field 'mQuxiao' and method 'onClick'");
    target.mQuxiao = Utils.castView(view, R.id.quxiao, "field 'mQuxiao'", Button.class);
    quxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onClick'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", Button.class);
    sureView = view;
    // Both buttons share one onClick target, so a change to either id must match the switch in
    // AddFriendDialog.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because target is cleared at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtYanzheng = null;
    target.mContent = null;
    target.mQuxiao = null;
    target.mSure = null;
    target.mMineCiv = null;
    target.mName = null;
    target.mTvAge = null;

    // Listeners are removed before the view references are dropped; doing it in the other order
    // would leave nothing to detach them from.
    quxiaoView.setOnClickListener(null);
    quxiaoView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
