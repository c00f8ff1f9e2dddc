/*
 * Opens the member picker for a team call and passes the current chat's account as the tid extra.
 * A container must already be set.
 */
package com.daltatix.bonbon.IM.business.session.actions;

import android.content.Intent;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.activity.AudioTeamMemberActivity;

/**
 * 群视频通话: picks the members of this team chat to call.
 */
public class TeamAVChatAction extends BaseAction {
    public TeamAVChatAction() {
        super(R.mipmap.chat_team_call, R.string.avchat_team_call);
    }

    @Override
    public void onClick() {
        getActivity().startActivity(new Intent(getActivity(), AudioTeamMemberActivity.class).putExtra("tid", getAccount()));
    }
}
