/*
 * Pairs a View with one SmsCode callback and a Presenter that sends an EditNickSignBirLabelRequest
 * with a token, the same request type ChangeNameContract uses.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditNickSignBirLabelRequest;

public interface MyUserUpdateSignatureContract {
    interface View extends BaseView {

        void showUpdataProduction(SmsCode bean);

    }

    interface Presenter extends BasePresenter<View> {
        void getUpdataProduction(String token, EditNickSignBirLabelRequest editNickSignBirLabelRequest);

    }
}
