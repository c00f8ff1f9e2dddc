/*
 * Pairs a View with one SmsCode callback and a Presenter bound to it whose single call sends an
 * EditJobRequest with a token.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditJobRequest;

public interface ChangeSchoolContract {
    interface View extends BaseView {
        void showUpdateInfo(SmsCode smsCode);

    }

    interface Presenter extends BasePresenter<View> {
        void updateInfo(String token, EditJobRequest request);

    }
}
