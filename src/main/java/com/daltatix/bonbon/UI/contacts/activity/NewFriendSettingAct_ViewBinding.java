/*
 * Connects the screen's layout to NewFriendSettingAct. The constructor looks up each bound view in
 * the source view, stores it in the activity's fields, and attaches click listeners that all
 * forward to the activity's single onClick. The four clickable views are also kept here so unbind
 * can detach their listeners. Each lookup throws if a required view is absent. The one-argument
 * constructor uses the window's decor view as the source. unbind may run only once, and after it
 * the activity's view fields are null.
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

public class NewFriendSettingAct_ViewBinding implements Unbinder {
  private NewFriendSettingAct target;

  private View view2131362018;

  private View view2131363559;

  private View view2131362972;

  private View view2131362401;

  @UiThread
  public NewFriendSettingAct_ViewBinding(NewFriendSettingAct target) {
    // Searches the whole window, so it must run after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFriendSettingAct_ViewBinding(final NewFriendSettingAct target, View source) {
    this.target = target;

    View view;
    target.addFriendSetting = Utils.findRequiredViewAsType(source, R.id.add_friend_setting, "field 'addFriendSetting'", RelativeLayout.class);
    // The avatar is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbind. The group view follows the same pattern.
    view = Utils.findRequiredView(source, R.id.mine_civ, "field 'headImg' and method 'onClick'");
    target.headImg = Utils.castView(view, R.id.mine_civ, "field 'headImg'", CircleImageView.class);
    view2131362972 = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'remarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.group, "field 'group' and method 'onClick'");
    target.group = Utils.castView(view, R.id.group, "field 'group'", TextView.class);
    view2131362401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back and sure have no fields in the activity. They are found only so they can receive
    // clicks.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131362018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    view2131363559 = view;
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
    NewFriendSettingAct target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addFriendSetting = null;
    target.headImg = null;
    target.mName = null;
    target.info = null;
    target.remarks = null;
    target.group = null;

    // Listeners are removed so these views no longer hold references to the activity.
    view2131362972.setOnClickListener(null);
    view2131362972 = null;
    view2131362401.setOnClickListener(null);
    view2131362401 = null;
    view2131362018.setOnClickListener(null);
    view2131362018 = null;
    view2131363559.setOnClickListener(null);
    view2131363559 = null;
  }
}
