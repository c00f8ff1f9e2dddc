/*
 * Binds MessageCenterFragment's views with ButterKnife. The constructor finds ten views under the
 * root it is given, stores them in the fragment and wires six of them to the fragment's single
 * onClick. unbind reverses both steps. There is no one-argument constructor, so the caller must
 * pass the fragment's inflated root.
 */
package com.daltatix.bonbon.UI.chat.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

/**
 * Keeps the fragment and its six click views only until unbind.
 */
public class MessageCenterFragment_ViewBinding implements Unbinder {
  private MessageCenterFragment target;

  private View imgAddView;

  private View ivMessageCenterFragmentNoticeView;

  private View imgSearchView;

  private View rlTopMenuMsgView;

  private View rlTopMenuCommentView;

  private View rlTopMenuNoticeView;

  @UiThread
  public MessageCenterFragment_ViewBinding(final MessageCenterFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once and cast. castView fails if the
    // layout gives the id another view class.
    view = Utils.findRequiredView(source, R.id.img_add, "field 'mImgAdd' and method 'onClick'");
    target.mImgAdd = Utils.castView(view, R.id.img_add, "field 'mImgAdd'", ImageView.class);
    imgAddView = view;
    // Every listener forwards the tapped view to the same onClick, which has to tell the six views
    // apart by id. The debouncing listener drops a repeat tap that arrives before the first one is
    // released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContainerFragment = Utils.findRequiredViewAsType(source, R.id.container_fragment, "field 'mContainerFragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivMessageCenterFragmentNotice, "field 'mIvMessageCenterFragmentNotice' and method 'onClick'");
    target.mIvMessageCenterFragmentNotice = Utils.castView(view, R.id.ivMessageCenterFragmentNotice, "field 'mIvMessageCenterFragmentNotice'", ImageView.class);
    ivMessageCenterFragmentNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'mImgSearch' and method 'onClick'");
    target.mImgSearch = Utils.castView(view, R.id.img_search, "field 'mImgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mViewTop is kept as a plain View, so no cast is done.
    target.mViewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'mViewTop'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mLlMessageCenterFragmentTop = Utils.findRequiredViewAsType(source, R.id.llMessageCenterFragmentTop, "field 'mLlMessageCenterFragmentTop'", LinearLayout.class);
    // The three menu icons are bound as display fields only; their taps are wired on the rlTopMenu
    // views instead.
    target.mIvTopMenuMsg = Utils.findRequiredViewAsType(source, R.id.ivTopMenuMsg, "field 'mIvTopMenuMsg'", ImageView.class);
    target.mIvTopMenuComment = Utils.findRequiredViewAsType(source, R.id.ivTopMenuComment, "field 'mIvTopMenuComment'", ImageView.class);
    target.mIvTopMenuNotice = Utils.findRequiredViewAsType(source, R.id.ivTopMenuNotice, "field 'mIvTopMenuNotice'", ImageView.class);
    // For click-only views nothing is stored in the fragment, but the binding keeps each one so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rlTopMenuMsg, "method 'onClick'");
    rlTopMenuMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTopMenuComment, "method 'onClick'");
    rlTopMenuCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTopMenuNotice, "method 'onClick'");
    rlTopMenuNoticeView = view;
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
    MessageCenterFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's ten view fields are null, so fragment code must not use
    // them once unbind has run.
    target.mImgAdd = null;
    target.mContainerFragment = null;
    target.mIvMessageCenterFragmentNotice = null;
    target.mImgSearch = null;
    target.mViewTop = null;
    target.mTitle = null;
    target.mLlMessageCenterFragmentTop = null;
    target.mIvTopMenuMsg = null;
    target.mIvTopMenuComment = null;
    target.mIvTopMenuNotice = null;

    // Detaching the listeners removes the anonymous objects that hold the fragment, so the views
    // no longer reach it.
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    ivMessageCenterFragmentNoticeView.setOnClickListener(null);
    ivMessageCenterFragmentNoticeView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    rlTopMenuMsgView.setOnClickListener(null);
    rlTopMenuMsgView = null;
    rlTopMenuCommentView.setOnClickListener(null);
    rlTopMenuCommentView = null;
    rlTopMenuNoticeView.setOnClickListener(null);
    rlTopMenuNoticeView = null;
  }
}
