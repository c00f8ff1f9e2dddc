/*
 * Binds the three views of a ForbiddenWordsAdapter row holder by id through ButterKnife and clears
 * them again. The constructor fills the holder's fields in one pass; unbind nulls those fields and
 * drops the stored holder, so a second unbind call throws.
 */
package com.daltatix.bonbon.UI.chat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.MySwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class ForbiddenWordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  private ForbiddenWordsAdapter.ViewHolder target;

  @UiThread
  public ForbiddenWordsAdapter$ViewHolder_ViewBinding(ForbiddenWordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another class, so
    // item_forbiddenword must contain all three views.
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mImageNomal = Utils.findRequiredViewAsType(source, R.id.image_nomal, "field 'mImageNomal'", MySwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForbiddenWordsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHead = null;
    target.mName = null;
    target.mImageNomal = null;
  }
}
