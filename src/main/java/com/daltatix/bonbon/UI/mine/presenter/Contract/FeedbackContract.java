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
        void addFeedback(String userId, FeedbackRequest feedbackRequest);

        /**
         * Paged by page and pageSize only, with no user id, unlike addFeedback.
         */
        void getFeedback(int page, int pageSize);
    }
}
