/*
 * Loads pages of feedback and submits new feedback through the injected RetrofitHelper.
 * getFeedback fetches a FeedbackBean for a page and flag using the token from SPUtil.getToken().
 * addFeedback posts a FeedbackRequest with a token from the caller and returns an SmsCode. Both
 * build a Flowable, attach an inline ResourceSubscriber through startObservable, register it with
 * addSubscription and send errors to showError.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.FeedbackBean;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.FeedbackRequest;
import com.daltatix.bonbon.UI.mine.presenter.Contract.FeedbackContract;
import com.daltatix.bonbon.Util.SPUtil;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class FeedbackPresenter extends RxPresenter<FeedbackContract.View>
                    implements FeedbackContract.Presenter{

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public FeedbackPresenter(RetrofitHelper retrofitHelper){
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getFeedback(int page,int flag) {
        // The page size is fixed at 10, and page and flag pass through unchanged, so each call
        // asks for ten items of the given page and callers cannot alter that size.
        Flowable<FeedbackBean> feedback = mRetrofitHelper.getFeedback(SPUtil.getToken(),page,10,flag);
        addSubscription(mRetrofitHelper.startObservable(feedback,new ResourceSubscriber<FeedbackBean>() {
            @Override
            public void onNext(FeedbackBean feedbackBean) {
                // Each page arrives as its own showFeedback call, and combining pages is left to
                // the view.
                if (getView() != null) getView().showFeedback(feedbackBean);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) getView().showError(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void addFeedback(String token,FeedbackRequest request) {
        // The token comes from the caller here, whereas getFeedback reads it from SPUtil.
        Flowable<SmsCode> flowable = mRetrofitHelper.addFeedback(token,request);
        addSubscription(mRetrofitHelper.startObservable(flowable,new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) getView().showAddFeedback(smsCode);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) getView().showError(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
