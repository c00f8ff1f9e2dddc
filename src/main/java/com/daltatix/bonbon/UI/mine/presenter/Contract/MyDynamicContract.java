/*
 * Declares the view and presenter for a user's dynamics list: loading pages, adding and cancelling
 * praise, following and unfollowing, and deleting a dynamic. Each presenter request takes the
 * session token first. The list comes back as a Word, and every other action answers with an
 * SmsCode to its own show method.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.Word;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.Model.model.Concern;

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
        /**
         * Unlike getAddConcern, which takes a Concern object, cancelling a follow takes the target
         * user id and the concern id as separate strings.
         */
        void getCancelFoloow(String token,String toUserId,String concernId);
        void getDeleteDynamic(String token,String dynamicId);
        void getCancelPraise(String token,String dynamicId,String toUserId);
        void getAddPraise(String token,AddPraise addPraise);
        /**
         * The types are mixed: sortName and sortOrder are Strings, while page, size and userId are
         * ints.
         */
        void getDynamic(String token,int page,int size,String sortName,String sortOrder,int userId);
        void getAddConcern(String token,Concern concern);
    }
}
