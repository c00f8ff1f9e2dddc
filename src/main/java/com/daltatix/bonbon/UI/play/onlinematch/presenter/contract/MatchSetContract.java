/*
 * Declares one presenter request and its view callback. The request adds or removes a contact
 * through a blacklist operation bean, and the view receives the reply as an SmsCode.
 */
package com.daltatix.bonbon.UI.play.onlinematch.presenter.contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.Blacklist;
import com.daltatix.bonbon.Model.bean.SmsCode;

/**
 * Settings of one matched contact: do-not-disturb through the special-friendship list.
 */
public interface MatchSetContract {

    interface Presenter extends BasePresenter<View> {
        void getAddOrDeleteBlacklist(String token, Blacklist.DataBean.BlackOperationBean requestBean);
    }

    interface View extends BaseView {
        void showInBlackList(SmsCode inBlack);
    }
}
