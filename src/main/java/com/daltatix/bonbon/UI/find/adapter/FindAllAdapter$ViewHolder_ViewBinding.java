/*
 * Fills the view fields of a FindAllAdapter.ViewHolder by looking up each id inside the row view
 * and casting the result to the field's declared type, and unbind later sets those same fields
 * back to null. The constructor must run first, since unbind works on the target it stored, and a
 * second unbind call fails.
 */
package com.daltatix.bonbon.UI.find.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.RoundCornerImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the holder's fields; a null here means the bindings were already
   * cleared.
   */
  private FindAllAdapter.ViewHolder target;

  @UiThread
  public FindAllAdapter$ViewHolder_ViewBinding(FindAllAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that quotes the given field description if
    // the id is absent from the row layout or the view is not of the requested class, so a layout
    // change shows up on the first bind.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", RoundCornerImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mImgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'mImgSex'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvLei = Utils.findRequiredViewAsType(source, R.id.tv_lei, "field 'mTvLei'", TextView.class);
    target.mTvPai = Utils.findRequiredViewAsType(source, R.id.tv_pai, "field 'mTvPai'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // mView is declared as a plain View, so it is looked up without a type cast.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mImageUse = Utils.findRequiredViewAsType(source, R.id.image_use, "field 'mImageUse'", CircleImageView.class);
    target.mLineHead = Utils.findRequiredViewAsType(source, R.id.line_head, "field 'mLineHead'", LinearLayout.class);
    target.mLineZudui = Utils.findRequiredViewAsType(source, R.id.line_zudui, "field 'mLineZudui'", LinearLayout.class);
    target.mLineChat = Utils.findRequiredViewAsType(source, R.id.line_chat, "field 'mLineChat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so any
    // later unbind call hits the check and throws instead of silently repeating.
    FindAllAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTvName = null;
    target.mImgSex = null;
    target.mTvContent = null;
    target.mTvLei = null;
    target.mTvPai = null;
    target.mTvTime = null;
    target.mView = null;
    target.mImageUse = null;
    target.mLineHead = null;
    target.mLineZudui = null;
    target.mLineChat = null;
  }
}
