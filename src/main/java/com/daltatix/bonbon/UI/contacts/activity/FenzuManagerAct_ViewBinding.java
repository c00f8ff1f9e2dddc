/*
 * Binds FenzuManagerAct's recycler and edit icon to its fields. Debounced clicks from edit, back
 * and tv_add_fen all go to the activity's single onClick. The binding holds those three clickable
 * views only so unbind can remove their listeners. unbind also nulls the fields and throws if it
 * is called a second time.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class FenzuManagerAct_ViewBinding implements Unbinder {
  private FenzuManagerAct target;

  private View editView;

  private View backView;

  private View addFenView;

  @UiThread
  public FenzuManagerAct_ViewBinding(FenzuManagerAct target) {
    // Searches under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenzuManagerAct_ViewBinding(final FenzuManagerAct target, View source) {
    this.target = target;

    View view;
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.rvSearchDynamicActivityHotTopic, "field 'mRecycle'", RecyclerView.class);
    // edit is both a field and a click source, so it is looked up once and then cast to ImageView;
    // a different view type at that id fails here.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClick'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", ImageView.class);
    editView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_add_fen, "method 'onClick'");
    addFenView = view;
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
    FenzuManagerAct target = this.target;
    // This throw stops a second unbind from running, because the previous call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.edit = null;

    editView.setOnClickListener(null);
    editView = null;
    backView.setOnClickListener(null);
    backView = null;
    addFenView.setOnClickListener(null);
    addFenView = null;
  }
}
