/*
 * Binds AudioTeamMemberActivity's views with ButterKnife. The constructor looks up the member
 * RecyclerView and wires the back and confirm views to the activity's onClick. unbind undoes both
 * steps.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class AudioTeamMemberActivity_ViewBinding implements Unbinder {
  private AudioTeamMemberActivity target;

  private View backView;

  private View commpanyView;

  @UiThread
  public AudioTeamMemberActivity_ViewBinding(AudioTeamMemberActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioTeamMemberActivity_ViewBinding(final AudioTeamMemberActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycleQun = Utils.findRequiredViewAsType(source, R.id.recycle_qun, "field 'mRecycleQun'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Both listeners call the same onClick, which tells the views apart by id. The debouncing
    // listener drops a second tap that arrives before the first one is released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commpany, "method 'onClick'");
    commpanyView = view;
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
    AudioTeamMemberActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than touch views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleQun = null;

    backView.setOnClickListener(null);
    backView = null;
    commpanyView.setOnClickListener(null);
    commpanyView = null;
  }
}
