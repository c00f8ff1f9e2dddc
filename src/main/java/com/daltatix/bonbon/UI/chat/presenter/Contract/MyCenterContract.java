/*
 * Contract for a user profile screen: the presenter follows a user through a Concern, loads a
 * target user as a UserMenber and sends a Userpraise; follow and praise replies both arrive as
 * SmsCode beans.
 */
package com.daltatix.bonbon.UI.chat.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.UserMenber;
import com.daltatix.bonbon.Model.bean.Userpraise;
import com.daltatix.bonbon.Model.model.Concern;

public interface MyCenterContract {
    interface View extends BaseView{
        void showConern(SmsCode smsCode);
        void showUser(UserMenber userMenber);
        void showAddParise(SmsCode smsCode);
    }

    interface Presenter extends BasePresenter<View> {
        void getAddConcern(String token, Concern concern);
        void getAll(String token, String user_id, String target_id);
        void getAddParise(String token, Userpraise userpraise);

    }
}
