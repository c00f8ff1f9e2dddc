/*
 * Declares the birthday-change pair. The presenter takes a session token and an UpdataInfo, and
 * the view gets the SmsCode reply through showUpdatabirthday.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.UpdataInfo;

public interface ChangeBirthdayContract {
    interface View extends BaseView{
        void showUpdatabirthday(SmsCode smsCode);
    }
    interface Presenter extends BasePresenter<ChangeBirthdayContract.View>{
        void getUpdatabirthday(String token, UpdataInfo updataInfo);
    }
}
