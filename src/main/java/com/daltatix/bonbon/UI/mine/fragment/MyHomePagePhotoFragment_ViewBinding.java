/*
 * Connects the photo fragment's grid and empty-state views to its fields and sends taps on the tip
 * text to onClick, which reloads the wall. unbind clears the fields and the listener, and it may
 * run only once.
 */
package com.daltatix.bonbon.UI.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class MyHomePagePhotoFragment_ViewBinding implements Unbinder {
  private MyHomePagePhotoFragment target;

  /**
   * The tip view is held apart from the fragment's field so the listener can still be removed
   * after that field is nulled.
   */
  private View mTvNoContentTipsView;

  @UiThread
  public MyHomePagePhotoFragment_ViewBinding(final MyHomePagePhotoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, so a layout mismatch
    // fails when the binding is built.
    target.mRvMyHomePagePhoto = Utils.findRequiredViewAsType(source, R.id.rvMyHomePagePhoto, "field 'mRvMyHomePagePhoto'", RecyclerView.class);
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.tvNoContentTips, "field 'mTvNoContentTips' and method 'onClick'");
    target.mTvNoContentTips = Utils.castView(view, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
    mTvNoContentTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomePagePhotoFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMyHomePagePhoto = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;

    // Removing the listener matters because the anonymous listener holds the fragment through the
    // captured target parameter.
    mTvNoContentTipsView.setOnClickListener(null);
    mTvNoContentTipsView = null;
  }
}
