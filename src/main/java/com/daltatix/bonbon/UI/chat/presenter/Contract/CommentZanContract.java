/*
 * Contract for a paged list of praise for a user: the presenter takes a token, page number, page
 * size and user id, and the view receives a CommentZanBean.
 */
package com.daltatix.bonbon.UI.chat.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.CommentZanBean;

public interface CommentZanContract {
    interface View extends BaseView {
        void showPraiseMy(CommentZanBean commentZanBean);
    }

    interface Presenter extends BasePresenter<View> {
        void getPraiseMy(String token, int pageNum, int pageSize, String userId);
    }
}
