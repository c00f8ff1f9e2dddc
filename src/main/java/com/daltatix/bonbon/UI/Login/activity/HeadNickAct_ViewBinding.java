/*
 * Connects HeadNickAct's fields and click handling to the views of its layout. The constructor
 * looks up each id under the given root, failing if a view is missing or has another type. It
 * assigns the six fields and routes clicks on back, head_layout, clear and btn_next to
 * target.onClick. unbind reverses all of this, and only once.
 */
package com.daltatix.bonbon.UI.Login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HeadNickAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  private HeadNickAct target;

  /**
   * Click views are kept only so that unbind can detach their listeners.
   */
  private View mBackView;

  private View mHeadLayoutView;

  private View mClearView;

  private View mBtnNextView;

  @UiThread
  public HeadNickAct_ViewBinding(HeadNickAct target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadNickAct_ViewBinding(final HeadNickAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    mBackView = view;
    // The debouncing wrapper keeps rapid repeated taps from reaching onClick several times in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.upload = Utils.findRequiredViewAsType(source, R.id.upload, "field 'upload'", TextView.class);
    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    target.changeHead = Utils.findRequiredViewAsType(source, R.id.change_head, "field 'changeHead'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTvCooperationHin = Utils.findRequiredViewAsType(source, R.id.tv_cooperation_hin, "field 'mTvCooperationHin'", TextView.class);
    // head_layout, clear and btn_next are bound for clicks only; the activity holds no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.head_layout, "method 'onClick'");
    mHeadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
    mClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    mBtnNextView = view;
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
    HeadNickAct target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.upload = null;
    target.mMineCiv = null;
    target.changeHead = null;
    target.mEtName = null;
    target.mTvCooperationHin = null;

    // Detaching the listeners stops the views from holding the activity after unbinding.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mHeadLayoutView.setOnClickListener(null);
    mHeadLayoutView = null;
    mClearView.setOnClickListener(null);
    mClearView = null;
    mBtnNextView.setOnClickListener(null);
    mBtnNextView = null;
  }
}
