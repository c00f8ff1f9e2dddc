/*
 * Pairs two presenter requests with view callbacks, each request keyed by the token.
 * getSaveActivity sends a SaveActive and matches showSave, which takes an SmsCode.
 * getActivityRecommendAll matches showActivityRecommendAll, which takes an ActiveRecommend.
 */
package com.daltatix.bonbon.UI.find.presenter.contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.ActiveRecommend;
import com.daltatix.bonbon.Model.model.SaveActive;

public interface FindConditionContract {

    interface View extends BaseView {

        //发布保存
        void showSave(SmsCode smsCode);
        
        void showActivityRecommendAll(ActiveRecommend activeRecommend);
    }

    interface Presenter extends BasePresenter<View> {

        void getSaveActivity(String token, SaveActive saveActive);

        void getActivityRecommendAll(String token);
    }
}
