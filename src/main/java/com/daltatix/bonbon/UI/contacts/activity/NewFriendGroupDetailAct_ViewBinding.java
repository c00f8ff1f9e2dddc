/*
 * Finds thirteen view fields of NewFriendGroupDetailAct by id inside a source view and attaches
 * debouncing click listeners to six views, each forwarding to the activity's onClick. These six
 * ids match the @OnClick list on that method. Four of the clickable views are also fields; black
 * and feedback are kept only in this class. unbind nulls the thirteen fields and detaches all six
 * listeners, and throws if called after the bindings were already cleared.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewFriendGroupDetailAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private NewFriendGroupDetailAct target;

  private View headImgView;

  private View groupNameView;

  private View refuseView;

  private View acceptView;

  private View blackView;

  private View feedbackView;

  @UiThread
  public NewFriendGroupDetailAct_ViewBinding(NewFriendGroupDetailAct target) {
    // Uses the window's root view as the source, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFriendGroupDetailAct_ViewBinding(final NewFriendGroupDetailAct target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so it is found once and then cast, keeping a
    // single view for the field and the listener.
    view = Utils.findRequiredView(source, R.id.mine_civ, "field 'headImg' and method 'onClick'");
    target.headImg = Utils.castView(view, R.id.mine_civ, "field 'headImg'", CircleImageView.class);
    headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws, naming the field, if the id is missing or its view has another type, so the layout
    // must contain every bound id.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.groupLayout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'groupLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.group_name, "field 'groupName' and method 'onClick'");
    target.groupName = Utils.castView(view, R.id.group_name, "field 'groupName'", TextView.class);
    groupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // line is bound as a plain View, so no type cast is checked for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.mMsg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'mMsg'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refuse, "field 'refuse' and method 'onClick'");
    target.refuse = Utils.castView(view, R.id.refuse, "field 'refuse'", TextView.class);
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btLayout = Utils.findRequiredViewAsType(source, R.id.bt_layout, "field 'btLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.accept, "field 'accept' and method 'onClick'");
    target.accept = Utils.castView(view, R.id.accept, "field 'accept'", TextView.class);
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    // black and feedback have no field in the activity; blackView and feedbackView hold them only
    // so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
    feedbackView = view;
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
    NewFriendGroupDetailAct target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the layout's views once the
    // bindings are cleared.
    target.headImg = null;
    target.mName = null;
    target.info = null;
    target.groupLayout = null;
    target.groupName = null;
    target.time = null;
    target.line = null;
    target.mMsg = null;
    target.tip = null;
    target.refuse = null;
    target.btLayout = null;
    target.accept = null;
    target.bottom = null;

    // Each listener captures target, so it is removed before the stored view reference is dropped.
    headImgView.setOnClickListener(null);
    headImgView = null;
    groupNameView.setOnClickListener(null);
    groupNameView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
    blackView.setOnClickListener(null);
    blackView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
