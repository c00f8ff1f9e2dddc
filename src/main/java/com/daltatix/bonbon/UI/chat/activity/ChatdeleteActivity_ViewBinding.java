/*
 * Wires ChatdeleteActivity's views from the inflated layout. The constructor looks up each
 * required view and assigns it to the matching field. It also gives the diss and commpany views
 * debounced click listeners that call the activity's onClick. unbind reverses all of this by
 * nulling the fields and listeners, and works only once.
 */
package com.daltatix.bonbon.UI.chat.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class ChatdeleteActivity_ViewBinding<T extends ChatdeleteActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can clear the click listener on the diss view.
   */
  private View view2131820761;

  /**
   * Kept so unbind can clear the click listener on the commpany view.
   */
  private View view2131820774;

  @UiThread
  public ChatdeleteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.diss, "field 'mDiss' and method 'onClick'");
    target.mDiss = Utils.castView(view, R.id.diss, "field 'mDiss'", TextView.class);
    view2131820761 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so one
    // double tap doesn't run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commpany, "field 'mCommpany' and method 'onClick'");
    target.mCommpany = Utils.castView(view, R.id.commpany, "field 'mCommpany'", TextView.class);
    view2131820774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mLinearLayoutMenu = Utils.findRequiredViewAsType(source, R.id.linearLayoutMenu, "field 'mLinearLayoutMenu'", LinearLayout.class);
    target.mHorizonMenu = Utils.findRequiredViewAsType(source, R.id.horizonMenu, "field 'mHorizonMenu'", HorizontalScrollView.class);
    target.mRecycleQun = Utils.findRequiredViewAsType(source, R.id.recycle_qun, "field 'mRecycleQun'", RecyclerView.class);
    // mViewLine is declared as a plain View, so no typed lookup is needed.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDiss = null;
    target.mCommpany = null;
    target.mEditSearch = null;
    target.mLinearLayoutMenu = null;
    target.mHorizonMenu = null;
    target.mRecycleQun = null;
    target.mViewLine = null;
    target.mTitle = null;

    // Listeners are cleared so the views no longer reference the activity through them.
    view2131820761.setOnClickListener(null);
    view2131820761 = null;
    view2131820774.setOnClickListener(null);
    view2131820774 = null;

    this.target = null;
  }
}
