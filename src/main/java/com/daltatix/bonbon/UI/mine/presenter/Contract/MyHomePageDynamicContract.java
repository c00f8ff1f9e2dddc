/*
 * Pairs a View with a Presenter for one user's paged dynamics and the actions on them: praise,
 * Jubao, adding to or removing from the collection, and deletion. Every Presenter call takes a
 * token; the list returns as BaseModel<DynamicBean>, praise as a raw BaseModel, and the rest as
 * SmsCode.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.Model.model.UserDynamicRequest;

public interface MyHomePageDynamicContract {
    interface View extends BaseView {
        void showUserDynamic(BaseModel<DynamicBean> dynamicBean);

        void showAddPraise(BaseModel model);

        void showJuBao(SmsCode model);

        void showAddCollectionDynamic(SmsCode collectionBean);

        void showDeleteCollectionDynamic(SmsCode collectionBean);

        void showDeleteDynamic(SmsCode collectionBean);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Combines the page and pageSize ints with a UserDynamicRequest body.
         */
        void getUserDynamic(String token, int page, int pageSize, UserDynamicRequest userDynamicRequest);

        /**
         * isPraise is an int flag passed alongside the AddPraise.
         */
        void getAddPraise(String token,int isPraise, AddPraise addPraise);

        void getJuBao(String token, Jubao jubao);

        void getAddCollectionDynamic(String token, String dynamicId);

        void getDeleteCollectionDynamic(String token, String dynamicId);
        /**
         * Takes the same token and dynamicId pair as the two collection calls above it.
         */
        void getDeleteDynamic(String token, String dynamicId);
    }
}
