/*
 * Binds the views of EditGroupNameActivity's layout into the activity's fields and sends clicks on
 * the back, complete and clear views to the activity's single onClick method. Each view is looked
 * up from a root view and the lookup fails if a required id is missing. The three clickable views
 * are kept in fields so that unbind can detach their listeners. unbind clears the activity's
 * fields and those listeners, and it works only once for each binding.
 */
package com.daltatix.bonbon.UI.chat.activity;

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

public class EditGroupNameActivity_ViewBinding implements Unbinder {
  private EditGroupNameActivity target;

  private View view7f0a00e2;

  private View view7f0a0198;

  private View view7f0a0374;

  @UiThread
  public EditGroupNameActivity_ViewBinding(EditGroupNameActivity target) {
    // The window's decor view is used as the root, so this constructor needs the activity's
    // content view to be set first or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGroupNameActivity_ViewBinding(final EditGroupNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0a00e2 = view;
    // DebouncingOnClickListener filters repeated clicks before it calls doClick, so a fast double
    // tap reaches the activity's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title, et_chat_team, tv_edit_num and tv_tip_nick get no listener, so unbind only has to null
    // them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    view7f0a0198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_chat_team = Utils.findRequiredViewAsType(source, R.id.et_chat_team, "field 'et_chat_team'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    view7f0a0374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_edit_num = Utils.findRequiredViewAsType(source, R.id.tv_edit_num, "field 'tv_edit_num'", TextView.class);
    target.tv_tip_nick = Utils.findRequiredViewAsType(source, R.id.tv_tip_nick, "field 'tv_tip_nick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGroupNameActivity target = this.target;
    // The first call nulls target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.et_chat_team = null;
    target.iv_clear = null;
    target.tv_edit_num = null;
    target.tv_tip_nick = null;

    // The anonymous listeners hold the activity, so they are detached here to drop that reference
    // once the views are unbound.
    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
    view7f0a0198.setOnClickListener(null);
    view7f0a0198 = null;
    view7f0a0374.setOnClickListener(null);
    view7f0a0374 = null;
  }
}
