/*
 * Pairs a View with a Presenter for a paged list of collected dynamics and actions on its items:
 * praising, removing from the collection, sending a Jubao and deleting. Every Presenter call takes
 * a token; the list comes back as BaseModel<DynamicBean>, praise as a raw BaseModel, and the other
 * actions as SmsCode.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddPraise;

public interface MyCollectionContract {
    interface View extends BaseView {
        void showCollectDynamic(BaseModel<DynamicBean> collectionBean);

        void showAddPraise(BaseModel model);

        void showDeleteCollectionDynamic(SmsCode collectionBean);

        void showJuBao(SmsCode model);

        void showDeleteDynamic(SmsCode collectionBean);

    }

    interface Presenter extends BasePresenter<View> {
        void getCollectDynamic(String token, int page, int pageSize);

        /**
         * isPraise is an int, 1 to praise and 0 to take the praise back.
         */
        void getAddPraise(String token,int isPraise, AddPraise addPraise);

        /**
         * Identifies the item by dynamicId alone, the same argument getDeleteDynamic takes.
         */
        void getDeleteCollectionDynamic(String token, String dynamicId);

        void getJuBao(String token, Jubao jubao);

        void getDeleteDynamic(String token, String dynamicId);

    }
}
