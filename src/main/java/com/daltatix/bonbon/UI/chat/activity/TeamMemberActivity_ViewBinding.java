/*
 * Binds TeamMemberActivity's views through ButterKnife: the constructor looks up the recycler list
 * and four clickable views by id under a root view, stores them in the activity's fields and
 * routes every click to the activity's onClick. References to the clickable views are kept here so
 * unbind can detach their listeners and null the activity's fields, and unbind may run only once
 * per binding.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class TeamMemberActivity_ViewBinding implements Unbinder {
  private TeamMemberActivity target;

  private View ivDeleteTeamMemberView;

  private View deleteView;

  private View cancelView;

  private View backView;

  @UiThread
  public TeamMemberActivity_ViewBinding(TeamMemberActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamMemberActivity_ViewBinding(final TeamMemberActivity target, View source) {
    this.target = target;

    View view;
    target.rv_team_member = Utils.findRequiredViewAsType(source, R.id.rv_team_member, "field 'rv_team_member'", RecyclerView.class);
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_delete_team_member, "field 'iv_delete_team_member' and method 'onClick'");
    target.iv_delete_team_member = Utils.castView(view, R.id.iv_delete_team_member, "field 'iv_delete_team_member'", ImageView.class);
    // Kept so unbind can remove this listener later.
    ivDeleteTeamMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four views call the same onClick, so the activity tells them apart by the clicked
        // view.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMemberActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_team_member = null;
    target.iv_delete_team_member = null;
    target.delete = null;
    target.cancel = null;
    target.back = null;

    // Removing the listeners drops the anonymous classes that still hold the activity through the
    // final target parameter.
    ivDeleteTeamMemberView.setOnClickListener(null);
    ivDeleteTeamMemberView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
