/*
 * Pairs a View with a Presenter for editing profile fields: birthday, school, job, address, sex
 * and emotion, and a general update sent as an EditHeadBgRequest. Each Presenter call takes its
 * own request type, and every result reaches the View as an SmsCode.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditAddressRequest;
import com.daltatix.bonbon.Model.model.EditHeadBgRequest;
import com.daltatix.bonbon.Model.model.EditJobRequest;
import com.daltatix.bonbon.Model.model.EditNickSignBirLabelRequest;
import com.daltatix.bonbon.Model.model.EditSchoolRequest;
import com.daltatix.bonbon.Model.model.EditSexEmotionRequest;

public interface UserContract {
    interface View extends BaseView {
        void showUpdatabirthday(SmsCode smsCode);

        void showUpdataSchool(SmsCode smsCode);

        void showUpdataJob(SmsCode smsCode);

        void showUpdataAddress(SmsCode bean);

        void showSexEmotion(SmsCode bean);

        void showUpdateInfo(SmsCode bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The birthday travels in an EditNickSignBirLabelRequest, the type the name and signature
         * contracts also send.
         */
        void getUpdatabirthday(String token, EditNickSignBirLabelRequest birthday);

        void getUpdataSchool(String token, EditSchoolRequest editSchoolRequest);

        void getUpdataJob(String token, EditJobRequest editJobRequest);

        void getUpdataAddress(String token, EditAddressRequest editAddressRequest);

        /**
         * The only update here without a token argument; the request alone has to carry
         * everything.
         */
        void updateSexEmotion(EditSexEmotionRequest request);

        /**
         * Uses EditHeadBgRequest, the same request BigHeadContract.updateInfo and
         * SmsCodeContract.updatePhone send.
         */
        void updateInfo(String token, EditHeadBgRequest editHeadBgRequest);
    }
}
