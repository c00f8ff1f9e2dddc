/*
 * Connects AboutAct to its layout. The constructor looks up the version label and the check button
 * under the given root, and fails if either is missing. It routes debounced clicks on the button
 * to AboutAct.onClick. unbind clears both and may run only once.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class AboutAct_ViewBinding implements Unbinder {
  private AboutAct target;

  private View view7f090a77;

  @UiThread
  public AboutAct_ViewBinding(AboutAct target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAct_ViewBinding(final AboutAct target, View source) {
    this.target = target;

    View view;
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version_check, "method 'onClick'");
    view7f090a77 = view;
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
    AboutAct target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionCode = null;

    view7f090a77.setOnClickListener(null);
    view7f090a77 = null;
  }
}
