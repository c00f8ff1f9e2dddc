package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.FeedbackBean;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.FeedbackRequest;

public interface FeedbackContract {
    interface View extends BaseView {
        void showAddFeedback(SmsCode bean);

        void showFeedback(FeedbackBean bean);

    }

    interface Presenter extends BasePresenter<View> {
        void addFeedback(String token, FeedbackRequest feedbackRequest);

        /**
         * Paged by page only (the presenter fixes the page size at 10), flag is passed on as the
         * list type, with no token, unlike addFeedback (the presenter reads it from SPUtil).
         */
        void getFeedback(int page, int flag);
    }
}
