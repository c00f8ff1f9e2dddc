/*
 * Finds FeedbackDetailAct's six view fields in a given root and clears them again in unbind; it
 * attaches no click listeners.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class FeedbackDetailAct_ViewBinding implements Unbinder {
  private FeedbackDetailAct target;

  @UiThread
  public FeedbackDetailAct_ViewBinding(FeedbackDetailAct target) {
    // Uses the window's decor view as the search root when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackDetailAct_ViewBinding(FeedbackDetailAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so all six views
    // must exist in the layout the activity inflates.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.img_recycler, "field 'recycler'", RecyclerView.class);
    target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackDetailAct target = this.target;
    // Calling unbind twice throws, because the first call set target to null and released the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.time = null;
    target.content = null;
    target.imgLayout = null;
    target.recycler = null;
    target.replyContent = null;
  }
}
