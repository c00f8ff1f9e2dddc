/*
 * Binds and unbinds the views of one CircleAdapter row holder. The constructor looks up six views
 * by id in the row's source view and stores them in the holder's fields. unbind clears those
 * fields again, and it can succeed only once per binding.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.RoundCornerImageView;

public class CircleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row holder until unbind; null afterwards marks the binding as cleared.
   */
  private CircleAdapter.ViewHolder target;

  @UiThread
  public CircleAdapter$ViewHolder_ViewBinding(CircleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id in source and casts it to the given class; the quoted string names
    // the field for error reporting when the view cannot be bound.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
    target.circleImage = Utils.findRequiredViewAsType(source, R.id.circle_image, "field 'circleImage'", RoundCornerImageView.class);
    target.circleTitle = Utils.findRequiredViewAsType(source, R.id.circle_title, "field 'circleTitle'", TextView.class);
    target.circleNum = Utils.findRequiredViewAsType(source, R.id.circle_num, "field 'circleNum'", TextView.class);
    target.textFocus = Utils.findRequiredViewAsType(source, R.id.text_focus, "field 'textFocus'", TextView.class);
    target.circleInfo = Utils.findRequiredViewAsType(source, R.id.circle_info, "field 'circleInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields are nulled so it no longer references the row's views.
    target.item = null;
    target.circleImage = null;
    target.circleTitle = null;
    target.circleNum = null;
    target.textFocus = null;
    target.circleInfo = null;
  }
}
