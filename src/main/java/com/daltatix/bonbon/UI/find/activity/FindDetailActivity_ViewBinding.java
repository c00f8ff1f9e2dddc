/*
 * Binds FindDetailActivity's view fields to views in its inflated layout and sends back-button
 * clicks to the activity's onClick; unbind undoes both. Each lookup searches for its id under the
 * source view and fails if the view is missing or of the wrong type, with the quoted field name in
 * the message.
 */
package com.daltatix.bonbon.UI.find.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindDetailActivity_ViewBinding implements Unbinder {
  private FindDetailActivity target;

  private View backView;

  @UiThread
  public FindDetailActivity_ViewBinding(FindDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindDetailActivity_ViewBinding(final FindDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back view both fills mBack and gets a listener, so it is also kept in backView, where
    // unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap on back triggers onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRecycleFriend = Utils.findRequiredViewAsType(source, R.id.recycle_friend, "field 'mRecycleFriend'", RecyclerView.class);
    target.mRecycleJoin = Utils.findRequiredViewAsType(source, R.id.recycle_join, "field 'mRecycleJoin'", RecyclerView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindDetailActivity target = this.target;
    // Unbinding works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMineCiv = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mRecycleFriend = null;
    target.mRecycleJoin = null;
    target.mBtnDelete = null;

    // Detaching the listener stops the retained back view from calling into the released activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
