/*
 * Binds the views of a ReleaseDynamicAct layout into the activity's fields, wires click listeners,
 * and undoes both in unbind. The constructor looks up each view by id under a root view and stores
 * typed references on the target. For clickable views it installs a debouncing listener that
 * forwards the clicked view to target.onClick, so that one method handles every click and must
 * tell views apart by the view passed in. The views that get listeners are also kept here so
 * unbind can detach them after clearing the target's fields, and unbind may run only once per
 * binding.
 */
package com.daltatix.bonbon.UI.center.activity;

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

import com.daltatix.bonbon.IM.business.session.emoji.EmoticonPickerView;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.TEditText;
import com.daltatix.bonbon.View.RoundCornerImageView;

public class ReleaseDynamicAct_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private ReleaseDynamicAct target;

  /**
   * Each of these View fields holds one view that received a click listener, kept only so unbind
   * can remove that listener; views bound purely as fields are not kept here.
   */
  private View view7f0a07c8;

  private View view7f0a0695;

  private View view7f0a0692;

  private View view7f0a068f;

  private View view7f0a02cb;

  private View view7f0a0354;

  private View view7f0a07cd;

  private View view7f0a015f;

  private View view7f0a068a;

  @UiThread
  public ReleaseDynamicAct_ViewBinding(ReleaseDynamicAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseDynamicAct_ViewBinding(final ReleaseDynamicAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one call, and is used for views
    // that need no listener.
    target.mEtReleaseActivity = Utils.findRequiredViewAsType(source, R.id.etReleaseActivity, "field 'mEtReleaseActivity'", TEditText.class);
    target.mTvReleaseActivityContentNum = Utils.findRequiredViewAsType(source, R.id.tvReleaseActivityContentNum, "field 'mTvReleaseActivityContentNum'", TextView.class);
    target.mRvReleaseActivity = Utils.findRequiredViewAsType(source, R.id.rvReleaseActivity, "field 'mRvReleaseActivity'", RecyclerView.class);
    // findRequiredView followed by castView is used where one view is both a field and a click
    // source: the raw View is kept for the listener while the target gets the typed cast.
    view = Utils.findRequiredView(source, R.id.tvReleaseActivityAddress, "field 'mTvReleaseActivityAddress' and method 'onClick'");
    target.mTvReleaseActivityAddress = Utils.castView(view, R.id.tvReleaseActivityAddress, "field 'mTvReleaseActivityAddress'", TextView.class);
    view7f0a07c8 = view;
    // The debouncing listener delivers through doClick, so quick repeated taps are not each passed
    // on; the clicked view p0 reaches onClick unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_where, "field 'selectWhere' and method 'onClick'");
    target.selectWhere = Utils.castView(view, R.id.select_where, "field 'selectWhere'", TextView.class);
    view7f0a0695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type in the layout is accepted for this id.
    target.mViewReleaseActivityBottom = Utils.findRequiredView(source, R.id.viewReleaseActivityBottom, "field 'mViewReleaseActivityBottom'");
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_img, "field 'selectImg' and method 'onClick'");
    target.selectImg = Utils.castView(view, R.id.select_img, "field 'selectImg'", ImageView.class);
    view7f0a0692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.circle_image = Utils.findRequiredViewAsType(source, R.id.circle_image, "field 'circle_image'", RoundCornerImageView.class);
    target.circle_name = Utils.findRequiredViewAsType(source, R.id.circle_name, "field 'circle_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_emoji, "field 'selectEmoji' and method 'onClick'");
    target.selectEmoji = Utils.castView(view, R.id.select_emoji, "field 'selectEmoji'", ImageView.class);
    view7f0a068f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_keyword, "field 'mImgKeyword' and method 'onClick'");
    target.mImgKeyword = Utils.castView(view, R.id.img_keyword, "field 'mImgKeyword'", ImageView.class);
    view7f0a02cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmoticonPickerView = Utils.findRequiredViewAsType(source, R.id.emoticon_picker_view, "field 'mEmoticonPickerView'", EmoticonPickerView.class);
    target.mRelaRelease = Utils.findRequiredViewAsType(source, R.id.rela_release, "field 'mRelaRelease'", RelativeLayout.class);
    target.circleTip = Utils.findRequiredViewAsType(source, R.id.circle_tip, "field 'circleTip'", ImageView.class);
    // From here on the views are bound only for clicks: the target has no field for them, so the
    // kept View fields are their only references here.
    view = Utils.findRequiredView(source, R.id.ivReleaseActivityTopBack, "method 'onClick'");
    view7f0a0354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReleaseActivityTopSend, "method 'onClick'");
    view7f0a07cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_layout, "method 'onClick'");
    view7f0a015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_aite, "method 'onClick'");
    view7f0a068a = view;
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
    // Copies the target to a local and clears the field before nulling, so a repeated unbind hits
    // the null check and throws instead of running twice.
    ReleaseDynamicAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every target field the constructor set, so the activity no longer holds these views
    // after unbind.
    target.mEtReleaseActivity = null;
    target.mTvReleaseActivityContentNum = null;
    target.mRvReleaseActivity = null;
    target.mTvReleaseActivityAddress = null;
    target.selectWhere = null;
    target.mViewReleaseActivityBottom = null;
    target.bottomLayout = null;
    target.selectImg = null;
    target.circle_image = null;
    target.circle_name = null;
    target.selectEmoji = null;
    target.mImgKeyword = null;
    target.mEmoticonPickerView = null;
    target.mRelaRelease = null;
    target.circleTip = null;

    // Removing each listener detaches the anonymous listener, which captures the target, from its
    // view; the kept reference is then cleared too.
    view7f0a07c8.setOnClickListener(null);
    view7f0a07c8 = null;
    view7f0a0695.setOnClickListener(null);
    view7f0a0695 = null;
    view7f0a0692.setOnClickListener(null);
    view7f0a0692 = null;
    view7f0a068f.setOnClickListener(null);
    view7f0a068f = null;
    view7f0a02cb.setOnClickListener(null);
    view7f0a02cb = null;
    view7f0a0354.setOnClickListener(null);
    view7f0a0354 = null;
    view7f0a07cd.setOnClickListener(null);
    view7f0a07cd = null;
    view7f0a015f.setOnClickListener(null);
    view7f0a015f = null;
    view7f0a068a.setOnClickListener(null);
    view7f0a068a = null;
  }
}
