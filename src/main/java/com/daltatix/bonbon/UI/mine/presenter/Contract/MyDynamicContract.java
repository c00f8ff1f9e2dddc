package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.Word;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.Model.model.Concern;

/**
 * Each presenter request has a matching View callback. Only the list load returns a Word; every
 * other result arrives as an SmsCode.
 */
public interface MyDynamicContract {
    interface View extends BaseView{
        void showDynamic(Word word);
        void showAddPraise(SmsCode smsCode);
        void showCancelPraise(SmsCode smsCode);
        void showConern(SmsCode smsCode);
        void showCancelFollow(SmsCode smsCode);
        void showDeleteDynamic(SmsCode smsCode);
    }
    interface Presenter extends BasePresenter<View>{
        void getCancelFoloow(String accid,String friendAccid,String token);
        void getDeleteDynamic(String accid,String dynamicId);
        void getCancelPraise(String token,String teamId,String tid);
        void getAddPraise(String token,AddPraise addPraise);
        /**
         * The types are mixed: pageSize is a String, while topicId, pageIndex and page are ints.
         */
        void getDynamic(String accid,int topicId,int pageIndex,String pageSize,String orderby,int page);
        void getAddConcern(String token,Concern concern);
    }
}
