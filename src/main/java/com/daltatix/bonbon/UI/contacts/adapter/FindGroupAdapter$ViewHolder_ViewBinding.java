/*
 * Binds the six view fields of FindGroupAdapter.ViewHolder, from the portrait to the tvSend
 * button, to views in its row by id, and nulls them on unbind. ButterKnife.bind in the holder's
 * constructor locates this class by its name at runtime.
 */
package com.daltatix.bonbon.UI.contacts.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The constructor sets this field and unbind nulls it; null is the cleared state.
   */
  private FindGroupAdapter.ViewHolder target;

  @UiThread
  public FindGroupAdapter$ViewHolder_ViewBinding(FindGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if the id is absent from
    // source or holds a view of another type.
    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.groupCode = Utils.findRequiredViewAsType(source, R.id.group_code, "field 'groupCode'", TextView.class);
    target.groupNum = Utils.findRequiredViewAsType(source, R.id.group_num, "field 'groupNum'", TextView.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'mTvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindGroupAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineCiv = null;
    target.layout = null;
    target.mName = null;
    target.groupCode = null;
    target.groupNum = null;
    target.mTvSend = null;
  }
}
