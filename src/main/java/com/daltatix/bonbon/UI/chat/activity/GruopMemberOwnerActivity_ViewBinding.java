/*
 * Binds the views of a GruopMemberOwnerActivity layout into the activity's fields and sends clicks
 * on five of them to the activity's single onClick method. The one-argument constructor searches
 * the window's decor view, and the two-argument one searches any given root. Each lookup is
 * required, so a missing id or a view of the wrong type throws during construction instead of
 * leaving a null field. unbind nulls every bound field, then removes the five listeners. It works
 * only once, and a second call throws.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GruopMemberOwnerActivity_ViewBinding implements Unbinder {
  private GruopMemberOwnerActivity target;

  /**
   * Each clicked*View field holds the same view as the matching target field, so unbind can still
   * reach it to remove its listener after the target's fields have been nulled.
   */
  private View clickedReForbiddenWordsView;

  private View clickedReAssignmentView;

  private View clickedReEditHeadView;

  private View clickedReSetManagerView;

  private View clickedTvBtnOutView;

  @UiThread
  public GruopMemberOwnerActivity_ViewBinding(GruopMemberOwnerActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GruopMemberOwnerActivity_ViewBinding(final GruopMemberOwnerActivity target,
      View source) {
    this.target = target;

    View view;
    // Views without a click handler are looked up and cast in one call; the quoted description
    // only appears in the exception message if the lookup fails.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Clickable views are looked up first and cast separately because the plain View is also kept
    // in a clicked*View field and given the listener.
    view = Utils.findRequiredView(source, R.id.re_forbidden_words, "field 'mReForbiddenWords' and method 'onClick'");
    target.mReForbiddenWords = Utils.castView(view, R.id.re_forbidden_words, "field 'mReForbiddenWords'", RelativeLayout.class);
    clickedReForbiddenWordsView = view;
    // The debouncing listener drops clicks that come in quick succession. All five listeners call
    // the same target.onClick, so the activity must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_assignment, "field 'mReAssignment' and method 'onClick'");
    target.mReAssignment = Utils.castView(view, R.id.re_assignment, "field 'mReAssignment'", RelativeLayout.class);
    clickedReAssignmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_edit_head, "field 're_edit_head' and method 'onClick'");
    target.re_edit_head = Utils.castView(view, R.id.re_edit_head, "field 're_edit_head'", RelativeLayout.class);
    clickedReEditHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_team_manager_num = Utils.findRequiredViewAsType(source, R.id.tv_team_manager_num, "field 'tv_team_manager_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_set_manager, "field 're_set_manager' and method 'onClick'");
    target.re_set_manager = Utils.castView(view, R.id.re_set_manager, "field 're_set_manager'", RelativeLayout.class);
    clickedReSetManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.civ_group_head = Utils.findRequiredViewAsType(source, R.id.civ_group_head, "field 'civ_group_head'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_out, "field 'tv_btn_out' and method 'onClick'");
    target.tv_btn_out = Utils.castView(view, R.id.tv_btn_out, "field 'tv_btn_out'", TextView.class);
    clickedTvBtnOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are kept as plain View with no cast and get no listener.
    target.line_assignment = Utils.findRequiredView(source, R.id.line_assignment, "field 'line_assignment'");
    target.line_out = Utils.findRequiredView(source, R.id.line_out, "field 'line_out'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GruopMemberOwnerActivity target = this.target;
    // The null check makes unbind single-use, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mReForbiddenWords = null;
    target.mReAssignment = null;
    target.re_edit_head = null;
    target.tv_team_manager_num = null;
    target.re_set_manager = null;
    target.civ_group_head = null;
    target.tv_btn_out = null;
    target.line_assignment = null;
    target.line_out = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    clickedReForbiddenWordsView.setOnClickListener(null);
    clickedReForbiddenWordsView = null;
    clickedReAssignmentView.setOnClickListener(null);
    clickedReAssignmentView = null;
    clickedReEditHeadView.setOnClickListener(null);
    clickedReEditHeadView = null;
    clickedReSetManagerView.setOnClickListener(null);
    clickedReSetManagerView = null;
    clickedTvBtnOutView.setOnClickListener(null);
    clickedTvBtnOutView = null;
  }
}
