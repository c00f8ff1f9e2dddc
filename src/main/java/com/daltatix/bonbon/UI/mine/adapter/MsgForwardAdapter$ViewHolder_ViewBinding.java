/*
 * Connects a recycler row holder's fields to the views in its inflated item layout, and clears
 * them again. The constructor looks up each view by id in the row and casts it to the field's
 * type. unbind nulls the same fields and works once per binding, since it drops its own target
 * before clearing.
 */
package com.daltatix.bonbon.UI.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.MoreTextView;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.SpanTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MsgForwardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgForwardAdapter.ViewHolder target;

  @UiThread
  public MsgForwardAdapter$ViewHolder_ViewBinding(MsgForwardAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is only used in the error ButterKnife raises when the id is absent
    // from the row or the view is not of the requested class.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.msg_type_content, "field 'content'", TextView.class);
    target.text_message = Utils.findRequiredViewAsType(source, R.id.msg_forward_content, "field 'text_message'", MoreTextView.class);
    target.authorLayout = Utils.findRequiredViewAsType(source, R.id.author_layout, "field 'authorLayout'", LinearLayout.class);
    target.authorImage = Utils.findRequiredViewAsType(source, R.id.author_image, "field 'authorImage'", RoundCornerImageView.class);
    target.authorContent = Utils.findRequiredViewAsType(source, R.id.author_content, "field 'authorContent'", SpanTextView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgForwardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind throw instead of clearing a holder that may
    // already be rebound elsewhere.
    this.target = null;

    target.headImage = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.text_message = null;
    target.authorLayout = null;
    target.authorImage = null;
    target.authorContent = null;
    target.iv_play = null;
  }
}
