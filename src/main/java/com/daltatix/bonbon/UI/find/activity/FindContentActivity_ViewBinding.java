/*
 * Connects FindContentActivity to its layout by finding nine views by id and storing them in the
 * activity's fields. The release header, join header and back icon also get click listeners that
 * call onClick. Views that serve as both a field and a click target are looked up once, then cast.
 * unbind clears everything once, nulling the nine fields and detaching the three listeners.
 */
package com.daltatix.bonbon.UI.find.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class FindContentActivity_ViewBinding implements Unbinder {
  private FindContentActivity target;

  private View rlMineReleaseView;

  private View rlMineJoinView;

  private View backView;

  @UiThread
  public FindContentActivity_ViewBinding(FindContentActivity target) {
    // Looks up every view under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindContentActivity_ViewBinding(final FindContentActivity target, View source) {
    this.target = target;

    View view;
    // A plain View field needs no type cast, but the lookup still throws if the id is missing.
    target.mViewMineRelease = Utils.findRequiredView(source, R.id.viewMineRelease, "field 'mViewMineRelease'");
    target.mTvMineRelease = Utils.findRequiredViewAsType(source, R.id.tvMineRelease, "field 'mTvMineRelease'", TextView.class);
    // Found once as a plain View, so the same object becomes the listener target. castView then
    // checks that it is a RelativeLayout before storing it.
    view = Utils.findRequiredView(source, R.id.rlMineRelease, "field 'mRlMineRelease' and method 'onClick'");
    target.mRlMineRelease = Utils.castView(view, R.id.rlMineRelease, "field 'mRlMineRelease'", RelativeLayout.class);
    rlMineReleaseView = view;
    // Debouncing drops further taps until clicks are re-enabled on the main thread, so one quick
    // double tap changes the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewMineJoin = Utils.findRequiredView(source, R.id.viewMineJoin, "field 'mViewMineJoin'");
    target.mTvMineJoin = Utils.findRequiredViewAsType(source, R.id.tvMineJoin, "field 'mTvMineJoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMineJoin, "field 'mRlMineJoin' and method 'onClick'");
    target.mRlMineJoin = Utils.castView(view, R.id.rlMineJoin, "field 'mRlMineJoin'", RelativeLayout.class);
    rlMineJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    // castView throws if the back view is not an ImageView.
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlCenterFragmentTop = Utils.findRequiredViewAsType(source, R.id.llCenterFragmentTop, "field 'mLlCenterFragmentTop'", RelativeLayout.class);
    target.mVpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mVpView'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindContentActivity target = this.target;
    // Nulling target first means that a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewMineRelease = null;
    target.mTvMineRelease = null;
    target.mRlMineRelease = null;
    target.mViewMineJoin = null;
    target.mTvMineJoin = null;
    target.mRlMineJoin = null;
    target.mBack = null;
    target.mLlCenterFragmentTop = null;
    target.mVpView = null;

    // Detaching the listeners drops the activity reference captured by the header and back views.
    rlMineReleaseView.setOnClickListener(null);
    rlMineReleaseView = null;
    rlMineJoinView.setOnClickListener(null);
    rlMineJoinView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
