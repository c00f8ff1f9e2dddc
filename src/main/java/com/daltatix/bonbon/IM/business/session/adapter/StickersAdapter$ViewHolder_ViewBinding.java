/*
 * Connects a StickersAdapter ViewHolder to its layout. The constructor looks up the sticker image
 * and the delete container by id and stores them in the holder, and unbind clears both fields
 * again.
 */
package com.daltatix.bonbon.IM.business.session.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class StickersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StickersAdapter.ViewHolder target;

  @UiThread
  public StickersAdapter$ViewHolder_ViewBinding(StickersAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mIvReleaseActivityRvPhoto = Utils.findRequiredViewAsType(source, R.id.ivReleaseActivityRvPhoto, "field 'mIvReleaseActivityRvPhoto'", ImageView.class);
    target.mLlReleaseActivityRvPhotoDelete = Utils.findRequiredViewAsType(source, R.id.llReleaseActivityRvPhotoDelete, "field 'mLlReleaseActivityRvPhotoDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickersAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvReleaseActivityRvPhoto = null;
    target.mLlReleaseActivityRvPhotoDelete = null;
  }
}
