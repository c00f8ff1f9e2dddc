/*
 * Declares two presenter requests and the view callbacks for their replies. One request saves the
 * user with own and wanted sex into matching. The other edits the user's sex.
 */
package com.daltatix.bonbon.UI.play.onlinematch.presenter.contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditSexEmotionRequest;

/**
 * Online match entry: join the waiting queue, or first set one's own sex.
 */
public interface OnLineMatchContract {

    interface Presenter extends BasePresenter<View> {
        void saveMatchingUser(String token, int sex, int matchingSex);

        void editSexRequest(String token, EditSexEmotionRequest request);
    }

    interface View extends BaseView {
        void matchingUser(BaseModel baseModel);

        /**
         * The sex edit reply is read as an SmsCode, while the matching reply comes as a BaseModel.
         */
        void showSex(SmsCode smsCode);
    }
}
