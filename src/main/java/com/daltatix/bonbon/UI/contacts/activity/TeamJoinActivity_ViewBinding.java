/*
 * ButterKnife binding for TeamJoinActivity that looks up the activity's views, stores them in the
 * activity's fields, and routes taps on six of them to the activity's OnClick method. The
 * constructor does all lookups at once, and a missing view or a wrong type fails there rather than
 * later. unbind reverses this: it clears every field on the activity, detaches the click listeners
 * and drops the binding's own view references. Binding happens once per instance, and unbind may
 * be called only once.
 */
package com.daltatix.bonbon.UI.contacts.activity;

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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The six View fields keep the clickable views so unbind can remove their listeners after the
 * activity's fields have been cleared.
 */
public class TeamJoinActivity_ViewBinding implements Unbinder {
  private TeamJoinActivity target;

  private View backView;
  private View ignoreTvView;
  private View teamJoinCivView;
  private View teamNameView;
  private View refuseTvView;
  private View acceptTvView;

  @UiThread
  public TeamJoinActivity_ViewBinding(TeamJoinActivity target) {
    // Without an explicit root, lookups search the window's decor view, so every bound id must be
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamJoinActivity_ViewBinding(final TeamJoinActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the typed field, kept as the listener
    // holder, then given a listener.
    View view;
    // findRequiredView throws if the id is absent, and the description string appears in that
    // error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops repeated taps that arrive before the current click is handled.
    // Each anonymous listener captures target, which is why unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ignore_tv, "field 'ignore_tv' and method 'OnClick'");
    target.ignore_tv = Utils.castView(view, R.id.ignore_tv, "field 'ignore_tv'", TextView.class);
    ignoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_join_civ, "field 'team_join_civ' and method 'OnClick'");
    target.team_join_civ = Utils.castView(view, R.id.team_join_civ, "field 'team_join_civ'", CircleImageView.class);
    teamJoinCivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_name, "field 'team_name' and method 'OnClick'");
    target.team_name = Utils.castView(view, R.id.team_name, "field 'team_name'", TextView.class);
    teamNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These views have no click handling, so the typed lookup alone is enough and the binding
    // keeps no reference to them.
    target.team_ll = Utils.findRequiredViewAsType(source, R.id.team_ll, "field 'team_ll'", LinearLayout.class);
    target.team_name_tv = Utils.findRequiredViewAsType(source, R.id.team_name_tv, "field 'team_name_tv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.msg_tv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msg_tv'", TextView.class);
    target.tip_tv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tip_tv'", TextView.class);
    target.bt_layout = Utils.findRequiredViewAsType(source, R.id.bt_layout, "field 'bt_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.refuse_tv, "field 'refuse_tv' and method 'OnClick'");
    target.refuse_tv = Utils.castView(view, R.id.refuse_tv, "field 'refuse_tv'", TextView.class);
    refuseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_tv, "field 'accept_tv' and method 'OnClick'");
    target.accept_tv = Utils.castView(view, R.id.accept_tv, "field 'accept_tv'", TextView.class);
    acceptTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
    target.black_tv = Utils.findRequiredViewAsType(source, R.id.black_tv, "field 'black_tv'", TextView.class);
    target.feedback_tv = Utils.findRequiredViewAsType(source, R.id.feedback_tv, "field 'feedback_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamJoinActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so a repeat call fails loudly
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this binding no longer holds the activity
    // while teardown runs.
    this.target = null;

    target.back = null;
    target.ignore_tv = null;
    target.team_join_civ = null;
    target.team_name = null;
    target.team_ll = null;
    target.team_name_tv = null;
    target.layout = null;
    target.msg_tv = null;
    target.tip_tv = null;
    target.bt_layout = null;
    target.refuse_tv = null;
    target.accept_tv = null;
    target.bottom_ll = null;
    target.black_tv = null;
    target.feedback_tv = null;

    // Removing each listener breaks the view-to-listener-to-activity chain, so the views cannot
    // keep the finished activity alive.
    backView.setOnClickListener(null);
    backView = null;
    ignoreTvView.setOnClickListener(null);
    ignoreTvView = null;
    teamJoinCivView.setOnClickListener(null);
    teamJoinCivView = null;
    teamNameView.setOnClickListener(null);
    teamNameView = null;
    refuseTvView.setOnClickListener(null);
    refuseTvView = null;
    acceptTvView.setOnClickListener(null);
    acceptTvView = null;
  }
}
