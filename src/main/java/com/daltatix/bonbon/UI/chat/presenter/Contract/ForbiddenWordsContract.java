/*
 * Combines a member query with two mute requests: getMuteTlist with a MuteTlist and
 * getMuteTlistAll with a MuteTlistAll. The view receives a QueryChatMember in showList and an
 * SmsCode in the other two callbacks.
 */
package com.daltatix.bonbon.UI.chat.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.MuteTlist;
import com.daltatix.bonbon.Model.model.MuteTlistAll;
import com.daltatix.bonbon.Model.model.QueryChatMember;

public interface ForbiddenWordsContract {
    interface Presenter extends BasePresenter<ForbiddenWordsContract.View> {
        void getQueryChatMember(String token,String teamId, String models,int type);

        void getMuteTlist(String token,MuteTlist muteTlist);
        void getMuteTlistAll(String token,MuteTlistAll muteTlistAll);


    }

    interface View extends BaseView {
        void showList(QueryChatMember list);
        void showMuteTlist(SmsCode result);
        /**
         * Carries a MuteTlistAll next to the SmsCode, whereas showMuteTlist gets only the SmsCode.
         */
        void showMuteTlistAll(SmsCode result,MuteTlistAll muteTlistAll);

    }
}
