/*
 * Binds a SettingActivity's views and click handlers by id when constructed, and undoes that in
 * unbind. The constructor finds six views into the activity's fields and puts a debouncing
 * listener on nine views, two of which are also fields. Every listener forwards to the activity's
 * one onClick method. Each clicked view is also kept in its own field here, so unbind can remove
 * its listener later. unbind can run only once per binding object.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.MySwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; non-null from construction until unbind, and null afterwards marks
   * the bindings as cleared.
   */
  private SettingActivity target;

  /**
   * This field and the eight View fields below each hold one view that got a click listener, set
   * in the constructor and nulled in unbind; without them unbind could not reach those views to
   * remove the listeners.
   */
  private View view7f090490;

  private View view7f090538;

  private View view7f090336;

  private View view7f090513;

  private View view7f090508;

  private View view7f09032e;

  private View view7f09035e;

  private View view7f090459;

  private View view7f090595;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window; the content view must already be set, or the required lookups fail.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener, so the same instance can be stored in a
    // field, cast, and given a listener.
    View view;
    target.mSSettingWordMusic = Utils.findRequiredViewAsType(source, R.id.sSettingWordMusic, "field 'mSSettingWordMusic'", MySwitchButton.class);
    target.mLlSettingNotification = Utils.findRequiredViewAsType(source, R.id.llSettingNotification, "field 'mLlSettingNotification'", LinearLayout.class);
    target.mTvSettingNotification = Utils.findRequiredViewAsType(source, R.id.tvSettingNotification, "field 'mTvSettingNotification'", TextView.class);
    target.clearSize = Utils.findRequiredViewAsType(source, R.id.clear_size, "field 'clearSize'", TextView.class);
    // registerRule is both a field and a click target, so it is found once as a plain View, cast
    // to TextView for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.register_rule, "field 'registerRule' and method 'onClick'");
    target.registerRule = Utils.castView(view, R.id.register_rule, "field 'registerRule'", TextView.class);
    view7f090490 = view;
    // A debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same method, so the activity must tell the views apart by
        // the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_rule, "field 'privacyRule' and method 'onClick'");
    target.privacyRule = Utils.castView(view, R.id.privacy_rule, "field 'privacyRule'", TextView.class);
    view7f090538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining click targets have no activity field; only the View field here keeps them.
    view = Utils.findRequiredView(source, R.id.account_safe, "method 'onClick'");
    view7f090336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_notice, "method 'onClick'");
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onClick'");
    view7f090508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
    view7f09032e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
    view7f09035e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSettingNotification, "method 'onClick'");
    view7f090459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSettingLoginOut, "method 'onClick'");
    view7f090595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind on the same object throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSSettingWordMusic = null;
    target.mLlSettingNotification = null;
    target.mTvSettingNotification = null;
    target.clearSize = null;
    target.registerRule = null;
    target.privacyRule = null;

    // Each listener captures target, so clearing it stops the views from keeping the activity
    // reachable.
    view7f090490.setOnClickListener(null);
    view7f090490 = null;
    view7f090538.setOnClickListener(null);
    view7f090538 = null;
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
    view7f090508.setOnClickListener(null);
    view7f090508 = null;
    view7f09032e.setOnClickListener(null);
    view7f09032e = null;
    view7f09035e.setOnClickListener(null);
    view7f09035e = null;
    view7f090459.setOnClickListener(null);
    view7f090459 = null;
    view7f090595.setOnClickListener(null);
    view7f090595 = null;
  }
}
