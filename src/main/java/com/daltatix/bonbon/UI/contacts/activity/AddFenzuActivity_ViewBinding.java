/*
 * Butter Knife binding for the group-name dialog. The constructor finds the close text, the name
 * field and the confirm button under the window's decor view (or a given root), assigns them to
 * the activity's fields, and routes clicks on close and confirm to the activity's onClick. unbind
 * reverses this.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class AddFenzuActivity_ViewBinding implements Unbinder {
  private AddFenzuActivity target;

  private View dissView;

  private View suerView;

  /**
   * Uses the decor view as the root, so every bound id must exist somewhere in the activity's
   * window.
   */
  @UiThread
  public AddFenzuActivity_ViewBinding(AddFenzuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFenzuActivity_ViewBinding(final AddFenzuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.diss, "field 'mDiss' and method 'onClick'");
    target.mDiss = Utils.castView(view, R.id.diss, "field 'mDiss'", TextView.class);
    dissView = view;
    // The debouncing listener ignores a further click arriving before the first one has been
    // handled, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditFenzu = Utils.findRequiredViewAsType(source, R.id.edit_fenzu, "field 'mEditFenzu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.suer, "field 'mSuer' and method 'onClick'");
    target.mSuer = Utils.castView(view, R.id.suer, "field 'mSuer'", Button.class);
    suerView = view;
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
    AddFenzuActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiss = null;
    target.mEditFenzu = null;
    target.mSuer = null;

    // Listeners are detached as well, so the views no longer hold references back to the activity.
    dissView.setOnClickListener(null);
    dissView = null;
    suerView.setOnClickListener(null);
    suerView = null;
  }
}
