/*
 * Declares two update requests, each token-first: getUpdateTeamNick with a teamId and a custom
 * string, and getUpdateTeam with an UpdateTeam object. They are paired with the view callbacks
 * showUpdateTeamNick and showUpdata, both of which take an SmsCode.
 */
package com.daltatix.bonbon.UI.chat.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.UpdateTeam;

public interface EditGroupNameContract {
    interface Presenter extends BasePresenter<EditGroupNameContract.View> {
        void getUpdateTeamNick(String token,String teamId, String custom);
        void getUpdateTeam(String token,UpdateTeam updateTeam);


    }

    interface View extends BaseView {
        void showUpdateTeamNick(SmsCode result);

        void showUpdata(SmsCode result);
    }
}
