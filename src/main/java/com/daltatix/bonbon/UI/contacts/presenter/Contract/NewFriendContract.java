/*
 * Declares the view and presenter for the new friend screen. It covers paged friend requests,
 * blacklist changes, accepting a request and deleting a request message. The list arrives as a
 * NewFriend, and each of the other three calls reports an SmsCode.
 */
package com.daltatix.bonbon.UI.contacts.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.Blacklist;
import com.daltatix.bonbon.Model.bean.NewFriend;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.PassApply;

public interface NewFriendContract {

    interface View extends BaseView{
        void showFriend(NewFriend newFriend);
        void showAddOrDeleteBlacklist(SmsCode result);
        void showApply(SmsCode smsCode);
        void showDelete(SmsCode result);
    }

    interface Presenter extends BasePresenter<View>{
        /**
         * Paged query: pageNum and pageSize pick the page, and type is passed on as given. The result
         * arrives through showFriend.
         */
        void getFriends(String token, int pageNum, int pageSize, int type);
        /**
         * The blacklist change is described by the nested BlackOperationBean type from the
         * Blacklist bean, not by a separate request model.
         */
        void getAddOrDeleteBlacklist(String token, Blacklist.DataBean.BlackOperationBean blackOperationBean);
        void getPassApply(String token, PassApply passApply);
        void deleteApplicationMessage(String token, String applyId);
    }
}
