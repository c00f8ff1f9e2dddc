/*
 * Looks up the title row's two TextViews by id in an inflated row view and stores them in a
 * ViewHolderTitle, then can null them again. A missing or wrongly typed view makes the constructor
 * throw rather than leave a field null.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class MyCircleAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
  private MyCircleAdapter.ViewHolderTitle target;

  @UiThread
  public MyCircleAdapter$ViewHolderTitle_ViewBinding(MyCircleAdapter.ViewHolderTitle target,
      View source) {
    this.target = target;

    target.tv_my_circle_title = Utils.findRequiredViewAsType(source, R.id.tv_my_circle_title, "field 'tv_my_circle_title'", TextView.class);
    target.tv_my_circle_num = Utils.findRequiredViewAsType(source, R.id.tv_my_circle_num, "field 'tv_my_circle_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCircleAdapter.ViewHolderTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw above instead of clearing a holder that
    // was already released.
    this.target = null;

    target.tv_my_circle_title = null;
    target.tv_my_circle_num = null;
  }
}
