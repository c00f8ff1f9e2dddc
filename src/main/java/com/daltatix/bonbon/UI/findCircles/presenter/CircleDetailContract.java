/*
 * Pairs the circle detail presenter with its view. Each presenter call sends one request and
 * answers through the matching view method: getCircleDetail goes to showCircleDetail, and
 * attentionCycle and saveCycle go to the view methods of the same name. Failures reach showError,
 * which the view inherits from BaseView.
 */
package com.daltatix.bonbon.UI.findCircles.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.CircleInfoBean;
import com.daltatix.bonbon.Model.model.AddCircleRequest;

public interface CircleDetailContract {

    interface Presenter extends BasePresenter<View> {
        void getCircleDetail(String token, String id);

        void attentionCycle(String token,String id,int concern);

        void saveCycle(String token, AddCircleRequest request);
    }

    interface View extends BaseView {
        void showCircleDetail(BaseModel<CircleInfoBean> baseModel);

        void attentionCycle(BaseModel baseModel);

        void saveCycle(BaseModel data);
    }
}
