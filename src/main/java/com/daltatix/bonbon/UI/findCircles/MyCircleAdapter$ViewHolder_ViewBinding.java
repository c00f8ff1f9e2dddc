/*
 * Binds the six child views of a circle row into a MyCircleAdapter.ViewHolder and releases them on
 * unbind. The constructor resolves each view by id from the row view and throws if one is absent
 * or of another type, so the row layout must hold all six ids. After unbind the holder's fields
 * are null, so binding data into it afterwards would fail.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.RoundCornerImageView;

public class MyCircleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCircleAdapter.ViewHolder target;

  @UiThread
  public MyCircleAdapter$ViewHolder_ViewBinding(MyCircleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.circleImage = Utils.findRequiredViewAsType(source, R.id.circle_image, "field 'circleImage'", RoundCornerImageView.class);
    target.circleTitle = Utils.findRequiredViewAsType(source, R.id.circle_title, "field 'circleTitle'", TextView.class);
    target.circleNum = Utils.findRequiredViewAsType(source, R.id.circle_num, "field 'circleNum'", TextView.class);
    target.newsTip = Utils.findRequiredViewAsType(source, R.id.news_tip, "field 'newsTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCircleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the first unbind succeeds; the null target check above catches any repeat.
    this.target = null;

    target.item = null;
    target.iv_top = null;
    target.circleImage = null;
    target.circleTitle = null;
    target.circleNum = null;
    target.newsTip = null;
  }
}
