package com.daltatix.bonbon.UI.chat.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

/**
 * Routes the four clickable ids to CommentFragment.OnClick and detaches them again in unbind.
 */
public class CommentFragment_ViewBinding<T extends CommentFragment> implements Unbinder {
  protected T target;

  private View viewComment;

  private View viewFans;

  private View viewZan;

  private View viewAboutMe;

  @UiThread
  public CommentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The text names the binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.tvCommentFragmentComment, "method 'OnClick'");
    viewComment = view;
    // The debouncing listener drops clicks until the next main-loop pass, so a double tap starts
    // only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommentFragmentFans, "method 'OnClick'");
    viewFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommentFragmentZan, "method 'OnClick'");
    viewZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommentFragmentAboutMe, "method 'OnClick'");
    viewAboutMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Bindings are single-use, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are removed before the references are dropped, so the views stop holding the
    // fragment.
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewFans.setOnClickListener(null);
    viewFans = null;
    viewZan.setOnClickListener(null);
    viewZan = null;
    viewAboutMe.setOnClickListener(null);
    viewAboutMe = null;

    this.target = null;
  }
}
