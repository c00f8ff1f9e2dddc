/*
 * Pairs the find-circle presenter with its view. getCircleTypes answers through showCircleTypes
 * with a list. getCircleTypesBean answers through showCircleTypesBean with one bean for the given
 * page and request. attentionCycle answers through the view method of the same name, and errors
 * reach the view's inherited showError.
 */
package com.daltatix.bonbon.UI.findCircles.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.CircleTypesBean;
import com.daltatix.bonbon.Model.model.FindCircleRequest;

import java.util.List;

public interface FindCircleContract {

    interface Presenter extends BasePresenter<View> {

        void getCircleTypes(String token);

        void getCircleTypesBean(String token, int page, FindCircleRequest request);

        void attentionCycle(String token,String id,int concern);
    }

    interface View extends BaseView {

        void showCircleTypes(BaseModel<List<CircleTypesBean>> baseModel);

        void showCircleTypesBean(BaseModel<CircleTypesBean> baseModel);

        void attentionCycle(BaseModel baseModel);
    }
}
