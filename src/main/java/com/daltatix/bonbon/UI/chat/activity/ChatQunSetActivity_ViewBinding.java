/*
 * Binds ChatQunSetActivity's views with ButterKnife. The constructor finds 22 views under the
 * given root and stores them in the activity's fields. Twelve of these views are also click
 * targets, and all their listeners call the activity's single onClick, which must branch on the
 * clicked view's id. Each click target is also kept in a private field here, because unbind needs
 * those references to detach the listeners after it has nulled the activity's fields. unbind may
 * run only once; a second call throws.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.daltatix.bonbon.View.MySwitchButton;
import de.hdodenhof.circleimageview.CircleImageView;

import com.daltatix.bonbon.R;

/**
 * Holds the activity and the click views from construction until unbind. The anonymous listeners
 * also keep the activity reachable through the final target parameter.
 */
public class ChatQunSetActivity_ViewBinding implements Unbinder {
  private ChatQunSetActivity target;

  /**
   * There is one such field per click target, twelve in all. Views that are only bound, with no
   * click handler, need no field here.
   */
  private View qunMoreView;

  private View mineCivView;

  private View tvNameGroupView;

  private View reCleanView;

  private View reManagerView;

  private View setingView;

  private View tvBtnOutView;

  private View rlGroupNameView;

  private View llAnnouncementView;

  private View rlGroupRecodeView;

  private View ivQrCodeView;

  private View ivShareView;

  @UiThread
  public ChatQunSetActivity_ViewBinding(ChatQunSetActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form can search any root view; the one-argument form above passes the decor
   * view.
   */
  @UiThread
  public ChatQunSetActivity_ViewBinding(final ChatQunSetActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is missing, instead of
    // leaving a null field that breaks later.
    target.mMain = Utils.findRequiredViewAsType(source, R.id.main, "field 'mMain'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast to the field's type, then
    // kept for unbind. castView fails if the view belongs to another class.
    view = Utils.findRequiredView(source, R.id.qun_more, "field 'mQunMore' and method 'onClick'");
    target.mQunMore = Utils.castView(view, R.id.qun_more, "field 'mQunMore'", TextView.class);
    qunMoreView = view;
    // The debouncing listener ignores a tap that arrives before the previous one is released, so a
    // quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_civ, "field 'mMineCiv' and method 'onClick'");
    target.mMineCiv = Utils.castView(view, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    mineCivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name_group, "field 'tv_name_group' and method 'onClick'");
    target.tv_name_group = Utils.castView(view, R.id.tv_name_group, "field 'tv_name_group'", TextView.class);
    tvNameGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.tv_group_number = Utils.findRequiredViewAsType(source, R.id.tv_group_number, "field 'tv_group_number'", TextView.class);
    target.mReQun = Utils.findRequiredViewAsType(source, R.id.re_qun, "field 'mReQun'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.re_clean, "field 'mReClean' and method 'onClick'");
    target.mReClean = Utils.castView(view, R.id.re_clean, "field 'mReClean'", RelativeLayout.class);
    reCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_manager, "field 'mReManager' and method 'onClick'");
    target.mReManager = Utils.castView(view, R.id.re_manager, "field 'mReManager'", RelativeLayout.class);
    reManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTitle and mRecycleView are plain lookups; the RecyclerView gets no adapter or layout
    // manager from this binding.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.seting, "field 'mSeting' and method 'onClick'");
    target.mSeting = Utils.castView(view, R.id.seting, "field 'mSeting'", RelativeLayout.class);
    setingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    // The MySwitchButton fields are bound without any listener from this binding.
    target.mCheckMessage = Utils.findRequiredViewAsType(source, R.id.check_message, "field 'mCheckMessage'", MySwitchButton.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_out, "field 'tv_btn_out' and method 'onClick'");
    target.tv_btn_out = Utils.castView(view, R.id.tv_btn_out, "field 'tv_btn_out'", TextView.class);
    tvBtnOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_group_name, "field 'rl_group_name' and method 'onClick'");
    target.rl_group_name = Utils.castView(view, R.id.rl_group_name, "field 'rl_group_name'", RelativeLayout.class);
    rlGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_announcement, "field 'mLlAnnouncement' and method 'onClick'");
    target.mLlAnnouncement = Utils.castView(view, R.id.ll_announcement, "field 'mLlAnnouncement'", LinearLayout.class);
    llAnnouncementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_recode, "field 'rl_group_recode' and method 'onClick'");
    target.rl_group_recode = Utils.castView(view, R.id.rl_group_recode, "field 'rl_group_recode'", RelativeLayout.class);
    rlGroupRecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.msb_top_message = Utils.findRequiredViewAsType(source, R.id.msb_top_message, "field 'msb_top_message'", MySwitchButton.class);
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'iv_qr_code' and method 'onClick'");
    target.iv_qr_code = Utils.castView(view, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    ivQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last click target. Like the others, its listener passes the tapped view so
    // onClick can read its id.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor in three steps: drop the activity, null its 22 view fields, then detach
   * and forget the 12 click views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChatQunSetActivity target = this.target;
    // Reading target into a local first lets the method clear the field before using it. A
    // repeated call therefore fails here instead of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any use of them after unbind hits null.
    target.mMain = null;
    target.mQunMore = null;
    target.mMineCiv = null;
    target.tv_name_group = null;
    target.tv_group_number = null;
    target.mReQun = null;
    target.mReClean = null;
    target.mReManager = null;
    target.mTitle = null;
    target.mRecycleView = null;
    target.mSeting = null;
    target.mContent = null;
    target.mCheckMessage = null;
    target.mToolbar = null;
    target.tv_btn_out = null;
    target.mNickName = null;
    target.rl_group_name = null;
    target.mLlAnnouncement = null;
    target.rl_group_recode = null;
    target.msb_top_message = null;
    target.iv_qr_code = null;
    target.iv_share = null;

    // Removing the listeners also drops the anonymous listener objects that hold the activity, so
    // the views no longer refer to it.
    qunMoreView.setOnClickListener(null);
    qunMoreView = null;
    mineCivView.setOnClickListener(null);
    mineCivView = null;
    tvNameGroupView.setOnClickListener(null);
    tvNameGroupView = null;
    reCleanView.setOnClickListener(null);
    reCleanView = null;
    reManagerView.setOnClickListener(null);
    reManagerView = null;
    setingView.setOnClickListener(null);
    setingView = null;
    tvBtnOutView.setOnClickListener(null);
    tvBtnOutView = null;
    rlGroupNameView.setOnClickListener(null);
    rlGroupNameView = null;
    llAnnouncementView.setOnClickListener(null);
    llAnnouncementView = null;
    rlGroupRecodeView.setOnClickListener(null);
    rlGroupRecodeView = null;
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
