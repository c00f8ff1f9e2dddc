/*
 * Loads one page of praise records for a recipient and hands them to a CommentZanContract view.
 * getPraiseMy builds the request Flowable from RetrofitHelper, starts it through startObservable
 * with an inline ResourceSubscriber, and registers that with addSubscription. A success calls
 * showPraiseMy, and a failure calls showError with the throwable's message.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.CommentZanBean;
import com.daltatix.bonbon.UI.chat.presenter.Contract.CommentZanContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class CommentZanPresenter extends RxPresenter<CommentZanContract.View> implements CommentZanContract.Presenter{

    private RetrofitHelper mRetrofitHelper;

    @Inject
    CommentZanPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getPraiseMy(String token, int page, int pageSize, String recipientId) {
        Flowable<CommentZanBean> flow = mRetrofitHelper.getPraiseMy(token,page, pageSize,recipientId);
        addSubscription(mRetrofitHelper.startObservable(flow, new ResourceSubscriber<CommentZanBean>() {
            @Override
            public void onNext(CommentZanBean commentZanBean) {
                // The result and any error are delivered only while getView() is non-null, and
                // completion does nothing.
                if(getView() != null) {
                    getView().showPraiseMy(commentZanBean);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
