/*
 * Connects an EditInfoAct to its layout. The constructor looks up eleven display views by id and
 * writes them into the activity's fields. It then finds eleven clickable rows and gives each a
 * DebouncingOnClickListener that calls target.onClick with the clicked view, so onClick must tell
 * the rows apart by view id. Each row view is kept in a field here only so that unbind can detach
 * its listener. unbind may run once; a second call throws.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

/**
 * Binds the profile editor's fields and its row clicks, all sent to onClick.
 */
public class EditInfoAct_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and null marks the binding as already released.
   */
  private EditInfoAct target;

  /**
   * There is one field like this per clickable row, held only so that unbind can remove the
   * listener set in the constructor.
   */
  private View change_bg_imageView;

  private View head_layoutView;

  private View ivMyHomePageBackView;

  private View llUserActivityAddressView;

  private View llUserActivityBirthdayView;

  private View llUserActivityNickNameView;

  private View rlUserActivitySignatureView;

  private View job_layoutView;

  private View school_layoutView;

  private View sex_layoutView;

  private View emotion_layoutView;

  @UiThread
  public EditInfoAct_ViewBinding(EditInfoAct target) {
    // Uses the window's decor view as the search root, so the views must already be in the
    // activity's content, that is, after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoAct_ViewBinding(final EditInfoAct target, View source) {
    this.target = target;

    // Reused for every row: it holds the row just looked up only long enough to store it and set
    // its listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.ivMyHomePageBg = Utils.findRequiredViewAsType(source, R.id.ivMyHomePageBg, "field 'ivMyHomePageBg'", ImageView.class);
    // The layout must use a CircleImageView for this id, or the cast check throws.
    target.mCivUserActivityHead = Utils.findRequiredViewAsType(source, R.id.civUserActivityHead, "field 'mCivUserActivityHead'", CircleImageView.class);
    target.mTvUserActivityNickName = Utils.findRequiredViewAsType(source, R.id.tvUserActivityNickName, "field 'mTvUserActivityNickName'", TextView.class);
    target.mTvUserActivityBonBon = Utils.findRequiredViewAsType(source, R.id.tvUserActivityBonBon, "field 'mTvUserActivityBonBon'", TextView.class);
    target.mTvUserActivityBirthday = Utils.findRequiredViewAsType(source, R.id.tvUserActivityBirthday, "field 'mTvUserActivityBirthday'", TextView.class);
    target.mTvUserActivityAddress = Utils.findRequiredViewAsType(source, R.id.tvUserActivityAddress, "field 'mTvUserActivityAddress'", TextView.class);
    target.mTvUserActivitySignatureEdit = Utils.findRequiredViewAsType(source, R.id.tvUserActivitySignatureEdit, "field 'mTvUserActivitySignatureEdit'", TextView.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.job_name, "field 'tvJobName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'tvSchoolName'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.emotionContent = Utils.findRequiredViewAsType(source, R.id.emotion_content, "field 'emotionContent'", TextView.class);
    // Rows use findRequiredView, which only requires the view to exist. The quoted text names the
    // onClick method in the error.
    view = Utils.findRequiredView(source, R.id.change_bg_image, "method 'onClick'");
    change_bg_imageView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a quick double tap, even across two rows, runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row calls the same onClick with the clicked view, so onClick has to branch on the
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_layout, "method 'onClick'");
    head_layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow also goes through onClick, so closing the screen is handled by id there too.
    view = Utils.findRequiredView(source, R.id.ivMyHomePageBack, "method 'onClick'");
    ivMyHomePageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUserActivityAddress, "method 'onClick'");
    llUserActivityAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUserActivityBirthday, "method 'onClick'");
    llUserActivityBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUserActivityNickName, "method 'onClick'");
    llUserActivityNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUserActivitySignature, "method 'onClick'");
    rlUserActivitySignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_layout, "method 'onClick'");
    job_layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.school_layout, "method 'onClick'");
    school_layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_layout, "method 'onClick'");
    sex_layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emotion_layout, "method 'onClick'");
    emotion_layoutView = view;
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
    EditInfoAct target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the null check above catches any later call.
    this.target = null;

    // Nulling the activity's view fields lets the views be released while the activity object
    // lives on.
    target.ivMyHomePageBg = null;
    target.mCivUserActivityHead = null;
    target.mTvUserActivityNickName = null;
    target.mTvUserActivityBonBon = null;
    target.mTvUserActivityBirthday = null;
    target.mTvUserActivityAddress = null;
    target.mTvUserActivitySignatureEdit = null;
    target.tvJobName = null;
    target.tvSchoolName = null;
    target.sexTv = null;
    target.emotionContent = null;

    // Each listener is removed before its row field is dropped, because every listener reaches the
    // activity through target.
    change_bg_imageView.setOnClickListener(null);
    change_bg_imageView = null;
    head_layoutView.setOnClickListener(null);
    head_layoutView = null;
    ivMyHomePageBackView.setOnClickListener(null);
    ivMyHomePageBackView = null;
    llUserActivityAddressView.setOnClickListener(null);
    llUserActivityAddressView = null;
    llUserActivityBirthdayView.setOnClickListener(null);
    llUserActivityBirthdayView = null;
    llUserActivityNickNameView.setOnClickListener(null);
    llUserActivityNickNameView = null;
    rlUserActivitySignatureView.setOnClickListener(null);
    rlUserActivitySignatureView = null;
    job_layoutView.setOnClickListener(null);
    job_layoutView = null;
    school_layoutView.setOnClickListener(null);
    school_layoutView = null;
    sex_layoutView.setOnClickListener(null);
    sex_layoutView = null;
    emotion_layoutView.setOnClickListener(null);
    emotion_layoutView = null;
  }
}
