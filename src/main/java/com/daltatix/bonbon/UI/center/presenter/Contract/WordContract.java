/*
 * WordPresenter implements this contract: seven network requests, each answered through one View
 * method, plus getCenterFragmentWordCacheData. That last call takes no token and returns a locally
 * stored List<DynamicBean.Dynamic>. Network failures reach the view through showError, which
 * WordContract.View inherits from BaseView.
 */
package com.daltatix.bonbon.UI.center.presenter.Contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.Model.model.DynamicRequest;

import java.util.List;

public interface WordContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * Takes only page, with no pageSize, unlike the paged calls in the other contracts. Any
         * filtering travels in the DynamicRequest.
         */
        void getDynamic(String token, int page, DynamicRequest request);

        void getDeleteDynamic(String token, String dynamicId);

        void getAddPraise(String token, int type, AddPraise addPraise);

        void getConcern(String token, String userId, int type);

        void getAddCollectionDynamic(String token, String dynamicId);

        void getDeleteCollectionDynamic(String token, String dynamicId);

        void getJuBao(String token, Jubao model);

        void getCenterFragmentWordCacheData();
    }


    interface View extends BaseView {
        void showDynamic(BaseModel<DynamicBean> dynamicBeanBaseModel);

        void showDeleteDynamic(SmsCode smsCode);

        void showAddPraise(BaseModel baseModel);

        void showConern(SmsCode smsCode);

        void showDeleteCollectionDynamic(SmsCode smsCode);

        void showAddCollectionDynamic(SmsCode smsCode);

        void showJuBao(SmsCode smsCode);

        /**
         * data is whatever SPUtil.getCenterFragmentWord returned in WordPresenter, so it comes
         * from local storage and not from a server reply.
         */
        void showCenterFragmentWordCacheData(List<DynamicBean.Dynamic> data);

    }
}
