/*
 * Group contract with four token-first requests (getList, getLeave, getMuteTeam and getUpdateTeam)
 * and four view callbacks. showList takes a BaseModel of TeamResult, and the other three take an
 * SmsCode. getMuteTeam and getUpdateTeam repeat ChatQunContract's signatures exactly.
 */
package com.daltatix.bonbon.UI.chat.presenter.Contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.TeamResult;
import com.daltatix.bonbon.Model.model.UpdateTeam;

public interface CreateGruopContract {
    interface Presenter extends BasePresenter<CreateGruopContract.View> {
        void getList(String token,String teamId);
        void getLeave(String token,String id);
        /**
         * As in ChatQunContract, muteType is an int with no range given here.
         */
        void getMuteTeam(String token,String teamId, int muteType);

        void getUpdateTeam(String token,UpdateTeam updateTeam);

    }

    interface View extends BaseView {
        void showList(BaseModel<TeamResult> detail);
        void showLeav(SmsCode result);
        void showMuteTeam(SmsCode result);

        void showUpdataTeam(SmsCode result);
    }
}
