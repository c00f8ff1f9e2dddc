/*
 * Fills WatchGruopActivity's nine view fields from its layout and routes clicks on four of them to
 * the activity's onClick, undoing both in unbind. Every lookup is required, so a missing id or a
 * mismatched view type throws during construction. The clickable views are also kept here so
 * unbind can remove their listeners after clearing the activity's fields. A second unbind throws.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WatchGruopActivity_ViewBinding implements Unbinder {
  private WatchGruopActivity target;

  /**
   * Same views as the matching activity fields, held only so unbind can detach their listeners.
   */
  private View watchMemberClickView;
  private View joinClickView;
  private View rebaseClickView;
  private View backClickView;

  @UiThread
  public WatchGruopActivity_ViewBinding(WatchGruopActivity target) {
    // Searches the whole window, so the content layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchGruopActivity_ViewBinding(final WatchGruopActivity target, View source) {
    this.target = target;

    View view;
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", CircleImageView.class);
    target.mTName = Utils.findRequiredViewAsType(source, R.id.t_name, "field 'mTName'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    // Fetched untyped first, so the View can be both cast into the field and stored for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.watch_member, "field 'mWatchMember' and method 'onClick'");
    target.mWatchMember = Utils.castView(view, R.id.watch_member, "field 'mWatchMember'", TextView.class);
    watchMemberClickView = view;
    // All four listeners forward to one onClick, which switches on the view id; debouncing drops a
    // second tap that arrives before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_join, "field 'mImgJoin' and method 'onClick'");
    target.mImgJoin = Utils.castView(view, R.id.img_join, "field 'mImgJoin'", TextView.class);
    joinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The listener is attached even though the activity hides this view's parent.
    view = Utils.findRequiredView(source, R.id.img_rebase, "field 'mImgRebase' and method 'onClick'");
    target.mImgRebase = Utils.castView(view, R.id.img_rebase, "field 'mImgRebase'", ImageView.class);
    rebaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLineJoin = Utils.findRequiredViewAsType(source, R.id.line_join, "field 'mLineJoin'", LinearLayout.class);
    target.mLineNomember = Utils.findRequiredViewAsType(source, R.id.line_nomember, "field 'mLineNomember'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchGruopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail at the check above.
    this.target = null;

    target.mImgHead = null;
    target.mTName = null;
    target.mNumber = null;
    target.mWatchMember = null;
    target.mImgJoin = null;
    target.mImgRebase = null;
    target.mBack = null;
    target.mLineJoin = null;
    target.mLineNomember = null;

    // Listeners are cleared before the references are dropped; all four are set whenever
    // construction succeeded.
    watchMemberClickView.setOnClickListener(null);
    watchMemberClickView = null;
    joinClickView.setOnClickListener(null);
    joinClickView = null;
    rebaseClickView.setOnClickListener(null);
    rebaseClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
