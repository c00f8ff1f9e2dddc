/*
 * Connects AnnouncementActivity's fields and its click handler to views found by id under a root
 * view. The one-argument constructor uses the activity window's decor view as that root. The
 * two-argument constructor stores each view in the matching activity field and routes clicks on
 * the back and sure views through debouncing listeners into onClick. unbind reverses this exactly
 * once: it clears the target, nulls every bound field and detaches both listeners.
 */
package com.daltatix.bonbon.UI.chat.activity;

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

public class AnnouncementActivity_ViewBinding implements Unbinder {
  private AnnouncementActivity target;

  /**
   * Kept so unbind can detach the back view's click listener.
   */
  private View view2131362018;

  /**
   * Kept so unbind can detach the sure view's click listener.
   */
  private View view2131363559;

  @UiThread
  public AnnouncementActivity_ViewBinding(AnnouncementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementActivity_ViewBinding(final AnnouncementActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is not found, the call fails, and the string names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view2131362018 = view;
    // Repeated fast clicks are filtered here as well as by the NoDoubleClickUtils check inside
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onClick'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", TextView.class);
    view2131363559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'mEtSignature'", EditText.class);
    target.mTvCooperationHin = Utils.findRequiredViewAsType(source, R.id.tv_cooperation_hin, "field 'mTvCooperationHin'", TextView.class);
    target.civ_team_head = Utils.findRequiredViewAsType(source, R.id.civ_team_head, "field 'civ_team_head'", CircleImageView.class);
    target.tv_team_name = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tv_team_name'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mSure = null;
    target.mEtSignature = null;
    target.mTvCooperationHin = null;
    target.civ_team_head = null;
    target.tv_team_name = null;
    target.tv_create_time = null;

    view2131362018.setOnClickListener(null);
    view2131362018 = null;
    view2131363559.setOnClickListener(null);
    view2131363559 = null;
  }
}
