/*
 * Binds ForbiddenWordsOwnerActivity's title, toolbar, search field, member list and mute switch
 * from a root view, and sends clicks on the switch to the activity's onClick. unbind nulls those
 * five fields and detaches the switch's listener. It works once, and a second call throws.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.MySwitchButton;

public class ForbiddenWordsOwnerActivity_ViewBinding implements Unbinder {
  private ForbiddenWordsOwnerActivity target;

  private View view7f0a02a3;

  @UiThread
  public ForbiddenWordsOwnerActivity_ViewBinding(ForbiddenWordsOwnerActivity target) {
    // The root is the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForbiddenWordsOwnerActivity_ViewBinding(final ForbiddenWordsOwnerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mRecycleQun = Utils.findRequiredViewAsType(source, R.id.recycle_qun, "field 'mRecycleQun'", RecyclerView.class);
    // Only the switch gets a click listener, so only its view is kept in a field for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.image_nomal, "field 'mImageNomal' and method 'onClick'");
    target.mImageNomal = Utils.castView(view, R.id.image_nomal, "field 'mImageNomal'", MySwitchButton.class);
    view7f0a02a3 = view;
    // Clicks pass through DebouncingOnClickListener, which filters repeated taps before they reach
    // the activity's onClick.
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
    ForbiddenWordsOwnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mEditSearch = null;
    target.mRecycleQun = null;
    target.mImageNomal = null;

    // The anonymous listener holds the activity, so removing it drops that reference.
    view7f0a02a3.setOnClickListener(null);
    view7f0a02a3 = null;
  }
}
