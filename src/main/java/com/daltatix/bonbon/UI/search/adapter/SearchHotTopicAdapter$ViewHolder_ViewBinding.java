/*
 * Connects the four views of one hot-topic row to the fields of SearchHotTopicAdapter.ViewHolder.
 * The constructor looks each view up by id and stores it in the holder, and unbind sets those
 * fields back to null.
 */
package com.daltatix.bonbon.UI.search.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.RoundCornerImageView;

public class SearchHotTopicAdapter$ViewHolder_ViewBinding<T extends SearchHotTopicAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchHotTopicAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another type, so the layout must keep all four ids.
    target.mTvPositon = Utils.findRequiredViewAsType(source, R.id.tv_positon, "field 'mTvPositon'", TextView.class);
    target.mIvHottopItem = Utils.findRequiredViewAsType(source, R.id.ivHottopItem, "field 'mIvHottopItem'", RoundCornerImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once: it nulls target at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPositon = null;
    target.mIvHottopItem = null;
    target.mTvName = null;
    target.mTvContent = null;

    this.target = null;
  }
}
