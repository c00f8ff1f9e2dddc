/*
 * Pairs a view that shows a VisitorBean with a presenter that requests one page of visitors for a
 * token, page number and page size.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.VisitorBean;

public interface VisitorContract {
    interface View extends BaseView {
        void showVisitor(VisitorBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getVisitor(String token, int page, int pageSize);
    }
}
