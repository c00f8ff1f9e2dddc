/*
 * Drives the sticker panel's network calls. Each of the three methods gets a Flowable from
 * RetrofitHelper using the caller's token, runs it through startObservable with a
 * ResourceSubscriber, and registers that subscriber with addSubscription. A success goes to the
 * matching view method and any failure goes to showError, in both cases only while a view is
 * attached. The methods share no state besides the helper. Nothing here orders overlapping calls,
 * so a list load and a delete started together are handled independently.
 */
package com.daltatix.bonbon.IM.business.session.activity.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.ExpressionAdd;
import com.daltatix.bonbon.Model.model.MyExprssion;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class StickersPresenter extends RxPresenter<StickersContract.View> implements StickersContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public StickersPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getMyExpression(String jwtToken, String uid) {
        // Loads the sticker list for uid, and the whole MyExprssion result goes to the view as
        // received.
        Flowable<MyExprssion> flowable = mRetrofitHelper.getMyExpression(jwtToken,uid);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<MyExprssion>() {
            @Override
            public void onNext(MyExprssion data) {
                if (getView() != null) {
                    getView().showMyExpression(data);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void delExpression(String jwtToken, Long id) {
        // Deletion is keyed by the server-side Long id, and the SmsCode reply reaches
        // showDelExpression without any local check of its contents.
        Flowable<SmsCode> flowable = mRetrofitHelper.delExpression(jwtToken,id);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode data) {
                if (getView() != null) {
                    getView().showDelExpression(data);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getExpressionAdd(String jwtToken, ExpressionAdd expressionAdd) {
        // The add reply goes to its own view method, so the view can tell it from a delete reply
        // even though both are SmsCode.
        Flowable<SmsCode> flowable = mRetrofitHelper.getExpressionAdd(jwtToken,expressionAdd);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode data) {
                if (getView() != null) {
                    getView().showAddExpression(data);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Errors from all three calls share showError, so the view cannot tell from the
                // callback which request failed.
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
