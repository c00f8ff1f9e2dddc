/*
 * Fills the six view fields of MySearchCircleAdapter.ViewHolder from a row's root view by id, and
 * throws at once if a view is missing or has the wrong type. Field and id names differ in two
 * places: circleInfo comes from circle_num, and txt_bot comes from circle_info. unbind nulls all
 * six fields and may run once; a second call throws IllegalStateException.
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

public class MySearchCircleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MySearchCircleAdapter.ViewHolder target;

  @UiThread
  public MySearchCircleAdapter$ViewHolder_ViewBinding(MySearchCircleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
    target.circleImage = Utils.findRequiredViewAsType(source, R.id.circle_image, "field 'circleImage'", RoundCornerImageView.class);
    target.circleTitle = Utils.findRequiredViewAsType(source, R.id.circle_title, "field 'circleTitle'", TextView.class);
    target.circleInfo = Utils.findRequiredViewAsType(source, R.id.circle_num, "field 'circleInfo'", TextView.class);
    target.text_focus = Utils.findRequiredViewAsType(source, R.id.text_focus, "field 'text_focus'", TextView.class);
    target.txt_bot = Utils.findRequiredViewAsType(source, R.id.circle_info, "field 'txt_bot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySearchCircleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.circleImage = null;
    target.circleTitle = null;
    target.circleInfo = null;
    target.text_focus = null;
    target.txt_bot = null;
  }
}
