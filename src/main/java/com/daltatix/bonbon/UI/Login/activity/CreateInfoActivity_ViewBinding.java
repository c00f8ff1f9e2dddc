/*
 * A Butter Knife binding for CreateInfoActivity. The constructor finds each required view under
 * the source view, casts it into the activity's fields, and attaches a debouncing click listener
 * that forwards to onClick. Each clickable view is kept in its own field so that unbind can detach
 * its listener. unbind clears everything and may run only once per binding.
 */
package com.daltatix.bonbon.UI.Login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class CreateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind detects this and throws.
   */
  private CreateInfoActivity target;

  /**
   * Each of these fields keeps one clickable view only so that unbind can remove its listener.
   */
  private View view7f0a00e2;

  private View view7f0a0878;

  private View view7f0a00e7;

  private View view7f0a0068;

  private View view7f0a03af;

  private View view7f0a0206;

  private View view7f0a010f;

  @UiThread
  public CreateInfoActivity_ViewBinding(CreateInfoActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateInfoActivity_ViewBinding(final CreateInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view7f0a00e2 = view;
    // The debouncing listener ignores clicks that follow too closely after an accepted one, so
    // fast double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view7f0a0878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth, "field 'birth' and method 'onClick'");
    target.birth = Utils.castView(view, R.id.birth, "field 'birth'", TextView.class);
    view7f0a00e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'mAddress' and method 'onClick'");
    target.mAddress = Utils.castView(view, R.id.address, "field 'mAddress'", TextView.class);
    view7f0a0068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit text is bound as a field only and gets no click listener.
    target.mEtEdit = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'mEtEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.job, "field 'tvJob' and method 'onClick'");
    target.tvJob = Utils.castView(view, R.id.job, "field 'tvJob'", TextView.class);
    view7f0a03af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emotion, "field 'emotion' and method 'onClick'");
    target.emotion = Utils.castView(view, R.id.emotion, "field 'emotion'", TextView.class);
    view7f0a0206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_next has a click handler but no activity field, so its description mentions only the
    // method.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view7f0a010f = view;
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
    CreateInfoActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's views be released after unbinding.
    target.mBack = null;
    target.tvSex = null;
    target.birth = null;
    target.mAddress = null;
    target.mEtEdit = null;
    target.tvJob = null;
    target.emotion = null;

    // The listeners are removed before the views are dropped, because each anonymous listener
    // holds the activity.
    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
    view7f0a0878.setOnClickListener(null);
    view7f0a0878 = null;
    view7f0a00e7.setOnClickListener(null);
    view7f0a00e7 = null;
    view7f0a0068.setOnClickListener(null);
    view7f0a0068 = null;
    view7f0a03af.setOnClickListener(null);
    view7f0a03af = null;
    view7f0a0206.setOnClickListener(null);
    view7f0a0206 = null;
    view7f0a010f.setOnClickListener(null);
    view7f0a010f = null;
  }
}
