/*
 * Binds the views of MyHomePageActivity's layout to that activity's fields and routes their clicks
 * back to it, in the ButterKnife style. The constructor looks up every view by id in the given
 * root, casts it to the field's type and stores it on the target. It also gives thirteen views a
 * debouncing listener that calls target.onClick. Those thirteen views are also kept in this
 * object's own fields, so unbind can remove their listeners after it has nulled the target's
 * fields. After unbind the binding is spent, and calling unbind again throws.
 */
package com.daltatix.bonbon.UI.mine.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.flexible.FlexibleLayout;

/**
 * The type parameter lets the same binding fill in a subclass of MyHomePageActivity, since every
 * field is written through the T reference.
 */
public class MyHomePageActivity_ViewBinding<T extends MyHomePageActivity> implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind reads it first and sets it to null last.
   */
  protected T target;

  /**
   * Raw references to the clickable views are kept here rather than read back from the target.
   * Some of them, such as the follow, fans and medal rows, have no field on the target at all, and
   * unbind needs every one of them to detach its listener.
   */
  private View mBackTopView;

  private View mMenuTopView;

  private View mBackView;

  private View mMenuView;

  private View mHeadView;

  private View mBgView;

  private View mFollowView;

  private View mFansView;

  private View mMedalView;

  private View mDynamicView;

  private View mPhotoView;

  private View mFollowBottomView;

  private View mFriendBottomView;

  /**
   * Runs on the UI thread because it touches views. A missing id makes Utils.findRequiredView
   * throw IllegalStateException, and a wrong view type makes the cast helpers throw. So binding
   * fails at once with the quoted field or method name rather than leaving a null field to fail
   * later.
   */
  @UiThread
  public MyHomePageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, because it must outlive the cast long
    // enough to be stored and given a listener.
    View view;
    target.mFlMyHomePage = Utils.findRequiredViewAsType(source, R.id.flMyHomePage, "field 'mFlMyHomePage'", FlexibleLayout.class);
    target.mLlMyHomePageActivity = Utils.findRequiredViewAsType(source, R.id.llMyHomePageActivity, "field 'mLlMyHomePageActivity'", LinearLayout.class);
    target.mRlMyHomePageTop = Utils.findRequiredViewAsType(source, R.id.rlMyHomePageTop, "field 'mRlMyHomePageTop'", RelativeLayout.class);
    // Looked up as a plain View first and cast afterwards, because the uncast view is also stored
    // and given a listener. The description names both the field and the method, so an error
    // message points at both.
    view = Utils.findRequiredView(source, R.id.ivMyHomePageBackTop, "field 'mIvMyHomePageBackTop' and method 'onClick'");
    target.mIvMyHomePageBackTop = Utils.castView(view, R.id.ivMyHomePageBackTop, "field 'mIvMyHomePageBackTop'", ImageView.class);
    mBackTopView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap on this icon reaches
    // onClick once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same target.onClick, so the activity must
        // tell the sources apart, for example by p0.getId(). Adding a clickable view means adding
        // a case there as well.
        target.onClick(p0);
      }
    });
    target.mTvMyHomePageNameTop = Utils.findRequiredViewAsType(source, R.id.tvMyHomePageNameTop, "field 'mTvMyHomePageNameTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMyHomePageMenuTop, "field 'mIvMyHomePageMenuTop' and method 'onClick'");
    target.mIvMyHomePageMenuTop = Utils.castView(view, R.id.ivMyHomePageMenuTop, "field 'mIvMyHomePageMenuTop'", ImageView.class);
    mMenuTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAblMyHomePage = Utils.findRequiredViewAsType(source, R.id.ablMyHomePage, "field 'mAblMyHomePage'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.ivMyHomePageBack, "field 'mIvMyHomePageBack' and method 'onClick'");
    target.mIvMyHomePageBack = Utils.castView(view, R.id.ivMyHomePageBack, "field 'mIvMyHomePageBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMyHomePageMenu, "field 'mIvMyHomePageMenu' and method 'onClick'");
    target.mIvMyHomePageMenu = Utils.castView(view, R.id.ivMyHomePageMenu, "field 'mIvMyHomePageMenu'", ImageView.class);
    mMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast type is RoundCornerImageView. If the layout element changes type, this cast and the
    // target's field type must change with it.
    view = Utils.findRequiredView(source, R.id.ivMyHomePageHead, "field 'mIvMyHomePageHead' and method 'onClick'");
    target.mIvMyHomePageHead = Utils.castView(view, R.id.ivMyHomePageHead, "field 'mIvMyHomePageHead'", RoundCornerImageView.class);
    mHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMyHomePageNameOrNote = Utils.findRequiredViewAsType(source, R.id.tvMyHomePageNameOrNote, "field 'mTvMyHomePageNameOrNote'", TextView.class);
    target.mTvMyHomePageName = Utils.findRequiredViewAsType(source, R.id.tvMyHomePageName, "field 'mTvMyHomePageName'", TextView.class);
    target.mIvMyHomePageSex = Utils.findRequiredViewAsType(source, R.id.ivMyHomePageSex, "field 'mIvMyHomePageSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivMyHomePageBg, "field 'mIvMyHomePageBg' and method 'onClick'");
    target.mIvMyHomePageBg = Utils.castView(view, R.id.ivMyHomePageBg, "field 'mIvMyHomePageBg'", ImageView.class);
    mBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMyHomePageBonBon = Utils.findRequiredViewAsType(source, R.id.tvMyHomePageBonBon, "field 'mTvMyHomePageBonBon'", TextView.class);
    target.mTvMyHomePageConstellation = Utils.findRequiredViewAsType(source, R.id.tvMyHomePageConstellation, "field 'mTvMyHomePageConstellation'", TextView.class);
    target.mTvMyHomePageAutograph = Utils.findRequiredViewAsType(source, R.id.tvMyHomePageAutograph, "field 'mTvMyHomePageAutograph'", TextView.class);
    target.mTvMyHomePageMedal = Utils.findRequiredViewAsType(source, R.id.tvMyHomePageMedal, "field 'mTvMyHomePageMedal'", TextView.class);
    target.mIvMyHomePageMedalSmall = Utils.findRequiredViewAsType(source, R.id.ivMyHomePageMedalSmall, "field 'mIvMyHomePageMedalSmall'", ImageView.class);
    target.mTvMyHomePageFollowNum = Utils.findRequiredViewAsType(source, R.id.tvMyHomePageFollowNum, "field 'mTvMyHomePageFollowNum'", TextView.class);
    target.mTvMyHomePageFansNum = Utils.findRequiredViewAsType(source, R.id.tvMyHomePageFansNum, "field 'mTvMyHomePageFansNum'", TextView.class);
    target.mRvMyHomePageLabel = Utils.findRequiredViewAsType(source, R.id.rvMyHomePageLabel, "field 'mRvMyHomePageLabel'", RecyclerView.class);
    // Bound as a bare View with no cast, so any view class in the layout is accepted for this id.
    target.mViewMyHomePageDynamic = Utils.findRequiredView(source, R.id.viewMyHomePageDynamic, "field 'mViewMyHomePageDynamic'");
    target.mTvMyHomePageDynamic = Utils.findRequiredViewAsType(source, R.id.tvMyHomePageDynamic, "field 'mTvMyHomePageDynamic'", TextView.class);
    target.mViewMyHomePagePhoto = Utils.findRequiredView(source, R.id.viewMyHomePagePhoto, "field 'mViewMyHomePagePhoto'");
    target.mTvMyHomePagePhoto = Utils.findRequiredViewAsType(source, R.id.tvMyHomePagePhoto, "field 'mTvMyHomePagePhoto'", TextView.class);
    // The ViewPager is bound here, but its adapter and pages are left for the activity to set up.
    target.mVpMyHomePage = Utils.findRequiredViewAsType(source, R.id.vpMyHomePage, "field 'mVpMyHomePage'", ViewPager.class);
    target.mRlMyHomePageBottom = Utils.findRequiredViewAsType(source, R.id.rlMyHomePageBottom, "field 'mRlMyHomePageBottom'", RelativeLayout.class);
    target.viewMyHomePageBottom = Utils.findRequiredView(source, R.id.viewMyHomePageBottom, "field 'viewMyHomePageBottom'");
    target.mIvMyHomePageFollow = Utils.findRequiredViewAsType(source, R.id.ivMyHomePageFollow, "field 'mIvMyHomePageFollow'", ImageView.class);
    target.mTvMyHomePageFollow = Utils.findRequiredViewAsType(source, R.id.tvMyHomePageFollow, "field 'mTvMyHomePageFollow'", TextView.class);
    target.mIvMyHomePageFriend = Utils.findRequiredViewAsType(source, R.id.ivMyHomePageFriend, "field 'mIvMyHomePageFriend'", ImageView.class);
    target.mTvMyHomePageFriend = Utils.findRequiredViewAsType(source, R.id.tvMyHomePageFriend, "field 'mTvMyHomePageFriend'", TextView.class);
    // The field name mLlNoContent is matched to the id rlNoContent and cast to RelativeLayout. The
    // cast follows the layout element, not the field name.
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    target.mTvNoContentTips = Utils.findRequiredViewAsType(source, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
    // From here on the views are bound only to receive clicks and have no field on the target. The
    // description therefore names only the method, and the view survives only in mFollowView.
    view = Utils.findRequiredView(source, R.id.llMyHomePageFollow, "method 'onClick'");
    mFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyHomePageFans, "method 'onClick'");
    mFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyHomePageMedal, "method 'onClick'");
    mMedalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyHomePageDynamic, "method 'onClick'");
    mDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyHomePagePhoto, "method 'onClick'");
    mPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom bar's follow and friend rows are click targets here. Their icon and text children
    // were bound as separate fields above.
    view = Utils.findRequiredView(source, R.id.llMyHomePageFollowBottom, "method 'onClick'");
    mFollowBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyHomePageFriendBottom, "method 'onClick'");
    mFriendBottomView = view;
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
    T target = this.target;
    // Reaching this with target null means unbind already ran; a second call throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its references to the view hierarchy. Any code
    // that reads these fields after unbind will get null.
    target.mFlMyHomePage = null;
    target.mLlMyHomePageActivity = null;
    target.mRlMyHomePageTop = null;
    target.mIvMyHomePageBackTop = null;
    target.mTvMyHomePageNameTop = null;
    target.mIvMyHomePageMenuTop = null;
    target.mAblMyHomePage = null;
    target.mIvMyHomePageBack = null;
    target.mIvMyHomePageMenu = null;
    target.mIvMyHomePageHead = null;
    target.mTvMyHomePageNameOrNote = null;
    target.mTvMyHomePageName = null;
    target.mIvMyHomePageSex = null;
    target.mIvMyHomePageBg = null;
    target.mTvMyHomePageBonBon = null;
    target.mTvMyHomePageConstellation = null;
    target.mTvMyHomePageAutograph = null;
    target.mTvMyHomePageMedal = null;
    target.mIvMyHomePageMedalSmall = null;
    target.mTvMyHomePageFollowNum = null;
    target.mTvMyHomePageFansNum = null;
    target.mRvMyHomePageLabel = null;
    target.mViewMyHomePageDynamic = null;
    target.mTvMyHomePageDynamic = null;
    target.mViewMyHomePagePhoto = null;
    target.mTvMyHomePagePhoto = null;
    target.mVpMyHomePage = null;
    target.mRlMyHomePageBottom = null;
    target.viewMyHomePageBottom = null;
    target.mIvMyHomePageFollow = null;
    target.mTvMyHomePageFollow = null;
    target.mIvMyHomePageFriend = null;
    target.mTvMyHomePageFriend = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;

    // Each anonymous listener captures target, so it is detached before the stored view is nulled.
    // Otherwise a view that outlives this binding would still hold the activity. The order
    // matters: setting mBackTopView to null first would leave nothing to call setOnClickListener
    // on.
    mBackTopView.setOnClickListener(null);
    mBackTopView = null;
    mMenuTopView.setOnClickListener(null);
    mMenuTopView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mMenuView.setOnClickListener(null);
    mMenuView = null;
    mHeadView.setOnClickListener(null);
    mHeadView = null;
    mBgView.setOnClickListener(null);
    mBgView = null;
    mFollowView.setOnClickListener(null);
    mFollowView = null;
    mFansView.setOnClickListener(null);
    mFansView = null;
    mMedalView.setOnClickListener(null);
    mMedalView = null;
    mDynamicView.setOnClickListener(null);
    mDynamicView = null;
    mPhotoView.setOnClickListener(null);
    mPhotoView = null;
    mFollowBottomView.setOnClickListener(null);
    mFollowBottomView = null;
    mFriendBottomView.setOnClickListener(null);
    mFriendBottomView = null;

    // Cleared only after all the work above, so the null check at the top of unbind reliably marks
    // a finished unbind.
    this.target = null;
  }
}
