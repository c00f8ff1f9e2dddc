/*
 * Declares the screen's presenter and view pair: the presenter takes a token plus a request object
 * to ask for team invitation verification, or a token and an id to fetch a list, and the view gets
 * each result back.
 */
package com.daltatix.bonbon.UI.chat.presenter.Contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.TeamResult;
import com.daltatix.bonbon.Model.model.TeamInvitationVerifi;

public interface WatchGroupContract {

    interface Presenter extends BasePresenter<View> {
        void getTeamInvitationVerification(String token, TeamInvitationVerifi teamInvitationVerifi);

        void getList(String token,String id);
    }

    interface View extends BaseView {
        void showWatchGruop(SmsCode smsCode);

        void showList(BaseModel<TeamResult> baseModel);
    }
}
