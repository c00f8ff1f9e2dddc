/*
 * Wires the three views of a HstoryDetailAdapter.ViewHolder row from a root view into the holder's
 * fields, and releases them again on unbind. The constructor fills mMineCiv, mName and mContent.
 * unbind clears the stored target before it nulls the fields, so it works only once; a second call
 * throws.
 */
package com.daltatix.bonbon.UI.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HstoryDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HstoryDetailAdapter.ViewHolder target;

  @UiThread
  public HstoryDetailAdapter$ViewHolder_ViewBinding(HstoryDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This is a required lookup: if source has no view with this id, it throws an exception whose
    // message names the quoted field.
    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HstoryDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineCiv = null;
    target.mName = null;
    target.mContent = null;
  }
}
