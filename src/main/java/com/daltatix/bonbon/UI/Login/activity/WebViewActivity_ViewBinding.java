/*
 * Binds WebViewActivity's WebView field to its layout view and clears it again on unbind. The
 * binding must be created after the layout exists, and unbind may run only once per binding.
 */
package com.daltatix.bonbon.UI.Login.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

/**
 * Keeps the target activity so that unbind can null the activity's field later.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Uses the window's decor view as the root to search, so the layout must already be set when
   * this runs.
   */
  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if wvWebViewActivity is missing or is not a
    // WebView; the quoted text names the field in that error.
    target.mWvWebViewActivity = Utils.findRequiredViewAsType(source, R.id.wvWebViewActivity, "field 'mWvWebViewActivity'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // Clearing target before touching the activity's field makes a second unbind call fail here
    // instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvWebViewActivity = null;
  }
}
