/*
 * Binds an ArticleActivity to its layout. The constructor looks up the two EditText fields and
 * four clickable views inside the given source view, routes every click to the activity's onClick,
 * and keeps each clickable view so that unbind can detach its listener later. unbind must come
 * after the constructor and may run only once, because a second call finds the target already
 * cleared.
 */
package com.daltatix.bonbon.UI.center.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class ArticleActivity_ViewBinding<T extends ArticleActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to mark the bindings as already
   * cleared.
   */
  protected T target;

  private View view2131165289;

  private View view2131165564;

  private View view2131165535;

  private View view2131165263;

  @UiThread
  public ArticleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, fails here at once rather than at first use.
    target.mEtArticleActivityTitle = Utils.findRequiredViewAsType(source, R.id.etArticleActivityTitle, "field 'mEtArticleActivityTitle'", EditText.class);
    target.mEtArticleActivityContent = Utils.findRequiredViewAsType(source, R.id.etArticleActivityContent, "field 'mEtArticleActivityContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivArticleActivityBack, "method 'onClick'");
    view2131165289 = view;
    // All four listeners call the same onClick with the clicked view, so that method must tell
    // them apart by the view it is given. The debouncing base drops clicks that arrive before it
    // re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvArticleActivitySend, "method 'onClick'");
    view2131165564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.svArticleActivity, "method 'onClick'");
    view2131165535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llArticleActivityPictureSelect, "method 'onClick'");
    view2131165263 = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtArticleActivityTitle = null;
    target.mEtArticleActivityContent = null;

    view2131165289.setOnClickListener(null);
    view2131165289 = null;
    view2131165564.setOnClickListener(null);
    view2131165564 = null;
    view2131165535.setOnClickListener(null);
    view2131165535 = null;
    view2131165263.setOnClickListener(null);
    view2131165263 = null;

    this.target = null;
  }
}
