/*
 * Binds ShareActivity's views by id from the given root into its fields. Back, search and
 * create-chat are wired to the activity's onClick through debounced listeners. unbind reverses
 * this by nulling the fields and listeners, and it may run only once.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View viewBack;

  private View viewEditSearch;

  private View viewCreateChat;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the id is missing from the
    // layout, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'edit_search' and method 'onClick'");
    target.edit_search = Utils.castView(view, R.id.edit_search, "field 'edit_search'", TextView.class);
    viewEditSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_chat, "field 'tv_create_chat' and method 'onClick'");
    target.tv_create_chat = Utils.castView(view, R.id.tv_create_chat, "field 'tv_create_chat'", TextView.class);
    viewCreateChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycle_recent = Utils.findRequiredViewAsType(source, R.id.recycle_recent, "field 'recycle_recent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // The target is cleared first, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tv_title = null;
    target.edit_search = null;
    target.tv_create_chat = null;
    target.recycle_recent = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEditSearch.setOnClickListener(null);
    viewEditSearch = null;
    viewCreateChat.setOnClickListener(null);
    viewCreateChat = null;
  }
}
