/*
 * Binds FenzuDetailAct's views by id. The recycler, the delete button and the group-name label
 * become fields. The delete button and the move_friend view send debounced clicks to the
 * activity's single onClick, which decides what to do from the clicked view. The binding keeps its
 * own references to those two clickable views so unbind can detach their listeners. unbind may run
 * only once; a second call throws.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class FenzuDetailAct_ViewBinding implements Unbinder {
  private FenzuDetailAct target;

  private View btnDeleteView;

  private View moveFriendView;

  @UiThread
  public FenzuDetailAct_ViewBinding(FenzuDetailAct target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenzuDetailAct_ViewBinding(final FenzuDetailAct target, View source) {
    this.target = target;

    View view;
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.rvSearchDynamicActivityHotTopic, "field 'mRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    // move_friend is wired only for clicks and has no field in the activity, so moveFriendView is
    // the only reference kept to it for unbinding.
    view = Utils.findRequiredView(source, R.id.move_friend, "method 'onClick'");
    moveFriendView = view;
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
    FenzuDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes it act as the bound flag, so any later unbind call hits the check
    // above and throws.
    this.target = null;

    target.mRecycle = null;
    target.mBtnDelete = null;
    target.groupName = null;

    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    moveFriendView.setOnClickListener(null);
    moveFriendView = null;
  }
}
