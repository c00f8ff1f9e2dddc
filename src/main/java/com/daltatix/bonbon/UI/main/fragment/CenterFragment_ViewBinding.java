/*
 * Connects a CenterFragment's view fields and click handling to the views of its inflated layout,
 * and undoes this on unbind. The constructor looks up each required id in source and assigns the
 * typed view to the fragment's field. For twelve clickable ids it also installs a
 * DebouncingOnClickListener that forwards the clicked view to target.onClick. Each clickable view
 * is kept in a private field of its own so unbind can later remove its listener. unbind nulls
 * every fragment field and then detaches and drops every stored listener; it may run only once per
 * binding.
 */
package com.daltatix.bonbon.UI.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.weight.HeaderViewPager;

public class CenterFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets this to null, which marks the binding as cleared.
   */
  private CenterFragment target;

  /**
   * Keeps the time_sort view so unbind can remove its listener; the fragment's own timeSort field
   * is cleared separately.
   */
  private View timeSortClickable;

  private View autoSortClickable;

  private View followUserClickable;

  private View followQuanClickable;

  private View friendWantShowClickable;

  private View noticeClickable;

  /**
   * search_layout has no matching fragment field, so this reference is the only one kept for it;
   * the same holds for the four fields below.
   */
  private View searchLayoutClickable;

  private View myQuanMoreClickable;

  private View rlCenterFragmentCircleClickable;

  private View rlCenterFragmentWordClickable;

  private View rlCenterFragmentNearbyClickable;

  private View rlCenterFragmentFollowClickable;

  @UiThread
  public CenterFragment_ViewBinding(final CenterFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup in turn.
    View view;
    // A missing id or a wrong view class fails at once with an exception naming the quoted field.
    target.myQuanLayout = Utils.findRequiredViewAsType(source, R.id.my_quan_layout, "field 'myQuanLayout'", LinearLayout.class);
    target.mTabViewpager = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mTabViewpager'", ViewPager.class);
    target.mTvCenterFragmentCircle = Utils.findRequiredViewAsType(source, R.id.tvCenterFragmentCircle, "field 'mTvCenterFragmentCircle'", TextView.class);
    // The untyped lookup leaves the field as a plain View.
    target.mViewCenterFragmentCircle = Utils.findRequiredView(source, R.id.viewCenterFragmentCircle, "field 'mViewCenterFragmentCircle'");
    target.mTvCenterFragmentWord = Utils.findRequiredViewAsType(source, R.id.tvCenterFragmentWord, "field 'mTvCenterFragmentWord'", TextView.class);
    target.mViewCenterFragmentWord = Utils.findRequiredView(source, R.id.viewCenterFragmentWord, "field 'mViewCenterFragmentWord'");
    target.sortSelectLayout = Utils.findRequiredViewAsType(source, R.id.sort_select_layout, "field 'sortSelectLayout'", LinearLayout.class);
    target.followSelectLayout = Utils.findRequiredViewAsType(source, R.id.follow_select_layout, "field 'followSelectLayout'", LinearLayout.class);
    target.followSelectIv = Utils.findRequiredViewAsType(source, R.id.follow_select_iv, "field 'followSelectIv'", ImageView.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // the id.
    view = Utils.findRequiredView(source, R.id.time_sort, "field 'timeSort' and method 'onClick'");
    // castView checks the type of the same view object that receives the listener, so field and
    // listener share one view.
    target.timeSort = Utils.castView(view, R.id.time_sort, "field 'timeSort'", TextView.class);
    timeSortClickable = view;
    // The debouncing listener drops a repeat click that arrives in quick succession, so a double
    // tap calls onClick once. All twelve listeners call the same target.onClick, and the fragment
    // tells sources apart by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final constructor parameter rather than this.target, so
        // clearing this.target does not stop it. That is why unbind removes each listener
        // explicitly.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_sort, "field 'autoSort' and method 'onClick'");
    target.autoSort = Utils.castView(view, R.id.auto_sort, "field 'autoSort'", TextView.class);
    autoSortClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_user, "field 'followUser' and method 'onClick'");
    target.followUser = Utils.castView(view, R.id.follow_user, "field 'followUser'", TextView.class);
    followUserClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_quan, "field 'followQuan' and method 'onClick'");
    target.followQuan = Utils.castView(view, R.id.follow_quan, "field 'followQuan'", TextView.class);
    followQuanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCenterFragmentNearby = Utils.findRequiredViewAsType(source, R.id.tvCenterFragmentNearby, "field 'mTvCenterFragmentNearby'", TextView.class);
    target.mViewCenterFragmentNearby = Utils.findRequiredView(source, R.id.viewCenterFragmentNearby, "field 'mViewCenterFragmentNearby'");
    target.mTvCenterFragmentFollow = Utils.findRequiredViewAsType(source, R.id.tvCenterFragmentFollow, "field 'mTvCenterFragmentFollow'", TextView.class);
    target.mViewCenterFragmentFollow = Utils.findRequiredView(source, R.id.viewCenterFragmentFollow, "field 'mViewCenterFragmentFollow'");
    view = Utils.findRequiredView(source, R.id.friend_want_show, "field 'friendWantShow' and method 'onClick'");
    target.friendWantShow = Utils.castView(view, R.id.friend_want_show, "field 'friendWantShow'", TextView.class);
    friendWantShowClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlCenterFragmentTop = Utils.findRequiredViewAsType(source, R.id.llCenterFragmentTop, "field 'mLlCenterFragmentTop'", RelativeLayout.class);
    target.mViewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'mViewTop'");
    // The scrollable container is the project's HeaderViewPager type, and the cast fails for any
    // other view class.
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", HeaderViewPager.class);
    view = Utils.findRequiredView(source, R.id.notice, "field 'notice' and method 'onClick'");
    target.notice = Utils.castView(view, R.id.notice, "field 'notice'", FrameLayout.class);
    noticeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMsgDot = Utils.findRequiredViewAsType(source, R.id.iv_msg_dot, "field 'ivMsgDot'", TextView.class);
    // Only the click handler uses this id, so no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onClick'");
    searchLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same click-only binding as search_layout; the four tab rows below follow the same
    // pattern.
    view = Utils.findRequiredView(source, R.id.my_quan_more, "method 'onClick'");
    myQuanMoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCenterFragmentCircle, "method 'onClick'");
    rlCenterFragmentCircleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCenterFragmentWord, "method 'onClick'");
    rlCenterFragmentWordClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCenterFragmentNearby, "method 'onClick'");
    rlCenterFragmentNearbyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCenterFragmentFollow, "method 'onClick'");
    rlCenterFragmentFollowClickable = view;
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
    // A local copy keeps the fragment reachable for clearing after this.target is set to null.
    CenterFragment target = this.target;
    // A second unbind fails here instead of throwing a NullPointerException later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is gone, so the
    // view tree can be garbage-collected.
    target.myQuanLayout = null;
    target.mTabViewpager = null;
    target.mTvCenterFragmentCircle = null;
    target.mViewCenterFragmentCircle = null;
    target.mTvCenterFragmentWord = null;
    target.mViewCenterFragmentWord = null;
    target.sortSelectLayout = null;
    target.followSelectLayout = null;
    target.followSelectIv = null;
    target.timeSort = null;
    target.autoSort = null;
    target.followUser = null;
    target.followQuan = null;
    target.mTvCenterFragmentNearby = null;
    target.mViewCenterFragmentNearby = null;
    target.mTvCenterFragmentFollow = null;
    target.mViewCenterFragmentFollow = null;
    target.friendWantShow = null;
    target.mLlCenterFragmentTop = null;
    target.mViewTop = null;
    target.scrollableLayout = null;
    target.notice = null;
    target.ivMsgDot = null;

    // Removing each listener also releases the anonymous listener's captured reference to the
    // fragment. The stored references are then nulled so the binding keeps no views.
    timeSortClickable.setOnClickListener(null);
    timeSortClickable = null;
    autoSortClickable.setOnClickListener(null);
    autoSortClickable = null;
    followUserClickable.setOnClickListener(null);
    followUserClickable = null;
    followQuanClickable.setOnClickListener(null);
    followQuanClickable = null;
    friendWantShowClickable.setOnClickListener(null);
    friendWantShowClickable = null;
    noticeClickable.setOnClickListener(null);
    noticeClickable = null;
    searchLayoutClickable.setOnClickListener(null);
    searchLayoutClickable = null;
    myQuanMoreClickable.setOnClickListener(null);
    myQuanMoreClickable = null;
    rlCenterFragmentCircleClickable.setOnClickListener(null);
    rlCenterFragmentCircleClickable = null;
    rlCenterFragmentWordClickable.setOnClickListener(null);
    rlCenterFragmentWordClickable = null;
    rlCenterFragmentNearbyClickable.setOnClickListener(null);
    rlCenterFragmentNearbyClickable = null;
    rlCenterFragmentFollowClickable.setOnClickListener(null);
    rlCenterFragmentFollowClickable = null;
  }
}
