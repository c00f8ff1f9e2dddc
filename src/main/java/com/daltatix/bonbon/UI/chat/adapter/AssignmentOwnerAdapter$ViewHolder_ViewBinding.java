/*
 * Looks up an AssignmentOwnerAdapter row's head image, name text and switch by id and stores them
 * in the holder, and unbind sets the three fields back to null.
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

public class AssignmentOwnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AssignmentOwnerAdapter.ViewHolder target;

  @UiThread
  public AssignmentOwnerAdapter$ViewHolder_ViewBinding(AssignmentOwnerAdapter.ViewHolder target,
      View source) {
    // The target is kept only so unbind can reach the same holder.
    this.target = target;

    // A missing id or a view of another class raises an exception naming the field.
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mImageNomal = Utils.findRequiredViewAsType(source, R.id.image_nomal, "field 'mImageNomal'", MySwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignmentOwnerAdapter.ViewHolder target = this.target;
    // The cleared target makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHead = null;
    target.mName = null;
    target.mImageNomal = null;
  }
}
