/*
 * Connects ChangePhonePswAct to its layout: the constructor finds every view the activity uses
 * under a root view, stores it in the activity's package-visible fields, and attaches debouncing
 * click listeners that forward to the activity's onClick. Lookups are required, so the views must
 * already be in place when the binding is built. unbind undoes this by clearing the fields,
 * detaching each listener and dropping the target.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class ChangePhonePswAct_ViewBinding implements Unbinder {
  private ChangePhonePswAct target;

  /**
   * The six click views are kept here only so unbind can detach their listeners; back and sure
   * have no field in the activity and live only here.
   */
  private View clearPhoneClick;

  private View tvSmsClick;

  private View clearNewPswClick;

  private View clearAgainPswClick;

  private View backClick;


  private View sureClick;
  @UiThread
  public ChangePhonePswAct_ViewBinding(ChangePhonePswAct target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhonePswAct_ViewBinding(final ChangePhonePswAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and its
    // message names the field given here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.changePhoneLayout = Utils.findRequiredViewAsType(source, R.id.change_phone_layout, "field 'changePhoneLayout'", LinearLayout.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNum'", EditText.class);
    View clear_phone;
    // clear_phone is both a field and a click target, so it is found once as a plain View and then
    // cast, and the same View gets the listener.
    clear_phone = Utils.findRequiredView(source, R.id.clear_phone, "field 'clearPhone' and method 'onClick'");
    target.clearPhone = Utils.castView(clear_phone, R.id.clear_phone, "field 'clearPhone'", ImageView.class);
    clearPhoneClick = clear_phone;
    // ButterKnife's debouncing listener ignores clicks that come while an earlier click is still
    // pending, across all such listeners, before the activity's own double-click check runs.
    clear_phone.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    View tv_sms;
    tv_sms = Utils.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'onClick'");
    target.tvSms = Utils.castView(tv_sms, R.id.tv_sms, "field 'tvSms'", TextView.class);
    tvSmsClick = tv_sms;
    tv_sms.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.changePswLayout = Utils.findRequiredViewAsType(source, R.id.change_psw_layout, "field 'changePswLayout'", LinearLayout.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    View clear_new_psw;
    clear_new_psw = Utils.findRequiredView(source, R.id.clear_new_psw, "field 'clearNewPsw' and method 'onClick'");
    target.clearNewPsw = Utils.castView(clear_new_psw, R.id.clear_new_psw, "field 'clearNewPsw'", ImageView.class);
    clearNewPswClick = clear_new_psw;
    clear_new_psw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAgainPsw = Utils.findRequiredViewAsType(source, R.id.et_again_psw, "field 'etAgainPsw'", EditText.class);
    View clear_again_psw;
    clear_again_psw = Utils.findRequiredView(source, R.id.clear_again_psw, "field 'clearAgainPsw' and method 'onClick'");
    target.clearAgainPsw = Utils.castView(clear_again_psw, R.id.clear_again_psw, "field 'clearAgainPsw'", ImageView.class);
    clearAgainPswClick = clear_again_psw;
    clear_again_psw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // back is bound only for clicks, so only a plain View is needed and nothing is assigned to the
    // activity.
    backClick = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    sureClick = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    sureClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target before anything else, so a second call fails fast with IllegalStateException
   * instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChangePhonePswAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.changePhoneLayout = null;
    target.etNum = null;
    target.clearPhone = null;
    target.etSms = null;
    target.tvSms = null;
    target.changePswLayout = null;
    target.etPsw = null;
    target.clearNewPsw = null;
    target.etAgainPsw = null;
    target.clearAgainPsw = null;

    // Removing the listeners drops the anonymous classes that hold the activity, not just the
    // stored views.
    clearPhoneClick.setOnClickListener(null);
    clearPhoneClick = null;
    tvSmsClick.setOnClickListener(null);
    tvSmsClick = null;
    clearNewPswClick.setOnClickListener(null);
    clearNewPswClick = null;
    clearAgainPswClick.setOnClickListener(null);
    clearAgainPswClick = null;

    backClick.setOnClickListener(null);
    backClick = null;

    sureClick.setOnClickListener(null);
    sureClick = null;


  }
}
