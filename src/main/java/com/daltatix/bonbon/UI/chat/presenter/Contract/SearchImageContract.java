/*
 * Same empty pairing as SearchChatRecordContract; SearchImagePresenter implements it.
 */
package com.daltatix.bonbon.UI.chat.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;

public interface SearchImageContract {
    interface Presenter extends BasePresenter<SearchImageContract.View> {

    }

    interface View extends BaseView {
    }
}
