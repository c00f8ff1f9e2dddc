/*
 * Binds an EntertainmentFragment to its inflated layout. The constructor fills four view fields on
 * the fragment and sends clicks on two rows to target.onClick. unbind reverses this and can run
 * only once: it clears those fields and removes both listeners.
 */
package com.daltatix.bonbon.UI.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class EntertainmentFragment_ViewBinding implements Unbinder {
  private EntertainmentFragment target;

  /**
   * Kept so that unbind can detach the listener set on it; view2131364527 below serves the same
   * purpose.
   */
  private View view2131364540;

  private View view2131364527;

  @UiThread
  public EntertainmentFragment_ViewBinding(final EntertainmentFragment target, View source) {
    this.target = target;

    target.mMain = Utils.findRequiredViewAsType(source, R.id.main, "field 'mMain'", LinearLayout.class);
    target.mLlEntertainmentFragmentTop = Utils.findRequiredViewAsType(source, R.id.llEntertainmentFragmentTop, "field 'mLlEntertainmentFragmentTop'", LinearLayout.class);
    target.mViewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'mViewTop'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // This view is held only by the binding, not by the fragment, and both rows feed the same
    // target.onClick with the clicked view as argument.
    view2131364540 = Utils.findRequiredView(source, R.id.llEntertainmentFragmentSeekJiYou, "method 'onClick'");
    view2131364540.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131364527 = Utils.findRequiredView(source, R.id.llEntertainmentFragmentEarlyWitness, "method 'onClick'");
    view2131364527.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EntertainmentFragment target = this.target;
    // The first unbind call nulls target right after this check, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMain = null;
    target.mLlEntertainmentFragmentTop = null;
    target.mViewTop = null;
    target.mTitle = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the fragment through the captured target.
    view2131364540.setOnClickListener(null);
    view2131364540 = null;
    view2131364527.setOnClickListener(null);
    view2131364527 = null;
  }
}
