/*
 * Binds RecommendAct's eight view fields to views found under the given root. The back icon and
 * the two save buttons are connected to the activity's onClick through debounced listeners. The
 * save buttons have no fields in the activity, so their views are held only here for unbind.
 * unbind clears the eight fields, detaches the three listeners and rejects a second call with
 * IllegalStateException.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.RoundCornerImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendAct_ViewBinding implements Unbinder {
  private RecommendAct target;

  private View backView;

  private View saveShareView;

  private View savePosterCodeView;

  @UiThread
  public RecommendAct_ViewBinding(RecommendAct target) {
    // Searches from the window's decor view, so the IDs may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendAct_ViewBinding(final RecommendAct target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Finds and casts in one step; a missing ID or a view of another type throws
    // IllegalStateException naming the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundCornerImageView.class);
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAppUrlQr = Utils.findRequiredViewAsType(source, R.id.iv_app_url_qr, "field 'ivAppUrlQr'", ImageView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.tv_invitation_code = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tv_invitation_code'", TextView.class);
    // Bound for its listener only, so a missing button's error names onClick rather than a field.
    view = Utils.findRequiredView(source, R.id.save_share_tv, "method 'onClick'");
    saveShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_poster_code_tv, "method 'onClick'");
    savePosterCodeView = view;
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
    RecommendAct target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivHead = null;
    target.ivHeadBg = null;
    target.tvName = null;
    target.ivAppUrlQr = null;
    target.llRecommend = null;
    target.tv_invitation_code = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    saveShareView.setOnClickListener(null);
    saveShareView = null;
    savePosterCodeView.setOnClickListener(null);
    savePosterCodeView = null;
  }
}
