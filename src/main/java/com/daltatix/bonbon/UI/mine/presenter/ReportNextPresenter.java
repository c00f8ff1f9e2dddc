/*
 * Submits a report, carried as a Jubao body, through RetrofitHelper.getReport. It forwards the
 * SmsCode reply to the bound view through showReport, or the error message through showError on
 * failure.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.UI.mine.presenter.Contract.ReportNextContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class ReportNextPresenter extends RxPresenter<ReportNextContract.View> implements ReportNextContract.Presenter{

    /**
     * Injected once and used for the single request.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ReportNextPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getReport(String Token,Jubao jubao) {
        Flowable<SmsCode> report = mRetrofitHelper.getReport(Token, jubao);
        addSubscription(mRetrofitHelper.startObservable(report, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                // With no bound view, the reply is dropped rather than shown.
                if (getView() != null){
                    getView().showReport(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                // The stack trace is printed before the view check, so the failure is logged even
                // when no view is bound.
                if (getView() != null){
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));


    }
}
