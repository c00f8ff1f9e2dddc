/*
 * Holds the view lookups for one FindReleaseAdapter row. The constructor finds the icon and name
 * views in source by id and stores them in the holder. unbind clears both fields and forgets the
 * holder.
 */
package com.daltatix.bonbon.UI.find.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindReleaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindReleaseAdapter.ViewHolder target;

  @UiThread
  public FindReleaseAdapter$ViewHolder_ViewBinding(FindReleaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view has another class, naming the quoted field
    // in the message.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindReleaseAdapter.ViewHolder target = this.target;
    // The holder is dropped on the first call, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTvName = null;
  }
}
