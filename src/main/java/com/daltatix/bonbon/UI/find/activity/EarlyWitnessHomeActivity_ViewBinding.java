/*
 * Connects EarlyWitnessHomeActivity to its layout by finding the top bar, headline text and
 * winners list by id and storing them in the activity. It then routes taps on the back icon and
 * the go text to the activity's onClick. unbind undoes this once, nulling the fields and detaching
 * both listeners.
 */
package com.daltatix.bonbon.UI.find.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class EarlyWitnessHomeActivity_ViewBinding implements Unbinder {
  private EarlyWitnessHomeActivity target;

  private View ivEarlyWitnessHomeActivityBackView;

  private View tvEarlyWitnessActivityGoView;

  @UiThread
  public EarlyWitnessHomeActivity_ViewBinding(EarlyWitnessHomeActivity target) {
    // The decor view serves as the lookup root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarlyWitnessHomeActivity_ViewBinding(final EarlyWitnessHomeActivity target, View source) {
    this.target = target;

    target.mRlEarlyWitnessHomeActivityTop = Utils.findRequiredViewAsType(source, R.id.rlEarlyWitnessHomeActivityTop, "field 'mRlEarlyWitnessHomeActivityTop'", RelativeLayout.class);
    target.mTvEarlyWitnessHomeActivityWinners = Utils.findRequiredViewAsType(source, R.id.tvEarlyWitnessHomeActivityWinners, "field 'mTvEarlyWitnessHomeActivityWinners'", TextView.class);
    // Each lookup throws if its id is absent or has the wrong type, so these fields are non-null
    // once construction finishes.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvEarlyWitnessHomeActivityWinners, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivEarlyWitnessHomeActivityBack, "method 'onClick'");
    ivEarlyWitnessHomeActivityBackView = view;
    // The debouncing listener ignores repeated taps until clicks are re-enabled on the main
    // thread, so a double tap on go starts EarlyWitnessActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEarlyWitnessActivityGo, "method 'onClick'");
    tvEarlyWitnessActivityGoView = view;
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
    EarlyWitnessHomeActivity target = this.target;
    // target is nulled before anything else, so a repeated unbind throws here rather than failing
    // on the cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlEarlyWitnessHomeActivityTop = null;
    target.mTvEarlyWitnessHomeActivityWinners = null;
    target.mRecyclerView = null;

    ivEarlyWitnessHomeActivityBackView.setOnClickListener(null);
    ivEarlyWitnessHomeActivityBackView = null;
    tvEarlyWitnessActivityGoView.setOnClickListener(null);
    tvEarlyWitnessActivityGoView = null;
  }
}
