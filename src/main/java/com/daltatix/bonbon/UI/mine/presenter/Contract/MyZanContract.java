package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.Word;
import com.daltatix.bonbon.Model.model.AddPraise;

public interface MyZanContract {
    interface View extends BaseView {
        void showPraiseDynamic(Word bean);

        /**
         * Raw BaseModel: the payload type is unchecked, so the view has to cast it.
         */
        void showAddPraise(BaseModel model);

        void showAddCollectionDynamic(SmsCode collectionBean);

        void showDeleteCollectionDynamic(SmsCode collectionBean);

        void showConern(SmsCode bean);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * type is a String here, while the queries in MsgTypeContract take an int type.
         */
        void getPraiseDynamic(String userId, int page, int pageSize, String type);

        /**
         * id is an int, while the collection calls take String ids.
         */
        void getAddPraise(String token,int id, AddPraise addPraise);

        void getAddCollectionDynamic(String token, String CollectionId);

        void getDeleteCollectionDynamic(String token, String CollectionId);

        /**
         * status is an int whose values this contract does not define.
         */
        void getConcern(String userId, String friendId, int status);

    }
}
