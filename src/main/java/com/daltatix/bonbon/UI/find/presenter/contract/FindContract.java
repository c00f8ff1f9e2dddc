/*
 * Pairs three presenter calls with view callbacks, each call keyed by the token. find3Random
 * matches showFind3Random. getConcern takes an id and an int type and matches showConcern, which
 * takes an SmsCode. The two random callbacks take BaseModel wrappers, of DynamicBean and
 * CircleDynamicBean respectively.
 */
package com.daltatix.bonbon.UI.find.presenter.contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.CircleDynamicBean;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.SmsCode;

public interface FindContract {

    interface View extends BaseView {

        //随机线上随机推荐
        void showFind3Random(BaseModel<DynamicBean> dynamicBeanBaseModel);

        void showFindRandom(BaseModel<CircleDynamicBean> dynamicBeanBaseModel);

        void showConcern(SmsCode smsCode);
    }

    interface Presenter extends BasePresenter<View> {

        void find3Random(String token);

        /**
         * Result arrives through showFindRandom; pageNum selects the page.
         */
        void findRandom(String token, int pageNum);

        //关注/取消关注
        void getConcern(String token, String id, int type);
    }

}
