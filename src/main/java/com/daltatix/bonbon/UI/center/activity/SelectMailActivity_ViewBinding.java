/*
 * Butter Knife binding for SelectMailActivity. The constructor finds each annotated view under the
 * source view and assigns it to the activity's field. It routes clicks on the commpany and diss
 * views to onClick through debouncing listeners. The one-argument constructor uses the window's
 * decor view as the source. unbind clears the fields and listeners and may run only once.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class SelectMailActivity_ViewBinding implements Unbinder {
  private SelectMailActivity target;

  private View view7f0a0196;

  private View view7f0a01db;

  @UiThread
  public SelectMailActivity_ViewBinding(SelectMailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMailActivity_ViewBinding(final SelectMailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.commpany, "field 'mCommpany' and method 'onClick'");
    target.mCommpany = Utils.castView(view, R.id.commpany, "field 'mCommpany'", TextView.class);
    // The clickable views are kept so that unbind can detach their listeners.
    view7f0a0196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mRecycleQun = Utils.findRequiredViewAsType(source, R.id.recycle_qun, "field 'mRecycleQun'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.mLinearLayoutMenu = Utils.findRequiredViewAsType(source, R.id.linearLayoutMenu, "field 'mLinearLayoutMenu'", LinearLayout.class);
    target.selectNum = Utils.findRequiredViewAsType(source, R.id.select_num, "field 'selectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.diss, "method 'onClick'");
    view7f0a01db = view;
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
    SelectMailActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommpany = null;
    target.mEditSearch = null;
    target.mRecycleQun = null;
    target.bottomLayout = null;
    target.mLinearLayoutMenu = null;
    target.selectNum = null;

    view7f0a0196.setOnClickListener(null);
    view7f0a0196 = null;
    view7f0a01db.setOnClickListener(null);
    view7f0a01db = null;
  }
}
