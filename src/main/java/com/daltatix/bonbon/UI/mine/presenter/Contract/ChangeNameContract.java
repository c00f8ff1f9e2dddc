/*
 * Pairs a View with two SmsCode callbacks and a Presenter bound to it that offers an update
 * carrying an EditNickSignBirLabelRequest and a nickname check, both Presenter calls taking a
 * token.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditNickSignBirLabelRequest;

public interface ChangeNameContract {
    interface View extends BaseView {
        void showUpdateInfo(SmsCode bean);

        void showVerifyNickname(SmsCode bean);

    }

    interface Presenter extends BasePresenter<View> {
        void updateInfo(String token, EditNickSignBirLabelRequest editNickSignBirLabelRequest);

        void verifyNickname(String token, String nickname);
    }
}
