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
         * userId is a String here, the user whose praised dynamics are listed.
         */
        void getPraiseDynamic(String token, int page, int pageSize, String userId);

        /**
         * isPraise is an int, 1 to praise and 0 to take the praise back.
         */
        void getAddPraise(String token,int isPraise, AddPraise addPraise);

        void getAddCollectionDynamic(String token, String dynamicId);

        void getDeleteCollectionDynamic(String token, String dynamicId);

        /**
         * status is an int whose values this contract does not define.
         */
        void getConcern(String token, String friendId, int status);

    }
}
