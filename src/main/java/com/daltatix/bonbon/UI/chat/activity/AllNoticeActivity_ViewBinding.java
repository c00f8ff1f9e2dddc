/*
 * Routes clicks from five views of AllNoticeActivity into its single OnClick(View) method. The
 * clicked view is passed on, so OnClick can tell the five apart by id. Each view is found as
 * required from the source, which by default is the window's decor view, so a missing id throws
 * while binding. Each listener is a DebouncingOnClickListener, so a quick double tap reaches
 * OnClick only once. The views are kept in fields only so unbind can detach their listeners and
 * release them.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class AllNoticeActivity_ViewBinding implements Unbinder {
  private AllNoticeActivity target;

  private View noticeView;
  private View zanView;
  private View commentView;
  private View forwardView;
  private View fansView;

  @UiThread
  public AllNoticeActivity_ViewBinding(AllNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllNoticeActivity_ViewBinding(final AllNoticeActivity target, View source) {
    this.target = target;
    // The "method 'OnClick'" text only names the binding in the exception thrown when the id is
    // not found.
    noticeView =
        Utils.findRequiredView(source, R.id.rlCommentFragmentNotice, "method 'OnClick'");
    noticeView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            // Passes the actual clicked view through, which is what lets one OnClick handle all
            // five views.
            target.OnClick(p0);
          }
        });
    zanView =
        Utils.findRequiredView(source, R.id.rlCommentFragmentZan, "method 'OnClick'");
    zanView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
    commentView =
        Utils.findRequiredView(source, R.id.rlCommentFragmentComment, "method 'OnClick'");
    commentView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
    forwardView =
        Utils.findRequiredView(source, R.id.rlForward, "method 'OnClick'");
    forwardView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
    fansView =
        Utils.findRequiredView(source, R.id.rlCommentFragmentFans, "method 'OnClick'");
    fansView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener's hold on the activity, then the view
    // field itself is cleared.
    noticeView.setOnClickListener(null);
    noticeView = null;
    zanView.setOnClickListener(null);
    zanView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    forwardView.setOnClickListener(null);
    forwardView = null;
    fansView.setOnClickListener(null);
    fansView = null;
  }
}
