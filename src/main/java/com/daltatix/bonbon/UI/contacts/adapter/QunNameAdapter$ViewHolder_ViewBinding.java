/*
 * Assigns the avatar, name and content views of a QunNameAdapter row holder by looking them up by
 * id in the row view, and nulls them again on unbind. unbind clears the holder reference first, so
 * a second call throws IllegalStateException.
 */
package com.daltatix.bonbon.UI.contacts.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QunNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QunNameAdapter.ViewHolder target;

  @UiThread
  public QunNameAdapter$ViewHolder_ViewBinding(QunNameAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name if the id is missing or has another
    // type.
    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QunNameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineCiv = null;
    target.mName = null;
    target.mContent = null;
  }
}
