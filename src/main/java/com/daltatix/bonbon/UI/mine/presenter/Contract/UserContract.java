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
        void showUpdatabirthday(SmsCode userInfo);

        void showUpdataSchool(SmsCode userInfo);

        void showUpdataJob(SmsCode userInfo);

        void showUpdataAddress(SmsCode bean);

        void showSexEmotion(SmsCode bean);

        void showUpdateInfo(SmsCode bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The birthday travels in an EditNickSignBirLabelRequest, the request type also used for
         * nickname and signature.
         */
        void getUpdatabirthday(String userId, EditNickSignBirLabelRequest birthday);

        void getUpdataSchool(String userId, EditSchoolRequest editSchoolRequest);

        void getUpdataJob(String userId, EditJobRequest editJobRequest);

        void getUpdataAddress(String userId, EditAddressRequest editAddressRequest);

        /**
         * The only update here without a userId argument; the request alone has to carry
         * everything.
         */
        void updateSexEmotion(EditSexEmotionRequest request);

        /**
         * Same signature as BigHeadContract.updateInfo, both taking an EditHeadBgRequest.
         */
        void updateInfo(String userId, EditHeadBgRequest editHeadBgRequest);
    }
}
