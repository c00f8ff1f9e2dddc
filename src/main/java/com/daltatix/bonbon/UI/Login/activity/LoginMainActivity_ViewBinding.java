/*
 * Connects the login screen's inflated layout to a LoginMainActivity by storing its views in the
 * activity's fields and sending taps on nine of them to the activity's single onClick(View). The
 * constructor looks up each view by id inside source and casts it to the widget type of the
 * matching field. For each clickable view it also keeps the view in a private field and attaches a
 * debouncing listener. unbind reverses this: it clears the activity's view fields, detaches every
 * stored listener and drops the target, so a second unbind call fails.
 */
package com.daltatix.bonbon.UI.Login.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class LoginMainActivity_ViewBinding<T extends LoginMainActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * This field and the eight like it below keep each clickable view, so unbind can remove its
   * listener even for views that have no field on the target.
   */
  private View ivLoginMainActivityBackView;

  private View tvLoginMainActivityPassLoginView;

  private View tvLoginMainActivityGetSmsView;

  private View tvLoginMainActivityLoginView;

  private View tvLoginMainActivityForgetPassView;

  private View tvLoginMainActivityRegisterView;

  private View ivLoginMainActivityHeadView;

  private View tvLoginMainActivityTopSureView;

  private View tvLoginMainActivityAgreementView;

  /**
   * Must run on the UI thread after the layout has been inflated into source, because every lookup
   * is required and fails if the id is not found under source.
   */
  @UiThread
  public LoginMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing, and the description
    // string names the field and method in that message; castView then checks the view is an
    // ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.ivLoginMainActivityBack, "field 'mIvLoginMainActivityBack' and method 'onClick'");
    target.mIvLoginMainActivityBack = Utils.castView(view, R.id.ivLoginMainActivityBack, "field 'mIvLoginMainActivityBack'", ImageView.class);
    ivLoginMainActivityBackView = view;
    // Every listener forwards to the same target.onClick, so the activity tells the views apart by
    // v.getId(); the debouncing base class drops a second tap that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginMainActivityPassLogin, "field 'mTvLoginMainActivityPassLogin' and method 'onClick'");
    target.mTvLoginMainActivityPassLogin = Utils.castView(view, R.id.tvLoginMainActivityPassLogin, "field 'mTvLoginMainActivityPassLogin'", TextView.class);
    tvLoginMainActivityPassLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that are only read, not clicked, use findRequiredViewAsType, which does the lookup and
    // the type check in one call and registers no listener.
    target.mEtLoginMainActivityUser = Utils.findRequiredViewAsType(source, R.id.etLoginMainActivityUser, "field 'mEtLoginMainActivityUser'", EditText.class);
    target.mEtLoginMainActivitySms = Utils.findRequiredViewAsType(source, R.id.etLoginMainActivitySms, "field 'mEtLoginMainActivitySms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvLoginMainActivityGetSms, "field 'mTvLoginMainActivityGetSms' and method 'onClick'");
    target.mTvLoginMainActivityGetSms = Utils.castView(view, R.id.tvLoginMainActivityGetSms, "field 'mTvLoginMainActivityGetSms'", TextView.class);
    tvLoginMainActivityGetSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginMainActivityLogin, "field 'mTvLoginMainActivityLogin' and method 'onClick'");
    // This view is cast to ImageView, so the layout element with this id must be an ImageView or a
    // subclass, whatever its name suggests.
    target.mTvLoginMainActivityLogin = Utils.castView(view, R.id.tvLoginMainActivityLogin, "field 'mTvLoginMainActivityLogin'", ImageView.class);
    tvLoginMainActivityLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginMainActivityForgetPass, "field 'mTvLoginMainActivityForgetPass' and method 'onClick'");
    target.mTvLoginMainActivityForgetPass = Utils.castView(view, R.id.tvLoginMainActivityForgetPass, "field 'mTvLoginMainActivityForgetPass'", TextView.class);
    tvLoginMainActivityForgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlLoginMainActivityRegister = Utils.findRequiredViewAsType(source, R.id.llLoginMainActivityRegister, "field 'mLlLoginMainActivityRegister'", LinearLayout.class);
    target.mTvLoginMainActivityRegisterTips = Utils.findRequiredViewAsType(source, R.id.tvLoginMainActivityRegisterTips, "field 'mTvLoginMainActivityRegisterTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLoginMainActivityRegister, "field 'mTvLoginMainActivityRegister' and method 'onClick'");
    target.mTvLoginMainActivityRegister = Utils.castView(view, R.id.tvLoginMainActivityRegister, "field 'mTvLoginMainActivityRegister'", TextView.class);
    tvLoginMainActivityRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvLoginMainActivityAgreementTips = Utils.findRequiredViewAsType(source, R.id.tvLoginMainActivityAgreementTips, "field 'mTvLoginMainActivityAgreementTips'", TextView.class);
    target.mLlLoginMainActivityTop = Utils.findRequiredViewAsType(source, R.id.llLoginMainActivityTop, "field 'mLlLoginMainActivityTop'", LinearLayout.class);
    target.mEtLoginMainActivityTop = Utils.findRequiredViewAsType(source, R.id.etLoginMainActivityTop, "field 'mEtLoginMainActivityTop'", EditText.class);
    // The description mentions only the method, so the activity has no field for this view; the
    // private field below is the only reference, which is what unbind uses to clear its listener.
    view = Utils.findRequiredView(source, R.id.ivLoginMainActivityHead, "method 'onClick'");
    ivLoginMainActivityHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginMainActivityTopSure, "method 'onClick'");
    tvLoginMainActivityTopSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginMainActivityAgreement, "method 'onClick'");
    tvLoginMainActivityAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so the listeners and the target
   * reference are still released.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference listener views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvLoginMainActivityBack = null;
    target.mTvLoginMainActivityPassLogin = null;
    target.mEtLoginMainActivityUser = null;
    target.mEtLoginMainActivitySms = null;
    target.mTvLoginMainActivityGetSms = null;
    target.mTvLoginMainActivityLogin = null;
    target.mTvLoginMainActivityForgetPass = null;
    target.mLlLoginMainActivityRegister = null;
    target.mTvLoginMainActivityRegisterTips = null;
    target.mTvLoginMainActivityRegister = null;
    target.mTvLoginMainActivityAgreementTips = null;
    target.mLlLoginMainActivityTop = null;
    target.mEtLoginMainActivityTop = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, so the view hierarchy no longer holds the activity.
    ivLoginMainActivityBackView.setOnClickListener(null);
    ivLoginMainActivityBackView = null;
    tvLoginMainActivityPassLoginView.setOnClickListener(null);
    tvLoginMainActivityPassLoginView = null;
    tvLoginMainActivityGetSmsView.setOnClickListener(null);
    tvLoginMainActivityGetSmsView = null;
    tvLoginMainActivityLoginView.setOnClickListener(null);
    tvLoginMainActivityLoginView = null;
    tvLoginMainActivityForgetPassView.setOnClickListener(null);
    tvLoginMainActivityForgetPassView = null;
    tvLoginMainActivityRegisterView.setOnClickListener(null);
    tvLoginMainActivityRegisterView = null;
    ivLoginMainActivityHeadView.setOnClickListener(null);
    ivLoginMainActivityHeadView = null;
    tvLoginMainActivityTopSureView.setOnClickListener(null);
    tvLoginMainActivityTopSureView = null;
    tvLoginMainActivityAgreementView.setOnClickListener(null);
    tvLoginMainActivityAgreementView = null;

    // Cleared last, so that a later unbind hits the check above.
    this.target = null;
  }
}
