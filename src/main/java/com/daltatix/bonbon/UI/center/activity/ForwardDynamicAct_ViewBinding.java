/*
 * Binds ForwardDynamicAct's twenty view fields and routes nine clickable views to its single
 * onClick method. Six of the nine clickable views are also fields. The other three
 * (tvReleaseActivityTopSend, ivReleaseActivityTopBack and select_aite) are held only in this
 * binding so their listeners can be removed. Construction needs the layout to be set already, and
 * unbind works only once.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.daltatix.bonbon.IM.business.session.emoji.EmoticonPickerView;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.TEditText;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.SpanTextView;

/**
 * target is the activity being bound; unbind sets it to null, and a later unbind call treats null
 * as already cleared.
 */
public class ForwardDynamicAct_ViewBinding implements Unbinder {
  private ForwardDynamicAct target;

  /**
   * Each of these nine fields holds a clickable view only so unbind can detach its listener after
   * the activity's fields are cleared.
   */
  private View viewTvReleaseActivityTopSend;

  private View viewIvReleaseActivityTopBack;

  private View viewTvReleaseActivityAddress;

  private View viewTvReleaseActivityFriend;

  private View viewSelectImg;

  private View viewSelectEmoji;

  private View viewSelectAite;

  private View viewImgKeyword;

  private View viewSelectWhere;

