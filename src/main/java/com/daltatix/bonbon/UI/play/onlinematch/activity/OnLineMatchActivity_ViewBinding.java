/*
 * Binds the views of OnLineMatchActivity's layout into the activity's fields and sends clicks on
 * five of them to the activity's single onClick method. The constructor finds each view by id
 * under the given root, casts it to its field type and stores it on the target. The five clickable
 * views are also kept in this object so that unbind can detach their listeners later. unbind is
 * meant to be called once after binding: it nulls every bound field on the activity and removes
 * the listeners, and a second call throws IllegalStateException.
 */
package com.daltatix.bonbon.UI.play.onlinematch.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class OnLineMatchActivity_ViewBinding implements Unbinder {

  private OnLineMatchActivity target;

  private View view7f0a00e2;

  private View view7f0a0510;

  private View view7f0a050f;

  private View view7f0a0512;

  private View view7f0a0514;

  @UiThread
  public OnLineMatchActivity_ViewBinding(OnLineMatchActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the activity's content must already be set, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnLineMatchActivity_ViewBinding(final OnLineMatchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so a layout that
    // lacks any of these views fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind can clear this view's listener after the target reference is gone.
    view7f0a00e2 = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs, so onClick is not
    // entered twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_history_iv, "field 'online_history_iv' and method 'onClick'");
    target.online_history_iv = Utils.castView(view, R.id.online_history_iv, "field 'online_history_iv'", ImageView.class);
    view7f0a0510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_help_iv, "field 'online_help_iv' and method 'onClick'");
    target.online_help_iv = Utils.castView(view, R.id.online_help_iv, "field 'online_help_iv'", ImageView.class);
    view7f0a050f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_start_iv, "field 'online_start_iv' and method 'onClick'");
    target.online_start_iv = Utils.castView(view, R.id.online_start_iv, "field 'online_start_iv'", ImageView.class);
    view7f0a0512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as a field with no click handler, so no view reference is kept for it in this
    // object.
    target.online_number_tv = Utils.findRequiredViewAsType(source, R.id.online_number_tv, "field 'online_number_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.online_want_tv, "field 'online_want_tv' and method 'onClick'");
    target.online_want_tv = Utils.castView(view, R.id.online_want_tv, "field 'online_want_tv'", TextView.class);
    view7f0a0514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.online_chat_rv = Utils.findRequiredViewAsType(source, R.id.online_chat_rv, "field 'online_chat_rv'", RecyclerView.class);
    // Left as a plain View with no cast, so any widget type with this id satisfies the binding.
    target.tv_msg_red = Utils.findRequiredView(source, R.id.tv_msg_red, "field 'tv_msg_red'");
    target.online_title_rl = Utils.findRequiredViewAsType(source, R.id.online_title_rl, "field 'online_title_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineMatchActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields that a new binding may
    // have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the activity even though the field nulling
    // below follows.
    this.target = null;

    target.back = null;
    target.online_history_iv = null;
    target.online_help_iv = null;
    target.online_start_iv = null;
    target.online_number_tv = null;
    target.online_want_tv = null;
    target.online_chat_rv = null;
    target.tv_msg_red = null;
    target.online_title_rl = null;

    // Removing each listener drops the anonymous listener that captures the activity, so the views
    // no longer keep it reachable.
    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
    view7f0a0510.setOnClickListener(null);
    view7f0a0510 = null;
    view7f0a050f.setOnClickListener(null);
    view7f0a050f = null;
    view7f0a0512.setOnClickListener(null);
    view7f0a0512 = null;
    view7f0a0514.setOnClickListener(null);
    view7f0a0514 = null;
  }
}
