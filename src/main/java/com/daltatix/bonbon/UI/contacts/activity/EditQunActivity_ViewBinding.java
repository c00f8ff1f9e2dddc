/*
 * Binds EditQunActivity's views for ButterKnife. The constructor looks up six views under a root
 * view, assigns them to the activity's fields and routes clicks on the back, avatar and create
 * views to the activity's onClick. unbind reverses all of this and may run only once.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditQunActivity_ViewBinding implements Unbinder {
  private EditQunActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View backView;

  private View mineCivView;

  private View createTeamView;

  @UiThread
  public EditQunActivity_ViewBinding(EditQunActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditQunActivity_ViewBinding(final EditQunActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a missing view
    // fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // clicks are re-enabled on the next main-thread pass. This keeps a double tap from, for
    // example, creating the team twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_civ, "field 'mMineCiv' and method 'onClick'");
    target.mMineCiv = Utils.castView(view, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    mineCivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_create_team, "field 'tv_create_team' and method 'onClick'");
    target.tv_create_team = Utils.castView(view, R.id.tv_create_team, "field 'tv_create_team'", TextView.class);
    createTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycle_member_list = Utils.findRequiredViewAsType(source, R.id.recycle_member_list, "field 'recycle_member_list'", RecyclerView.class);
    target.tv_group_number = Utils.findRequiredViewAsType(source, R.id.tv_group_number, "field 'tv_group_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditQunActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so that the activity does not keep views alive after unbinding.
    target.mBack = null;
    target.mMineCiv = null;
    target.mEtName = null;
    target.tv_create_team = null;
    target.recycle_member_list = null;
    target.tv_group_number = null;

    // Removing the listeners drops their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    mineCivView.setOnClickListener(null);
    mineCivView = null;
    createTeamView.setOnClickListener(null);
    createTeamView = null;
  }
}
