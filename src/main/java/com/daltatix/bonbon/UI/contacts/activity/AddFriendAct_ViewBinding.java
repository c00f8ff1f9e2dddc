/*
 * Butter Knife binding for the add-friend screen. The constructor looks up every bound id under
 * the window's decor view (or a given root) and stores the views in the activity's fields. It
 * sends clicks on the avatar, group label, back and confirm views to the activity's single
 * onClick, which switches on the view id. unbind clears the fields and detaches the listeners.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddFriendAct_ViewBinding implements Unbinder {
  private AddFriendAct target;

  /**
   * References to the clickable views are kept only so unbind can remove their listeners.
   */
  private View mineCivView;

  private View groupView;

  private View backView;

  private View sureView;

  @UiThread
  public AddFriendAct_ViewBinding(AddFriendAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendAct_ViewBinding(final AddFriendAct target, View source) {
    this.target = target;

    View view;
    // Bound without a listener; the activity uses it as the anchor for the group popup.
    target.addFriend = Utils.findRequiredViewAsType(source, R.id.add_friend, "field 'addFriend'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_civ, "field 'headImg' and method 'onClick'");
    target.headImg = Utils.castView(view, R.id.mine_civ, "field 'headImg'", CircleImageView.class);
    mineCivView = view;
    // Debouncing ignores a further click arriving before the first is handled, which backs up the
    // activity's own guard flag against double requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", EditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'remarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.group, "field 'group' and method 'onClick'");
    target.group = Utils.castView(view, R.id.group, "field 'group'", TextView.class);
    groupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and confirm have no fields in the activity, so only their listeners are attached and
    // this binding keeps the views.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    sureView = view;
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
    AddFriendAct target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addFriend = null;
    target.headImg = null;
    target.mName = null;
    target.info = null;
    target.msg = null;
    target.remarks = null;
    target.group = null;

    // Removing the listeners stops the views from keeping the finished activity reachable.
    mineCivView.setOnClickListener(null);
    mineCivView = null;
    groupView.setOnClickListener(null);
    groupView = null;
    backView.setOnClickListener(null);
    backView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
