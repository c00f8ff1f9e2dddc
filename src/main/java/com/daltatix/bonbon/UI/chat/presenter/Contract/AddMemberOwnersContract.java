/*
 * Pairs a presenter and a view interface. The presenter has getAddManager and getQueryChatMember,
 * and each takes a token and a teamId. The view has showAddManager, which takes an SmsCode, and
 * showList, which takes a QueryChatMember.
 */
package com.daltatix.bonbon.UI.chat.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.QueryChatMember;

import java.util.List;

public interface AddMemberOwnersContract {
    interface Presenter extends BasePresenter<AddMemberOwnersContract.View> {
        /**
         * accounts is a List of strings tied to the single teamId given alongside it.
         */
        void getAddManager(String token,String teamId, List<String> accounts);
        void getQueryChatMember(String token,String teamId, String models, int type);

    }

    interface View extends BaseView {
        void showAddManager(SmsCode result);

        void showList(QueryChatMember list);
    }
}
