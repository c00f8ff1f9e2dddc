/*
 * The presenter lists team invitations for a userId and deletes one by id, each with a token. The
 * view receives a TeamInvitation in showTeamInvitationList and an SmsCode in showDelete;
 * NoticePresenter implements this contract.
 */
package com.daltatix.bonbon.UI.chat.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.TeamInvitation;

public interface NoticeContract {
    interface Presenter extends BasePresenter<NoticeContract.View> {
        void getChatTeamInvitationList(String token,String userId);
        void delTeamInvitation(String token,String id);

    }

    interface View extends BaseView {
        void showTeamInvitationList(TeamInvitation teamInvitation);
        void showDelete(SmsCode result);
    }
}
