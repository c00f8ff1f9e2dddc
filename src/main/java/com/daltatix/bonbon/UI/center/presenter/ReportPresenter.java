/*
 * Presenter that files a report through RetrofitHelper.getReport and forwards the SmsCode reply to
 * the attached view. getJuBao subscribes a ResourceSubscriber through startObservable and
 * registers it with addSubscription, and each callback checks getView() first.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.UI.center.presenter.Contract.ReportContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

/**
 * Sends reports. A success reaches the view through showJuBao, a failure through showError.
 */
public class ReportPresenter extends RxPresenter<ReportContract.View> implements ReportContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ReportPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * 举报
     *
     * @param token
     * @param request
     */
    @Override
    public void getJuBao(String token, Jubao request) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getReport(token, request);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                // Guards against a view that detached while the request was in flight, in which
                // case the reply is dropped.
                if (getView() != null) {
                    getView().showJuBao(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace is printed even when no view is attached, so the error still
                // shows in the log.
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
