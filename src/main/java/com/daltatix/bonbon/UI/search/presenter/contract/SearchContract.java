/*
 * Pairs a search screen's view callbacks with the presenter requests that feed them. A keyword
 * search returns a paged Word result, and like, unlike and follow requests are matched by show
 * methods that take an SmsCode.
 */
package com.daltatix.bonbon.UI.search.presenter.contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.Word;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.Model.model.Concern;

public interface SearchContract {

    interface View extends BaseView {
        void showSearch(Word word);

        void showAddPraise(SmsCode model);

        void showCancel(SmsCode model);
        /**
         * Takes a follow result together with a Word list item of the same type that getAddConcern
         * receives.
         */
        void showConern(SmsCode smsCode, Word.DataBean.ListBean dataBean);

    }

    interface Presenter extends BasePresenter<View> {

        void getSearch(String token, int page, int pageSize, String userId, String keyword);

        void getAddPraise(String token, AddPraise addPraise);

        /**
         * Unlike the other requests, this one takes the token last, after the item id and the user
         * id.
         */
        void getCancelPraise(String id, String userId, String tk);

        void  getAddConcern(String token, Concern concern, Word.DataBean.ListBean dataBean);
    }

}
