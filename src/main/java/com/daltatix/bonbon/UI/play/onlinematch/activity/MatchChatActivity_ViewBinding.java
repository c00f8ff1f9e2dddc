/*
 * Connects MatchChatActivity's fields to views in the given source view and routes six clickable
 * views to the single target.onClick. Each of those six views is also stored in its own field so
 * unbind can detach its listener. unbind sets target to null first, then clears the twenty view
 * fields and the six listeners. Because target is null afterwards, calling unbind again throws
 * IllegalStateException. The activity's onClick has to distinguish clicks by the view passed in,
 * since all six listeners call the same method.
 */
package com.daltatix.bonbon.UI.play.onlinematch.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.CircleProgressbar;
import com.daltatix.bonbon.View.flowlayout.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchChatActivity_ViewBinding implements Unbinder {
  private MatchChatActivity target;

  /**
   * These six View fields hold the clickable views, so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View view7f0a02aa;

  private View view7f0a00e2;

  private View view7f0a05b5;

  private View view7f0a05b8;

  private View view7f0a0450;

  private View view7f0a05b1;

  @UiThread
  public MatchChatActivity_ViewBinding(MatchChatActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchChatActivity_ViewBinding(final MatchChatActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView fails if its id is missing, and the message names the field and method
    // that depend on that view.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    // castView checks the found view against the expected type, and the message names the field.
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view7f0a00e2 = view;
    // The back button and the others below use a debouncing listener, so rapid repeat taps are
    // filtered before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // image_set is both stored as a field and routed to onClick.
    view = Utils.findRequiredView(source, R.id.image_set, "field 'image_set' and method 'onClick'");
    target.image_set = Utils.castView(view, R.id.image_set, "field 'image_set'", ImageView.class);
    view7f0a02aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields are bound by id and type only and get no click handling.
    target.match_chat_head_iv = Utils.findRequiredViewAsType(source, R.id.match_chat_head_iv, "field 'match_chat_head_iv'", ImageView.class);
    target.match_title_tv = Utils.findRequiredViewAsType(source, R.id.match_title_tv, "field 'match_title_tv'", TextView.class);
    // The progress view and flow layout are the app's own view classes, and the circular images
    // use the CircleImageView library.
    target.match_progress_cp = Utils.findRequiredViewAsType(source, R.id.match_progress_cp, "field 'match_progress_cp'", CircleProgressbar.class);
    target.match_fragment_container = Utils.findRequiredViewAsType(source, R.id.match_fragment_container, "field 'match_fragment_container'", LinearLayout.class);
    target.match_chat_label_fl = Utils.findRequiredViewAsType(source, R.id.match_chat_label_fl, "field 'match_chat_label_fl'", FlowLayout.class);
    target.result_match_ll = Utils.findRequiredViewAsType(source, R.id.result_match_ll, "field 'result_match_ll'", LinearLayout.class);
    target.result_match_tip_tv = Utils.findRequiredViewAsType(source, R.id.result_match_tip_tv, "field 'result_match_tip_tv'", TextView.class);
    target.result_match_continue_ll = Utils.findRequiredViewAsType(source, R.id.result_match_continue_ll, "field 'result_match_continue_ll'", LinearLayout.class);
    // The continue and refuse image views each get a listener. Their enclosing layouts are bound
    // only as fields.
    view = Utils.findRequiredView(source, R.id.result_match_continue_iv, "field 'result_match_continue_iv' and method 'onClick'");
    target.result_match_continue_iv = Utils.castView(view, R.id.result_match_continue_iv, "field 'result_match_continue_iv'", ImageView.class);
    view7f0a05b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.result_match_refuse_ll = Utils.findRequiredViewAsType(source, R.id.result_match_refuse_ll, "field 'result_match_refuse_ll'", LinearLayout.class);
    // Refuse clicks go to the same onClick as continue, so the activity must tell them apart by
    // view.
    view = Utils.findRequiredView(source, R.id.result_match_refuse_iv, "field 'result_match_refuse_iv' and method 'onClick'");
    target.result_match_refuse_iv = Utils.castView(view, R.id.result_match_refuse_iv, "field 'result_match_refuse_iv'", ImageView.class);
    view7f0a05b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.result_match_result_ll = Utils.findRequiredViewAsType(source, R.id.result_match_result_ll, "field 'result_match_result_ll'", LinearLayout.class);
    target.result_match_result_iv = Utils.findRequiredViewAsType(source, R.id.result_match_result_iv, "field 'result_match_result_iv'", ImageView.class);
    // match_chat_add_tv is the only text view here with a click listener apart from
    // result_friend_go_chat_tv.
    view = Utils.findRequiredView(source, R.id.match_chat_add_tv, "field 'match_chat_add_tv' and method 'onClick'");
    target.match_chat_add_tv = Utils.castView(view, R.id.match_chat_add_tv, "field 'match_chat_add_tv'", TextView.class);
    view7f0a0450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.result_friend_ll = Utils.findRequiredViewAsType(source, R.id.result_friend_ll, "field 'result_friend_ll'", LinearLayout.class);
    target.result_friend_other_ci = Utils.findRequiredViewAsType(source, R.id.result_friend_other_ci, "field 'result_friend_other_ci'", CircleImageView.class);
    target.result_friend_my_ci = Utils.findRequiredViewAsType(source, R.id.result_friend_my_ci, "field 'result_friend_my_ci'", CircleImageView.class);
    // The final clickable view. With it, exactly six listeners have been set, matching the six
    // listener views cleared in unbind.
    view = Utils.findRequiredView(source, R.id.result_friend_go_chat_tv, "field 'result_friend_go_chat_tv' and method 'onClick'");
    target.result_friend_go_chat_tv = Utils.castView(view, R.id.result_friend_go_chat_tv, "field 'result_friend_go_chat_tv'", TextView.class);
    view7f0a05b1 = view;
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
    MatchChatActivity target = this.target;
    // Setting target to null before clearing fields makes any repeat call fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the activity no longer holds references to
    // these views.
    target.mBack = null;
    target.image_set = null;
    target.match_chat_head_iv = null;
    target.match_title_tv = null;
    target.match_progress_cp = null;
    target.match_fragment_container = null;
    target.match_chat_label_fl = null;
    target.result_match_ll = null;
    target.result_match_tip_tv = null;
    target.result_match_continue_ll = null;
    target.result_match_continue_iv = null;
    target.result_match_refuse_ll = null;
    target.result_match_refuse_iv = null;
    target.result_match_result_ll = null;
    target.result_match_result_iv = null;
    target.match_chat_add_tv = null;
    target.result_friend_ll = null;
    target.result_friend_other_ci = null;
    target.result_friend_my_ci = null;
    target.result_friend_go_chat_tv = null;

    // Detaches each stored view's listener so none of the anonymous listeners keeps calling into
    // the activity.
    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
    view7f0a02aa.setOnClickListener(null);
    view7f0a02aa = null;
    view7f0a05b5.setOnClickListener(null);
    view7f0a05b5 = null;
    view7f0a05b8.setOnClickListener(null);
    view7f0a05b8 = null;
    view7f0a0450.setOnClickListener(null);
    view7f0a0450 = null;
    view7f0a05b1.setOnClickListener(null);
    view7f0a05b1 = null;
  }
}
