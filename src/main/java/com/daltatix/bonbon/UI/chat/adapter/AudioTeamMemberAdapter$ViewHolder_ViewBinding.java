/*
 * Binds the head image, name text and selection mark of an AudioTeamMemberAdapter row to the
 * holder's fields by id, and clears those fields on unbind.
 */
package com.daltatix.bonbon.UI.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AudioTeamMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AudioTeamMemberAdapter.ViewHolder target;

  @UiThread
  public AudioTeamMemberAdapter$ViewHolder_ViewBinding(AudioTeamMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is absent from the item_team_member row or has the
    // wrong view class.
    target.civ_team_member_head = Utils.findRequiredViewAsType(source, R.id.civ_team_member_head, "field 'civ_team_member_head'", CircleImageView.class);
    target.tv_team_member_name = Utils.findRequiredViewAsType(source, R.id.tv_team_member_name, "field 'tv_team_member_name'", TextView.class);
    // iv_team_member_select is the view whose selected state the adapter sets from each member.
    target.iv_team_member_select = Utils.findRequiredViewAsType(source, R.id.iv_team_member_select, "field 'iv_team_member_select'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioTeamMemberAdapter.ViewHolder target = this.target;
    // Unbind is allowed once; target is nulled first so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_team_member_head = null;
    target.tv_team_member_name = null;
    target.iv_team_member_select = null;
  }
}
