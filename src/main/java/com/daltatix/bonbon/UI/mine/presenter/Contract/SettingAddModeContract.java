package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditAddMethodRequest;

public interface SettingAddModeContract {
    interface View extends BaseView {
        void showUpdateUserAddMode(SmsCode bean);


    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The new add mode travels in an EditAddMethodRequest together with the token.
         */
        void updateUserAddMode(String token, EditAddMethodRequest request);

    }
}
