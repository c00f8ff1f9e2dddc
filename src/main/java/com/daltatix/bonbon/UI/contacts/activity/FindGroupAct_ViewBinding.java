/*
 * Binds FindGroupAct's search field, mWuSearch view and result list to its fields. Debounced
 * clicks on clear and cancel go to the activity's onClick. The two clickable views are held only
 * so unbind can detach their listeners. unbind nulls the three fields and throws on a second call.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class FindGroupAct_ViewBinding implements Unbinder {
  private FindGroupAct target;

  private View clearView;

  private View cancelView;

  @UiThread
  public FindGroupAct_ViewBinding(FindGroupAct target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindGroupAct_ViewBinding(final FindGroupAct target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required; a layout missing one of these ids makes construction fail
    // rather than leaving a null field.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mWuSearch = Utils.findRequiredViewAsType(source, R.id.wu_search, "field 'mWuSearch'", RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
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
    FindGroupAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearch = null;
    target.mWuSearch = null;
    target.mRecycleView = null;

    clearView.setOnClickListener(null);
    clearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
