/*
 * Contract of SearchChatRecordPresenter, with presenter and view interfaces that declare nothing
 * beyond BasePresenter and BaseView.
 */
package com.daltatix.bonbon.UI.chat.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;

public interface SearchChatRecordContract {
    interface Presenter extends BasePresenter<SearchChatRecordContract.View> {

    }

    interface View extends BaseView {
    }
}
