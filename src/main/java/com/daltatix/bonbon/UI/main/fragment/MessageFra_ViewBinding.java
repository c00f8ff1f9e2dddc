/*
 * Connects MessageFra's annotated fields and its click handler to views in the inflated layout.
 * The constructor finds each required view by id, and fails with a message naming the field or
 * method if the view is missing or of the wrong type. It routes clicks from four views to
 * MessageFra.onClick through debouncing listeners. unbind reverses this by nulling the fragment's
 * view fields and removing those listeners, and it can run only once.
 */
package com.daltatix.bonbon.UI.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class MessageFra_ViewBinding implements Unbinder {
  private MessageFra target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View imgAddView;

  private View msgLayoutView;

  private View friendLayoutView;

  private View searchLayoutView;

  @UiThread
  public MessageFra_ViewBinding(final MessageFra target, View source) {
    this.target = target;

    View view;
    target.mViewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'mViewTop'");
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.viewMsg = Utils.findRequiredView(source, R.id.viewMsg, "field 'viewMsg'");
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tvFriend, "field 'tvFriend'", TextView.class);
    target.viewFriend = Utils.findRequiredView(source, R.id.viewFriend, "field 'viewFriend'");
    // img_add is both a field and a click target, so it is found as a plain View and then cast,
    // and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.img_add, "field 'mImgAdd' and method 'onClick'");
    target.mImgAdd = Utils.castView(view, R.id.img_add, "field 'mImgAdd'", ImageView.class);
    imgAddView = view;
    // The debouncing listener filters rapid repeated clicks before passing the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_chat_msg_count = Utils.findRequiredViewAsType(source, R.id.tv_chat_msg_count, "field 'tv_chat_msg_count'", TextView.class);
    target.tv_chat_msg_red = Utils.findRequiredView(source, R.id.tv_chat_msg_red, "field 'tv_chat_msg_red'");
    // These three layouts only receive the click handler; no fragment field holds them.
    view = Utils.findRequiredView(source, R.id.msg_layout, "method 'onClick'");
    msgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_layout, "method 'onClick'");
    friendLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onClick'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFra target = this.target;
    // target is cleared first, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTop = null;
    target.tvMsg = null;
    target.viewMsg = null;
    target.tvFriend = null;
    target.viewFriend = null;
    target.mImgAdd = null;
    target.viewPager = null;
    target.tv_chat_msg_count = null;
    target.tv_chat_msg_red = null;

    // Removing the listeners stops the views from keeping references to the fragment after
    // unbinding.
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    msgLayoutView.setOnClickListener(null);
    msgLayoutView = null;
    friendLayoutView.setOnClickListener(null);
    friendLayoutView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
