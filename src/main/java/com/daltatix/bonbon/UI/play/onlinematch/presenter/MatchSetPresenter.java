/*
 * Adds a user to the blacklist or removes one by sending a BlackOperationBean with the token, then
 * shows the SmsCode reply on the MatchSetContract view. RetrofitHelper builds the request, and
 * startObservable starts it with a ResourceSubscriber. addSubscription then registers the
 * subscription.
 */
package com.daltatix.bonbon.UI.play.onlinematch.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.Blacklist;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.contract.MatchSetContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class MatchSetPresenter extends RxPresenter<MatchSetContract.View> implements MatchSetContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MatchSetPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }


    @Override
    public void getAddOrDeleteBlacklist(String token, Blacklist.DataBean.BlackOperationBean requestBean) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getAddOrDeleteBlacklist(token,requestBean);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                // The reply is dropped when getView() returns null, instead of being delivered.
                if (getView() != null) {
                    getView().showInBlackList(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) {
                    // getMessage() is passed unchanged, so showError can receive null when the
                    // throwable carries no message.
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

}
