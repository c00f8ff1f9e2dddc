/*
 * Binds FindFriendsActivity's back icon, tab layout and pager to their fields, and routes clicks
 * on four views to the activity's onClick. Each lookup searches under the source view and fails if
 * the id is missing or the type is wrong. unbind clears the fields and detaches all four
 * listeners.
 */
package com.daltatix.bonbon.UI.find.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.EnhanceTabLayout;

public class FindFriendsActivity_ViewBinding implements Unbinder {
  private FindFriendsActivity target;

  /**
   * Each clickable view is kept in its own field so that unbind can remove its listener.
   */
  private View backView;

  private View imgScreenView;

  private View imgChatView;

  private View imgReleaseView;

  @UiThread
  public FindFriendsActivity_ViewBinding(FindFriendsActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindFriendsActivity_ViewBinding(final FindFriendsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap starts only one
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEnhanceTabLayout = Utils.findRequiredViewAsType(source, R.id.enhance_tab_layout, "field 'mEnhanceTabLayout'", EnhanceTabLayout.class);
    target.mVpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mVpView'", ViewPager.class);
    // The three icons from here on have no field in the activity; they are only looked up to
    // attach listeners, and all of them share onClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.img_screen, "method 'onClick'");
    imgScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_chat, "method 'onClick'");
    imgChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_relase, "method 'onClick'");
    imgReleaseView = view;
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
    FindFriendsActivity target = this.target;
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mEnhanceTabLayout = null;
    target.mVpView = null;

    // Removing the listeners stops the retained views from calling onClick on a released activity.
    backView.setOnClickListener(null);
    backView = null;
    imgScreenView.setOnClickListener(null);
    imgScreenView = null;
    imgChatView.setOnClickListener(null);
    imgChatView = null;
    imgReleaseView.setOnClickListener(null);
    imgReleaseView = null;
  }
}
