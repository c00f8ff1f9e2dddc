/*
 * Lets the presenter load a user's info by id and submit edited UseData. The view receives the
 * UserInfo, and the update's reply comes back as an SmsCode.
 */
package com.daltatix.bonbon.UI.Login.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.UserInfo;
import com.daltatix.bonbon.Model.model.UseData;

/**
 * 个人信息完善
 */

public interface UplodHeadContract {
    interface View extends BaseView {

        void showUserInfo(UserInfo userInfo);

        void showUpdateUserData(SmsCode smsCode);
    }

    interface Presenter extends BasePresenter<UplodHeadContract.View> {

        void getUseInfo(String userId);

        void UpdateUserData(UseData useData);

    }
}
