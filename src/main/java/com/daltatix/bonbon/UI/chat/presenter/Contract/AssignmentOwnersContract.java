/*
 * Has the same shape as AddMemberOwnersContract, except that the presenter's getChangeOwner sends
 * a NewOwner object with the token. In the view, showChange takes an SmsCode and showList takes a
 * QueryChatMember.
 */
package com.daltatix.bonbon.UI.chat.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.NewOwner;
import com.daltatix.bonbon.Model.model.QueryChatMember;

public interface AssignmentOwnersContract {
    interface Presenter extends BasePresenter<AssignmentOwnersContract.View> {
        void getChangeOwner(String token,NewOwner post);
        /**
         * Identical in signature to getQueryChatMember in AddMemberOwnersContract and
         * GruopMemberOwnerContract.
         */
        void getQueryChatMember(String token,String teamId, String models, int type);

    }

    interface View extends BaseView {
        void showChange(SmsCode result);

        void showList(QueryChatMember list);
    }
}
