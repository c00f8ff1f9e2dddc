/*
 * The presenter can query members, remove managers by a List of accounts, update team info from an
 * UpdateTeam, and call getRemove with an id. The view has four callbacks: showList takes a
 * QueryChatMember, and the other three take an SmsCode.
 */
package com.daltatix.bonbon.UI.chat.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.QueryChatMember;
import com.daltatix.bonbon.Model.model.UpdateTeam;

import java.util.List;

public interface GruopMemberOwnerContract {
    interface Presenter extends BasePresenter<GruopMemberOwnerContract.View> {
        void getQueryChatMember(String token,String teamId, String models, int type);
        /**
         * The parameter is named Account, capitalized, and holds a List of strings for one teamId.
         */
        void getRemoveManager(String token,String teamId, List<String> Account);
        void updateTeamInfo(String token,UpdateTeam team);
        /**
         * Takes only an id and no teamId, unlike the other requests in this contract.
         */
        void getRemove(String token,String id);

    }

    interface View extends BaseView {
        void showList(QueryChatMember list);
        void showRemove(SmsCode result);
        void showRemoveTeam(SmsCode result);
        void showUpdateTeam(SmsCode result);

    }
}
