/*
 * Fills the six view fields of a FindContentAdapter.ViewHolder from the row view by id and
 * declared type, and unbind clears them once. A second unbind throws.
 */
package com.daltatix.bonbon.UI.find.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class FindContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private FindContentAdapter.ViewHolder target;

  @UiThread
  public FindContentAdapter$ViewHolder_ViewBinding(FindContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class makes the lookup fail with an exception that names the
    // field.
    target.mImageSpot = Utils.findRequiredViewAsType(source, R.id.image_spot, "field 'mImageSpot'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mImgFinish = Utils.findRequiredViewAsType(source, R.id.img_finish, "field 'mImgFinish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindContentAdapter.ViewHolder target = this.target;
    // A repeated unbind is rejected here because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageSpot = null;
    target.mTvTime = null;
    target.mImgHead = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mImgFinish = null;
  }
}
