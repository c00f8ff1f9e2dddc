/*
 * Pairs a view and presenter where getList delivers a ChatTeam to showList, and getTeamMembers,
 * given a team id, delivers Members to showMembers; every request also carries a token.
 */
package com.daltatix.bonbon.UI.contacts.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.model.ChatTeam;
import com.daltatix.bonbon.Model.model.Members;

public interface ContractQunContract {

    public interface View extends BaseView {
        void showList(ChatTeam bean);
        void showMembers(Members bean);
    }

    public interface Presenter extends BasePresenter<View> {
        void getList(String token,String id);
        void getTeamMembers(String token, String teamId);
    }
}
