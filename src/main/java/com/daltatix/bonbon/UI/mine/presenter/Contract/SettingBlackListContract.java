/*
 * Pairs a View with a Presenter that pages a Blacklist and adds or removes entries through a
 * BlackOperationBean, both calls taking a token.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.Blacklist;
import com.daltatix.bonbon.Model.bean.SmsCode;

public interface SettingBlackListContract {
    interface View extends BaseView {
        void showBlackList(Blacklist bean);

        /**
         * Unlike MyHomePageSettingContract, gets only the SmsCode and not the operation bean.
         */
        void showAddOrDeleteBlacklist(SmsCode bean);

    }

    interface Presenter extends BasePresenter<View> {
        void getBlacklist(String token, int page, int pageSize, int type);

        void getAddOrDeleteBlacklist(String token, Blacklist.DataBean.BlackOperationBean blackOperationBean);

    }
}