  @UiThread
  public ForwardDynamicAct_ViewBinding(ForwardDynamicAct target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardDynamicAct_ViewBinding(final ForwardDynamicAct target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if its id is absent or its view has another class,
    // so the layout must provide all twenty ids with the listed types. mEtReleaseActivity must be
    // a TEditText, mEmoticonPickerView an EmoticonPickerView, and mIvReleaseActivityAuthorImage a
    // RoundCornerImageView.
    target.authorCircleName = Utils.findRequiredViewAsType(source, R.id.author_circle_name, "field 'authorCircleName'", TextView.class);
    target.authorCircleLayout = Utils.findRequiredViewAsType(source, R.id.author_circle_layout, "field 'authorCircleLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.mImgKeyword = Utils.findRequiredViewAsType(source, R.id.img_keyword, "field 'mImgKeyword'", ImageView.class);
    target.mEmoticonPickerView = Utils.findRequiredViewAsType(source, R.id.emoticon_picker_view, "field 'mEmoticonPickerView'", EmoticonPickerView.class);
    target.mEtReleaseActivity = Utils.findRequiredViewAsType(source, R.id.etReleaseActivity, "field 'mEtReleaseActivity'", TEditText.class);
    target.mTvReleaseActivityContentNum = Utils.findRequiredViewAsType(source, R.id.tvReleaseActivityContentNum, "field 'mTvReleaseActivityContentNum'", TextView.class);
    // mTvReleaseActivityAuthorContent must be a SpanTextView, while
    // mTvReleaseActivityAuthorContent2 is a plain TextView, so the two author content fields do
    // not share a type.
    target.mTvReleaseActivityAuthorContent = Utils.findRequiredViewAsType(source, R.id.tvReleaseActivityAuthorContent, "field 'mTvReleaseActivityAuthorContent'", SpanTextView.class);
    // findRequiredView carries no class, so this field gets the view with no type check and is
    // typed only as View.
    target.mViewReleaseActivityBottom = Utils.findRequiredView(source, R.id.viewReleaseActivityBottom, "field 'mViewReleaseActivityBottom'");
    target.mTvReleaseActivityAddress = Utils.findRequiredViewAsType(source, R.id.tvReleaseActivityAddress, "field 'mTvReleaseActivityAddress'", TextView.class);
    target.mTvReleaseActivityFriend = Utils.findRequiredViewAsType(source, R.id.tvReleaseActivityFriend, "field 'mTvReleaseActivityFriend'", TextView.class);
    target.mRvReleaseActivity = Utils.findRequiredViewAsType(source, R.id.rvReleaseActivity, "field 'mRvReleaseActivity'", RecyclerView.class);
    target.mRelaRelease = Utils.findRequiredViewAsType(source, R.id.rela_release, "field 'mRelaRelease'", RelativeLayout.class);
    target.mLlReleaseActivityAuthor = Utils.findRequiredViewAsType(source, R.id.llReleaseActivityAuthor, "field 'mLlReleaseActivityAuthor'", LinearLayout.class);
    target.selectWhere = Utils.findRequiredViewAsType(source, R.id.select_where, "field 'selectWhere'", TextView.class);
    target.mTvReleaseActivityAuthorContent2 = Utils.findRequiredViewAsType(source, R.id.tvReleaseActivityAuthorContent2, "field 'mTvReleaseActivityAuthorContent2'", TextView.class);
    target.mLlReleaseActivityAuthor2 = Utils.findRequiredViewAsType(source, R.id.llReleaseActivityAuthor2, "field 'mLlReleaseActivityAuthor2'", LinearLayout.class);
    target.mIvReleaseActivityAuthorImage = Utils.findRequiredViewAsType(source, R.id.ivReleaseActivityAuthorImage, "field 'mIvReleaseActivityAuthorImage'", RoundCornerImageView.class);
    target.selectEmoji = Utils.findRequiredViewAsType(source, R.id.select_emoji, "field 'selectEmoji'", ImageView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
    // tvReleaseActivityTopSend and ivReleaseActivityTopBack are click targets only; the activity
    // holds no field for either.
    view = Utils.findRequiredView(source, R.id.tvReleaseActivityTopSend, "method 'onClick'");
    viewTvReleaseActivityTopSend = view;
    // The debouncing listener drops a tap that comes before the previous click has been handled.
    // For example, a quick double tap on send reaches onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners forward to target.onClick, so that one method must branch on the view
        // id to tell send, back, address, friend, image, emoji, mention, keyword and location
        // apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivReleaseActivityTopBack, "method 'onClick'");
    viewIvReleaseActivityTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The address, friend, image, emoji, keyword and location views are fields too, so each is
    // looked up again here; both lookups of an id return the same view.
    view = Utils.findRequiredView(source, R.id.tvReleaseActivityAddress, "field 'mTvReleaseActivityAddress' and method 'onClick'");
    viewTvReleaseActivityAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReleaseActivityFriend, "field 'mTvReleaseActivityFriend' and method 'onClick'");
    viewTvReleaseActivityFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_img, "field 'selectImg' and method 'onClick'");
    viewSelectImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_emoji, "field 'selectEmoji' and method 'onClick'");
    viewSelectEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // select_aite is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.select_aite, "method 'onClick'");
    viewSelectAite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_keyword, "field 'mImgKeyword' and method 'onClick'");
    viewImgKeyword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_where, "field 'selectWhere' and method 'onClick'");
    viewSelectWhere = view;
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
    ForwardDynamicAct target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling fields and
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty fields become null, so anything that runs after unbind and reads one of them,
    // such as a pending callback, gets a NullPointerException.
    target.authorCircleName = null;
    target.authorCircleLayout = null;
    target.bottomLayout = null;
    target.mImgKeyword = null;
    target.mEmoticonPickerView = null;
    target.mEtReleaseActivity = null;
    target.mTvReleaseActivityContentNum = null;
    target.mTvReleaseActivityAuthorContent = null;
    target.mViewReleaseActivityBottom = null;
    target.mTvReleaseActivityAddress = null;
    target.mTvReleaseActivityFriend = null;
    target.mRvReleaseActivity = null;
    target.mRelaRelease = null;
    target.mLlReleaseActivityAuthor = null;
    target.selectWhere = null;
    target.mTvReleaseActivityAuthorContent2 = null;
    target.mLlReleaseActivityAuthor2 = null;
    target.mIvReleaseActivityAuthorImage = null;
    target.selectEmoji = null;
    target.selectImg = null;

    // Each stored view loses its listener before the reference is dropped, so a late click cannot
    // call onClick on an activity that has already been unbound.
    viewTvReleaseActivityTopSend.setOnClickListener(null);
    viewTvReleaseActivityTopSend = null;
    viewIvReleaseActivityTopBack.setOnClickListener(null);
    viewIvReleaseActivityTopBack = null;
    viewTvReleaseActivityAddress.setOnClickListener(null);
    viewTvReleaseActivityAddress = null;
    viewTvReleaseActivityFriend.setOnClickListener(null);
    viewTvReleaseActivityFriend = null;
    viewSelectImg.setOnClickListener(null);
    viewSelectImg = null;
    viewSelectEmoji.setOnClickListener(null);
    viewSelectEmoji = null;
    viewSelectAite.setOnClickListener(null);
    viewSelectAite = null;
    viewImgKeyword.setOnClickListener(null);
    viewImgKeyword = null;
    viewSelectWhere.setOnClickListener(null);
    viewSelectWhere = null;
  }
}
