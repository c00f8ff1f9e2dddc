/*
 * Binds UserSettingAct's view fields and clicks to a view tree. The constructor looks up each id
 * in source, fails if a required view is absent or of the wrong type, and stores it on the target.
 * Clicks on the eight clickable views go to target.onClick through DebouncingOnClickListener.
 * Those views are also kept in private fields so unbind can detach their listeners. unbind clears
 * the target's view fields and the listeners, and it may run only once.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.MySwitchButton;

public class UserSettingAct_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; null afterwards, which marks the bindings as
   * cleared.
   */
  private UserSettingAct target;

  /**
   * Each of these holds one clickable view so its listener can be removed in unbind; share_friend
   * and report are held only here, with no field on the activity.
   */
  private View view7f0a01be;

  private View view7f0a02e6;

  private View view7f0a01bf;

  private View view7f0a03eb;

  private View view7f0a00be;

  private View view7f0a00da;

  private View view7f0a05f2;

  private View view7f0a078f;

  @UiThread
  public UserSettingAct_ViewBinding(UserSettingAct target) {
    // Binds against the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingAct_ViewBinding(final UserSettingAct target, View source) {
    this.target = target;

    // Looks the view up and checks its type in one step; the quoted text names the field in the
    // exception if either check fails.
    target.mUserSetting = Utils.findRequiredViewAsType(source, R.id.userSetting, "field 'mUserSetting'", LinearLayout.class);
    View view;
    // Views that are both a field and a click target are looked up once, then cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.follow_layout, "field 'followLayout' and method 'onClick'");
    target.followLayout = Utils.castView(view, R.id.follow_layout, "field 'followLayout'", RelativeLayout.class);
    view7f0a01be = view;
    // The debouncing listener ignores a click that follows another before the main thread resets
    // it, so a double tap cannot open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_name_layout, "field 'nickNameLayout' and method 'onClick'");
    target.nickNameLayout = Utils.castView(view, R.id.nick_name_layout, "field 'nickNameLayout'", RelativeLayout.class);
    view7f0a02e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    // Bound as a plain View because the activity declares it as View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.group_layout, "field 'groupLayout' and method 'onClick'");
    target.groupLayout = Utils.castView(view, R.id.group_layout, "field 'groupLayout'", RelativeLayout.class);
    view7f0a01bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'tvGroupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_black, "field 'add_black' and method 'onClick'");
    target.add_black = Utils.castView(view, R.id.add_black, "field 'add_black'", MySwitchButton.class);
    view7f0a03eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    view7f0a00be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvNoContentTips, "field 'mTvNoContentTips' and method 'onClick'");
    target.mTvNoContentTips = Utils.castView(view, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
    view7f0a05f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // share_friend and report are bound only for clicks; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.share_friend, "method 'onClick'");
    view7f0a00da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "method 'onClick'");
    view7f0a078f = view;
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
    UserSettingAct target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even if the activity lives on.
    target.mUserSetting = null;
    target.followLayout = null;
    target.nickNameLayout = null;
    target.nickName = null;
    target.line = null;
    target.groupLayout = null;
    target.tvGroupName = null;
    target.add_black = null;
    target.delete = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;

    // Removing the listeners drops their references to the activity; each view field is nulled
    // afterwards.
    view7f0a01be.setOnClickListener(null);
    view7f0a01be = null;
    view7f0a02e6.setOnClickListener(null);
    view7f0a02e6 = null;
    view7f0a01bf.setOnClickListener(null);
    view7f0a01bf = null;
    view7f0a03eb.setOnClickListener(null);
    view7f0a03eb = null;
    view7f0a00be.setOnClickListener(null);
    view7f0a00be = null;
    view7f0a05f2.setOnClickListener(null);
    view7f0a05f2 = null;
    view7f0a00da.setOnClickListener(null);
    view7f0a00da = null;
    view7f0a078f.setOnClickListener(null);
    view7f0a078f = null;
  }
}
