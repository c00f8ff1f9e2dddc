/*
 * Binds the views of the UserIndexAct layout into fields of the activity and sends their clicks
 * back to it, using ButterKnife's Unbinder and Utils helpers. The one-argument constructor
 * searches the activity window's decor view. The two-argument constructor looks up each required
 * id, checks its class, and stores it on the target. For each clickable element it also keeps the
 * view in a private click field and attaches a listener that calls target.onClick. unbind undoes
 * both steps: it nulls every target field the constructor set and detaches every listener it
 * attached, and it may succeed only once per instance.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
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

import com.google.android.material.appbar.AppBarLayout;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.flexible.FlexibleLayout;
import com.daltatix.bonbon.View.flowlayout.FlowLayout;

public class UserIndexAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind treats null here as the sign that
   * bindings are already gone, so a second call throws instead of clearing again.
   */
  private UserIndexAct target;

  /**
   * Each click field keeps the exact view that received a listener, including views with no
   * matching target field such as R.id.info. This lets unbind detach every listener even when the
   * activity holds no reference to that view.
   */
  private View clickIvMyHomePageBackTop;

  private View clickIvMyHomePageBack;

  private View clickIvRight2;

  private View clickIvRight;

  private View clickIvMyHomePageHead;

  private View clickTvMyHomePageNameOrNote;

  private View clickTvMyHomePageName;

  private View clickIvMyHomePageBg;

  private View clickTvSchool;

  private View clickTvMyHomePageAutograph;

  private View clickOnlyAddFriendBot;

  private View clickFollow;

  private View clickAddFriend;

  private View clickVoiceVideoChat;

  private View clickChat;

  private View clickInfo;

  private View clickLlMyHomePageFollow;

  private View clickLlMyHomePageFans;

  private View clickRlWordDynamic;

  private View clickRlFriendDynamic;

  private View clickRlMyHomePagePhoto;

  @UiThread
  public UserIndexAct_ViewBinding(UserIndexAct target) {
    // Uses the whole window's decor view as the search root. The layout ids are only found once
    // the activity's content has been set; called before that, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread, as the annotation says. If an id is missing from source, or is
   * found with an incompatible class, the Utils call throws IllegalStateException carrying the
   * quoted field or method description. The constructor then stops part way and the target is left
   * partly bound.
   */
  @UiThread
  public UserIndexAct_ViewBinding(final UserIndexAct target, View source) {
    this.target = target;

    // Reused for every clickable element: it holds the raw view found by id, so the same instance
    // gets cast for the target, remembered in a click field and given the listener.
    View view;
    // The first three lookups are display containers with no listener; findRequiredViewAsType does
    // the id lookup and the class check in one call.
    target.mFlMyHomePage = Utils.findRequiredViewAsType(source, R.id.flMyHomePage, "field 'mFlMyHomePage'", FlexibleLayout.class);
    target.mLlMyHomePageActivity = Utils.findRequiredViewAsType(source, R.id.llMyHomePageActivity, "field 'mLlMyHomePageActivity'", LinearLayout.class);
    target.mRlMyHomePageTop = Utils.findRequiredViewAsType(source, R.id.rlMyHomePageTop, "field 'mRlMyHomePageTop'", RelativeLayout.class);
    // Pattern repeated for every clickable element below: findRequiredView fetches the view,
    // castView checks it against the field's declared type, the uncast reference goes into the
    // click field, then the listener is attached.
    view = Utils.findRequiredView(source, R.id.ivMyHomePageBackTop, "field 'mIvMyHomePageBackTop' and method 'onClick'");
    target.mIvMyHomePageBackTop = Utils.castView(view, R.id.ivMyHomePageBackTop, "field 'mIvMyHomePageBackTop'", ImageView.class);
    clickIvMyHomePageBackTop = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // activity reachable; this is why unbind clears it. ButterKnife's DebouncingOnClickListener
    // drops rapid repeat clicks and calls doClick only for the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this binding forwards to the same target.onClick, which has only v to
        // tell the sources apart. A new clickable id added here must also be handled there, or its
        // clicks do nothing.
        target.onClick(v);
      }
    });
    target.mTvMyHomePageNameTop = Utils.findRequiredViewAsType(source, R.id.tvMyHomePageNameTop, "field 'mTvMyHomePageNameTop'", TextView.class);
    target.mIvMyHomePageHeadTop = Utils.findRequiredViewAsType(source, R.id.ivMyHomePageHeadTop, "field 'mIvMyHomePageHeadTop'", ImageView.class);
    // Bound without a listener; the class check requires the layout element to be a material
    // AppBarLayout or a subclass.
    target.mAblMyHomePage = Utils.findRequiredViewAsType(source, R.id.ablMyHomePage, "field 'mAblMyHomePage'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.ivMyHomePageBack, "field 'mIvMyHomePageBack' and method 'onClick'");
    target.mIvMyHomePageBack = Utils.castView(view, R.id.ivMyHomePageBack, "field 'mIvMyHomePageBack'", ImageView.class);
    clickIvMyHomePageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right2, "field 'ivRight2' and method 'onClick'");
    target.ivRight2 = Utils.castView(view, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    clickIvRight2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    clickIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMyHomePageHead, "field 'mIvMyHomePageHead' and method 'onClick'");
    // castView requires a RoundCornerImageView here, not just an ImageView, so changing the widget
    // class in the layout makes binding throw.
    target.mIvMyHomePageHead = Utils.castView(view, R.id.ivMyHomePageHead, "field 'mIvMyHomePageHead'", RoundCornerImageView.class);
    clickIvMyHomePageHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyHomePageNameOrNote, "field 'mTvMyHomePageNameOrNote' and method 'onClick'");
    target.mTvMyHomePageNameOrNote = Utils.castView(view, R.id.tvMyHomePageNameOrNote, "field 'mTvMyHomePageNameOrNote'", TextView.class);
    clickTvMyHomePageNameOrNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyHomePageName, "field 'mTvMyHomePageName' and method 'onClick'");
    target.mTvMyHomePageName = Utils.castView(view, R.id.tvMyHomePageName, "field 'mTvMyHomePageName'", TextView.class);
    clickTvMyHomePageName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMyHomePageBg, "field 'mIvMyHomePageBg' and method 'onClick'");
    target.mIvMyHomePageBg = Utils.castView(view, R.id.ivMyHomePageBg, "field 'mIvMyHomePageBg'", ImageView.class);
    clickIvMyHomePageBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only fields like this one get no listener and no click field; unbind only nulls
    // them.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The id tv_school is stored in the field schoolName; the description string names the field
    // so a failed lookup reports the right member.
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'schoolName' and method 'onClick'");
    target.schoolName = Utils.castView(view, R.id.tv_school, "field 'schoolName'", TextView.class);
    clickTvSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.emotionContent = Utils.findRequiredViewAsType(source, R.id.tv_emotion, "field 'emotionContent'", TextView.class);
    target.jobName = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'jobName'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMyHomePageAutograph, "field 'mTvMyHomePageAutograph' and method 'onClick'");
    target.mTvMyHomePageAutograph = Utils.castView(view, R.id.tvMyHomePageAutograph, "field 'mTvMyHomePageAutograph'", TextView.class);
    clickTvMyHomePageAutograph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMyHomePageFollowNum = Utils.findRequiredViewAsType(source, R.id.tvMyHomePageFollowNum, "field 'mTvMyHomePageFollowNum'", TextView.class);
    target.mTvMyHomePageFansNum = Utils.findRequiredViewAsType(source, R.id.tvMyHomePageFansNum, "field 'mTvMyHomePageFansNum'", TextView.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'labelLayout'", RelativeLayout.class);
    target.mRvMyHomePageLabel = Utils.findRequiredViewAsType(source, R.id.rvMyHomePageLabel, "field 'mRvMyHomePageLabel'", FlowLayout.class);
    // line and the three divider views that follow are bound as plain View, so their lookups skip
    // any class check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.mViewWordDynamic = Utils.findRequiredView(source, R.id.viewWordDynamic, "field 'mViewWordDynamic'");
    target.mTvWordDynamic = Utils.findRequiredViewAsType(source, R.id.tvWordDynamic, "field 'mTvWordDynamic'", TextView.class);
    target.mViewFriendDynamic = Utils.findRequiredView(source, R.id.viewFriendDynamic, "field 'mViewFriendDynamic'");
    target.mTvFriendDynamic = Utils.findRequiredViewAsType(source, R.id.tvFriendDynamic, "field 'mTvFriendDynamic'", TextView.class);
    target.mViewMyHomePagePhoto = Utils.findRequiredView(source, R.id.viewMyHomePagePhoto, "field 'mViewMyHomePagePhoto'");
    target.mTvMyHomePagePhoto = Utils.findRequiredViewAsType(source, R.id.tvMyHomePagePhoto, "field 'mTvMyHomePagePhoto'", TextView.class);
    target.mVpMyHomePage = Utils.findRequiredViewAsType(source, R.id.vpMyHomePage, "field 'mVpMyHomePage'", ViewPager.class);
    // castView checks for LinearLayout, so the element with this id must be a LinearLayout or a
    // subclass; a RelativeLayout there would throw.
    target.mRlMyHomePageBottom = Utils.findRequiredViewAsType(source, R.id.rlMyHomePageBottom, "field 'mRlMyHomePageBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.only_add_friend_bot, "field 'onlyAddFriendBot' and method 'onClick'");
    target.onlyAddFriendBot = Utils.castView(view, R.id.only_add_friend_bot, "field 'onlyAddFriendBot'", RelativeLayout.class);
    clickOnlyAddFriendBot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clicks on this container arrive with v being the R.id.follow view; the ivFollow and tvFollow
    // children bound next get no listener of their own.
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onClick'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", LinearLayout.class);
    clickFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_friend, "field 'addFriend' and method 'onClick'");
    target.addFriend = Utils.castView(view, R.id.add_friend, "field 'addFriend'", LinearLayout.class);
    clickAddFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_video_chat, "field 'voiceVideoChat' and method 'onClick'");
    target.voiceVideoChat = Utils.castView(view, R.id.voice_video_chat, "field 'voiceVideoChat'", LinearLayout.class);
    clickVoiceVideoChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat, "field 'chat' and method 'onClick'");
    target.chat = Utils.castView(view, R.id.chat, "field 'chat'", LinearLayout.class);
    clickChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.infoTip = Utils.findRequiredViewAsType(source, R.id.info_tip, "field 'infoTip'", ImageView.class);
    // From here on the clickable views have no target field. The description mentions only the
    // method, and the click field is the only reference this binding holds.
    view = Utils.findRequiredView(source, R.id.info, "method 'onClick'");
    clickInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyHomePageFollow, "method 'onClick'");
    clickLlMyHomePageFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyHomePageFans, "method 'onClick'");
    clickLlMyHomePageFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWordDynamic, "method 'onClick'");
    clickRlWordDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFriendDynamic, "method 'onClick'");
    clickRlFriendDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyHomePagePhoto, "method 'onClick'");
    clickRlMyHomePagePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the bindings in two phases, target fields first and then listeners. After it returns,
   * any activity code that reads a bound field gets null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be nulled at once while the rest of the method still
    // writes to the activity.
    UserIndexAct target = this.target;
    // A second call finds null and throws here, before the listener-clearing steps below would
    // dereference click fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each target field the constructor assigned is nulled, including those bound without a
    // listener, so the activity drops every view reference it got from this binding.
    target.mFlMyHomePage = null;
    target.mLlMyHomePageActivity = null;
    target.mRlMyHomePageTop = null;
    target.mIvMyHomePageBackTop = null;
    target.mTvMyHomePageNameTop = null;
    target.mIvMyHomePageHeadTop = null;
    target.mAblMyHomePage = null;
    target.mIvMyHomePageBack = null;
    target.ivRight2 = null;
    target.ivRight = null;
    target.mIvMyHomePageHead = null;
    target.mTvMyHomePageNameOrNote = null;
    target.mTvMyHomePageName = null;
    target.mIvMyHomePageBg = null;
    target.tvAddress = null;
    target.schoolName = null;
    target.emotionContent = null;
    target.jobName = null;
    target.tvConstellation = null;
    target.mTvMyHomePageAutograph = null;
    target.mTvMyHomePageFollowNum = null;
    target.mTvMyHomePageFansNum = null;
    target.labelLayout = null;
    target.mRvMyHomePageLabel = null;
    target.line = null;
    target.mViewWordDynamic = null;
    target.mTvWordDynamic = null;
    target.mViewFriendDynamic = null;
    target.mTvFriendDynamic = null;
    target.mViewMyHomePagePhoto = null;
    target.mTvMyHomePagePhoto = null;
    target.mVpMyHomePage = null;
    target.mRlMyHomePageBottom = null;
    target.onlyAddFriendBot = null;
    target.follow = null;
    target.ivFollow = null;
    target.tvFollow = null;
    target.addFriend = null;
    target.voiceVideoChat = null;
    target.chat = null;
    target.infoTip = null;

    // Passing null to setOnClickListener removes the anonymous listener and with it the captured
    // target. Nulling the field afterwards stops this binding from holding the view.
    clickIvMyHomePageBackTop.setOnClickListener(null);
    clickIvMyHomePageBackTop = null;
    clickIvMyHomePageBack.setOnClickListener(null);
    clickIvMyHomePageBack = null;
    clickIvRight2.setOnClickListener(null);
    clickIvRight2 = null;
    clickIvRight.setOnClickListener(null);
    clickIvRight = null;
    clickIvMyHomePageHead.setOnClickListener(null);
    clickIvMyHomePageHead = null;
    clickTvMyHomePageNameOrNote.setOnClickListener(null);
    clickTvMyHomePageNameOrNote = null;
    clickTvMyHomePageName.setOnClickListener(null);
    clickTvMyHomePageName = null;
    clickIvMyHomePageBg.setOnClickListener(null);
    clickIvMyHomePageBg = null;
    clickTvSchool.setOnClickListener(null);
    clickTvSchool = null;
    clickTvMyHomePageAutograph.setOnClickListener(null);
    clickTvMyHomePageAutograph = null;
    clickOnlyAddFriendBot.setOnClickListener(null);
    clickOnlyAddFriendBot = null;
    clickFollow.setOnClickListener(null);
    clickFollow = null;
    clickAddFriend.setOnClickListener(null);
    clickAddFriend = null;
    clickVoiceVideoChat.setOnClickListener(null);
    clickVoiceVideoChat = null;
    clickChat.setOnClickListener(null);
    clickChat = null;
    clickInfo.setOnClickListener(null);
    clickInfo = null;
    clickLlMyHomePageFollow.setOnClickListener(null);
    clickLlMyHomePageFollow = null;
    clickLlMyHomePageFans.setOnClickListener(null);
    clickLlMyHomePageFans = null;
    clickRlWordDynamic.setOnClickListener(null);
    clickRlWordDynamic = null;
    clickRlFriendDynamic.setOnClickListener(null);
    clickRlFriendDynamic = null;
    // Last pair. Every click field set in the constructor has a matching pair here, so a listener
    // added above needs one too, or its view keeps the activity referenced after unbind.
    clickRlMyHomePagePhoto.setOnClickListener(null);
    clickRlMyHomePagePhoto = null;
  }
}
