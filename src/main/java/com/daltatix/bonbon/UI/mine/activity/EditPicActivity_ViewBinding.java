/*
 * Connects EditPicActivity's fields to its layout views by id and sends clicks on back and confirm
 * into the activity's onClick. Every lookup fails if the view is missing or of the wrong type. The
 * clickable views are kept so that unbind can remove their listeners. unbind nulls all four fields
 * and may be called only once.
 */
package com.daltatix.bonbon.UI.mine.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.CuttingFrameView;
import com.daltatix.bonbon.View.PerfectControlImageView;

public class EditPicActivity_ViewBinding<T extends EditPicActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  private View viewSuer;

  @UiThread
  public EditPicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The clicked view is passed on to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suer, "field 'mSuer' and method 'onClick'");
    target.mSuer = Utils.castView(view, R.id.suer, "field 'mSuer'", TextView.class);
    viewSuer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image view and cutting frame take no clicks here, so only the fields are set.
    target.mTargetImage = Utils.findRequiredViewAsType(source, R.id.targetImage, "field 'mTargetImage'", PerfectControlImageView.class);
    target.mCutingFrame = Utils.findRequiredViewAsType(source, R.id.cutingFrame, "field 'mCutingFrame'", CuttingFrameView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null once unbind has run, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBack = null;
    target.mSuer = null;
    target.mTargetImage = null;
    target.mCutingFrame = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSuer.setOnClickListener(null);
    viewSuer = null;

    this.target = null;
  }
}
