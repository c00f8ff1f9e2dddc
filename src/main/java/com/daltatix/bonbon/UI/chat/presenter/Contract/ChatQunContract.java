/*
 * The largest team contract here. It has seven presenter requests, each taking the token first:
 * team nickname, team update, detail, getkick, leave, mute and add. Its eight view callbacks
 * include seven that take an SmsCode; showList instead takes a BaseModel wrapping a TeamResult.
 */
package com.daltatix.bonbon.UI.chat.presenter.Contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.TeamResult;
import com.daltatix.bonbon.Model.model.TeamAdd;
import com.daltatix.bonbon.Model.model.UpdateTeam;
import com.daltatix.bonbon.Model.model.kickTeam;

public interface ChatQunContract {
    interface Presenter extends BasePresenter<ChatQunContract.View> {
        void getUpdateTeamNick(String token,String teamId, String custom);
        void getUpdateTeam(String token,UpdateTeam updateTeam);
        /**
         * Takes both a teamId and a separate id string; the contract does not relate the two.
         */
        void getTeamDetail(String token,String teamId, String id);
        void getkick(String token,kickTeam kick);
        void getLeave(String token,String id);
        /**
         * muteType is a plain int, and the contract defines no allowed values, so callers must
         * match whatever the implementation expects.
         */
        void getMuteTeam(String token,String teamId, int muteType);
        void getTeamAdd(String token,TeamAdd add);

    }

    interface View extends BaseView {
        void showUpdateTeamNick(SmsCode result);
        void showUpdataTeam(SmsCode result);
        /**
         * Receives the BaseModel wrapper itself rather than an unwrapped TeamResult.
         */
        void showList(BaseModel<TeamResult> detail);
        void showKick(SmsCode result);
        void showLeav(SmsCode result);
        void showTeamAdd(SmsCode result);
        void showMuteTeam(SmsCode result);

        void showRmove(SmsCode result);
    }
}
