/*
 * Declares the presenter and view pair for the hot-search word list. getSearchHot feeds a
 * BaseModel of strings to showSearchHot, and deleteSearchWords reports to deleteSearchHot.
 */
package com.daltatix.bonbon.UI.search.presenter.contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;

import java.util.List;

public interface SearchHotContract {

    interface Presenter extends BasePresenter<View> {
        void getSearchHot(String token);
        void deleteSearchWords(String token);
    }

    interface View extends BaseView {
        void showSearchHot(BaseModel<List<String>> searchWords);
        void deleteSearchHot(BaseModel result);

    }
}
