/*
 * Connects a MsgTypeAdapter.ViewHolder to the views of one inflated row and later releases them.
 * The constructor looks up each id under source, checks its type and stores the view in the
 * matching holder field. unbind undoes this exactly once.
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
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.SpanTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MsgTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MsgTypeAdapter.ViewHolder target;

  @UiThread
  public MsgTypeAdapter$ViewHolder_ViewBinding(MsgTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type. The
    // description string names the field in that error message.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.msg_type_content, "field 'content'", TextView.class);
    target.authorLayout = Utils.findRequiredViewAsType(source, R.id.author_layout, "field 'authorLayout'", LinearLayout.class);
    target.authorImage = Utils.findRequiredViewAsType(source, R.id.author_image, "field 'authorImage'", RoundCornerImageView.class);
    target.authorContent = Utils.findRequiredViewAsType(source, R.id.author_content, "field 'authorContent'", SpanTextView.class);
    target.authorLayout1 = Utils.findRequiredViewAsType(source, R.id.author_layout1, "field 'authorLayout1'", LinearLayout.class);
    target.authorContent2 = Utils.findRequiredViewAsType(source, R.id.author_content2, "field 'authorContent2'", TextView.class);
    target.authorLayout2 = Utils.findRequiredViewAsType(source, R.id.author_layout2, "field 'authorLayout2'", LinearLayout.class);
    target.authorImage1 = Utils.findRequiredViewAsType(source, R.id.author_image1, "field 'authorImage1'", RoundCornerImageView.class);
    target.authorContent1 = Utils.findRequiredViewAsType(source, R.id.author_content1, "field 'authorContent1'", SpanTextView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgTypeAdapter.ViewHolder target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared. Every field assigned in the
    // constructor is then nulled so the holder keeps no views alive. A field added to the
    // constructor needs a matching line below.
    this.target = null;

    target.headImage = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.authorLayout = null;
    target.authorImage = null;
    target.authorContent = null;
    target.authorLayout1 = null;
    target.authorContent2 = null;
    target.authorLayout2 = null;
    target.authorImage1 = null;
    target.authorContent1 = null;
    target.iv_play = null;
  }
}
