/*
 * Defines both sides of a dynamic search screen in contract style. Every presenter request takes a
 * token first, and each of the eight has a matching show method in View. Search pairs with a paged
 * Word, the conversion fetch with ConversionByAll, and the rest with an SmsCode result. Besides
 * search, like, unlike and follow, it adds deleting, reporting through a Jubao body, unfollowing
 * and a token-only conversion fetch.
 */
package com.daltatix.bonbon.UI.search.presenter.contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.Word;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.Model.model.Concern;
import com.daltatix.bonbon.Model.model.ConversionByAll;

public interface SearchDynamicContract {

    interface View extends BaseView {
        void showSearch(Word word);

        void showAddPraise(SmsCode model);

        void showCancelPraise(SmsCode model);

        /**
         * Unlike SearchContract's version, this follow result carries no list item, and
         * getAddConcern takes none.
         */
        void showConern(SmsCode smsCode);

        void  showDeleteDynamic(SmsCode model);

        void  showJuBao(SmsCode model);

        void  showCancelFollow(SmsCode model);

        void  showConversionByAll(ConversionByAll model);
    }

    interface Presenter extends BasePresenter<View> {

        void getSearch(String token, int page, int pageSize, String userId, String keyword);

        void getAddPraise(String token, AddPraise addPraise);

        void getCancelPraise(String token, String userId, String id);

        void  getAddConcern(String token, Concern concern);

        void getDeleteDynamic(String token, String id);

        void getJuBao(String token, Jubao jubao);

        void  getCancelFoloow(String token, String userId, String id);

        void  getConversionByAll(String token);
    }

}
