/*
 * The flow is the same for both calls: RetrofitHelper builds a Flowable, startObservable runs it
 * with an inline ResourceSubscriber, and addSubscription hands that subscriber to RxPresenter.
 * Results reach the view only while one is attached.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.TeamManagerContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

import javax.inject.Inject;

/**
 * Adds or removes team managers. Both calls send the whole accounts list in one request and report
 * through separate view callbacks.
 */
public class TeamManagerPresenter extends RxPresenter<TeamManagerContract.View> implements TeamManagerContract.Presenter{

    /**
     * Set once through injection and used by both methods to build and start their requests.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public TeamManagerPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void addManager(String token, String teamId, List<String> accounts) {
        // The accounts list is passed on unchanged, and this method does not check whether it is
        // empty or null.
        Flowable<SmsCode> observable = mRetrofitHelper.getAddManager(token, teamId, accounts);
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                // A view detached before the reply arrives would otherwise be called through a
                // null reference.
                if (getView() != null){
                    getView().showAddManager(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Failures print their stack trace and show the same fixed message regardless of
                // cause.
                t.printStackTrace();
                if (getView() != null){
                    getView().showError("加载失败");
                }
            }

            // The result is delivered only in onNext, so completion needs no action.
            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void deleteManager(String token, String teamId, List<String> accounts) {
        // This mirrors addManager except for the endpoint and the showDeleteManager callback, so a
        // change to error or null handling in one usually belongs in both.
        Flowable<SmsCode> observable = mRetrofitHelper.getRemoveManager(token, teamId, accounts);
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null){
                    getView().showDeleteManager(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Uses the same fixed message as addManager, so the view cannot tell which
                // operation failed from the message alone.
                t.printStackTrace();
                if (getView() != null){
                    getView().showError("加载失败");
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
