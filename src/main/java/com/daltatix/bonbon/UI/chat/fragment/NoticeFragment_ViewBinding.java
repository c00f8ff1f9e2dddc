/*
 * Connects a NoticeFragment to the views of its layout. The constructor finds the refresh layout,
 * the sliding list and the empty-state container inside the source view and stores them in the
 * fragment's fields, and unbind clears those fields again.
 */
package com.daltatix.bonbon.UI.chat.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.SlideRecyclerView;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  @UiThread
  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is absent or the
    // view has another type, so a layout without these ids fails at bind time rather than later.
    target.mSrlNoticeFragment = Utils.findRequiredViewAsType(source, R.id.srlNoticeFragment, "field 'mSrlNoticeFragment'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SlideRecyclerView.class);
    target.mEmptyBg = Utils.findRequiredViewAsType(source, R.id.emptyBg, "field 'mEmptyBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeFragment target = this.target;
    // A binding can be cleared only once; a second unbind fails here because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlNoticeFragment = null;
    target.recyclerView = null;
    target.mEmptyBg = null;
  }
}
