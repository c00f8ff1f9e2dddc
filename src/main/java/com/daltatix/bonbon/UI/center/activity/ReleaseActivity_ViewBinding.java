/*
 * Binds a ReleaseActivity to its layout. The constructor finds each required view inside the
 * source view and stores it in the activity's fields. It also gives eleven clickable views a
 * listener that forwards to the activity's single onClick, and keeps those views in this object's
 * own fields. unbind then clears every activity field it set, removes those eleven listeners and
 * drops the target, so it may run only once and only after the constructor.
 */
package com.daltatix.bonbon.UI.center.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.IM.business.session.emoji.EmoticonPickerView;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.TEditText;
import com.daltatix.bonbon.View.MySwitchButton;

public class ReleaseActivity_ViewBinding<T extends ReleaseActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these view fields keeps one clickable view only so unbind can remove its listener. Six
   * of them are also stored in activity fields; five are not.
   */
  private View view2131165711;

  private View view2131165712;

  private View view2131165713;

  private View view2131165263;

  private View view2131165514;

  private View view2131165518;

  private View view2131165568;

  private View view2131165564;

  private View view2131165503;

  private View view2131165504;

  private View view2131165315;

  @UiThread
  public ReleaseActivity_ViewBinding(final T target, View source) {
    // Stored first so unbind can reach the same activity later. The listeners below capture the
    // constructor's final parameter rather than this field, so clearing the field does not stop
    // them; only removing them in unbind does.
    this.target = target;

    // Reused for each clickable view. Each listener captures target, not this variable, so
    // reassigning it is harmless.
    View view;
    // Each lookup throws straight away if the id is absent from source or the view is not of the
    // named class, so the layout and the field types must agree. The quoted text only names the
    // member in that error.
    target.mEtReleaseActivity = Utils.findRequiredViewAsType(source, R.id.etReleaseActivity, "field 'mEtReleaseActivity'", TEditText.class);
    target.mTvReleaseActivityContentNum = Utils.findRequiredViewAsType(source, R.id.tvReleaseActivityContentNum, "field 'mTvReleaseActivityContentNum'", TextView.class);
    target.mRvReleaseActivity = Utils.findRequiredViewAsType(source, R.id.rvReleaseActivity, "field 'mRvReleaseActivity'", RecyclerView.class);
    target.mTvReleaseActivityAddress = Utils.findRequiredViewAsType(source, R.id.tvReleaseActivityAddress, "field 'mTvReleaseActivityAddress'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'mRight'", ImageView.class);
    target.mDown = Utils.findRequiredViewAsType(source, R.id.down, "field 'mDown'", ImageView.class);
    target.mLinZhuan = Utils.findRequiredViewAsType(source, R.id.lin_zhuan, "field 'mLinZhuan'", LinearLayout.class);
    // A view that is both a field and a click target is found once. castView then checks its type
    // for the field, while the same reference gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvReleaseActivityWord, "field 'mTvReleaseActivityWord' and method 'onClick'");
    target.mTvReleaseActivityWord = Utils.castView(view, R.id.tvReleaseActivityWord, "field 'mTvReleaseActivityWord'", TextView.class);
    view2131165711 = view;
    // Every listener forwards to the same onClick with the clicked view, so onClick has to branch
    // on that view. The debouncing base drops clicks that arrive before it re-enables itself on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReleaseActivityFriend, "field 'mTvReleaseActivityFriend' and method 'onClick'");
    target.mTvReleaseActivityFriend = Utils.castView(view, R.id.tvReleaseActivityFriend, "field 'mTvReleaseActivityFriend'", TextView.class);
    view2131165712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReleaseActivityNearby, "field 'mTvReleaseActivityNearby' and method 'onClick'");
    target.mTvReleaseActivityNearby = Utils.castView(view, R.id.tvReleaseActivityNearby, "field 'mTvReleaseActivityNearby'", TextView.class);
    view2131165713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSReleaseActivityAddress = Utils.findRequiredViewAsType(source, R.id.sReleaseActivityAddress, "field 'mSReleaseActivityAddress'", com.daltatix.bonbon.View.MySwitchButton.class);
    // Kept as a plain View, so nothing is checked beyond finding it.
    target.mViewReleaseActivityBottom = Utils.findRequiredView(source, R.id.viewReleaseActivityBottom, "field 'mViewReleaseActivityBottom'");
    target.mLlReleaseActivityBottom = Utils.findRequiredViewAsType(source, R.id.llReleaseActivityBottom, "field 'mLlReleaseActivityBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llReleaseActivityPictureSelect, "field 'mLlReleaseActivityPictureSelect' and method 'onClick'");
    target.mLlReleaseActivityPictureSelect = Utils.castView(view, R.id.llReleaseActivityPictureSelect, "field 'mLlReleaseActivityPictureSelect'", LinearLayout.class);
    view2131165263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlReleaseActivityAuthor = Utils.findRequiredViewAsType(source, R.id.llReleaseActivityAuthor, "field 'mLlReleaseActivityAuthor'", LinearLayout.class);
    target.mIvReleaseActivityAuthorImage = Utils.findRequiredViewAsType(source, R.id.ivReleaseActivityAuthorImage, "field 'mIvReleaseActivityAuthorImage'", ImageView.class);
    target.mTvReleaseActivityAuthorContent = Utils.findRequiredViewAsType(source, R.id.tvReleaseActivityAuthorContent, "field 'mTvReleaseActivityAuthorContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_emoji, "field 'mImgEmoji' and method 'onClick'");
    target.mImgEmoji = Utils.castView(view, R.id.img_emoji, "field 'mImgEmoji'", ImageView.class);
    view2131165514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_keyword, "field 'mImgKeyword' and method 'onClick'");
    target.mImgKeyword = Utils.castView(view, R.id.img_keyword, "field 'mImgKeyword'", ImageView.class);
    view2131165518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The emoticon picker and its container are plain required fields with no listener, so unbind
    // only nulls them.
    target.mEmoticonPickerView = Utils.findRequiredViewAsType(source, R.id.emoticon_picker_view, "field 'mEmoticonPickerView'", EmoticonPickerView.class);
    target.mLineEmoji = Utils.findRequiredViewAsType(source, R.id.line_emoji, "field 'mLineEmoji'", LinearLayout.class);
    target.mRelaRelease = Utils.findRequiredViewAsType(source, R.id.rela_release, "field 'mRelaRelease'", RelativeLayout.class);
    // From here on the clickable views have no activity field. Their only reference outside the
    // view tree is the matching field of this object.
    view = Utils.findRequiredView(source, R.id.ivReleaseActivityTopBack, "method 'onClick'");
    view2131165568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReleaseActivityTopSend, "method 'onClick'");
    view2131165564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_address, "method 'onClick'");
    view2131165503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_quanxian, "method 'onClick'");
    view2131165504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llReleaseActivityAboutWho, "method 'onClick'");
    view2131165315 = view;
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
    // Fails on a second call, because target is only nulled after everything else has been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields stops it holding views after unbinding; the views themselves
    // are not changed here.
    target.mEtReleaseActivity = null;
    target.mTvReleaseActivityContentNum = null;
    target.mRvReleaseActivity = null;
    target.mTvReleaseActivityAddress = null;
    target.mRight = null;
    target.mDown = null;
    target.mLinZhuan = null;
    target.mTvReleaseActivityWord = null;
    target.mTvReleaseActivityFriend = null;
    target.mTvReleaseActivityNearby = null;
    target.mSReleaseActivityAddress = null;
    target.mViewReleaseActivityBottom = null;
    target.mLlReleaseActivityBottom = null;
    target.mLlReleaseActivityPictureSelect = null;
    target.mLlReleaseActivityAuthor = null;
    target.mIvReleaseActivityAuthorImage = null;
    target.mTvReleaseActivityAuthorContent = null;
    target.mImgEmoji = null;
    target.mImgKeyword = null;
    target.mEmoticonPickerView = null;
    target.mLineEmoji = null;
    target.mRelaRelease = null;

    // Listeners are removed through the saved references rather than new lookups. Each reference
    // is dropped right after, so this object holds no views afterwards.
    view2131165711.setOnClickListener(null);
    view2131165711 = null;
    view2131165712.setOnClickListener(null);
    view2131165712 = null;
    view2131165713.setOnClickListener(null);
    view2131165713 = null;
    view2131165263.setOnClickListener(null);
    view2131165263 = null;
    view2131165514.setOnClickListener(null);
    view2131165514 = null;
    view2131165518.setOnClickListener(null);
    view2131165518 = null;
    view2131165568.setOnClickListener(null);
    view2131165568 = null;
    view2131165564.setOnClickListener(null);
    view2131165564 = null;
    view2131165503.setOnClickListener(null);
    view2131165503 = null;
    view2131165504.setOnClickListener(null);
    view2131165504 = null;
    view2131165315.setOnClickListener(null);
    view2131165315 = null;

    // Cleared last, so that a second unbind hits the guard above.
    this.target = null;
  }
}
