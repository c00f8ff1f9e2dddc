/*
 * Presenter for the find-all screen. Each request method gets a Flowable from the injected
 * RetrofitHelper, runs it through startObservable with an anonymous ResourceSubscriber, and hands
 * the returned value to addSubscription from RxPresenter. Replies go to showFindAll or
 * showApplyTeam, and an error's message goes to showError. Every callback checks getView() for
 * null first, so a reply that arrives after the view has gone is dropped rather than delivered.
 */
package com.daltatix.bonbon.UI.find.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.ApplyTeam;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.FindAll;
import com.daltatix.bonbon.UI.find.presenter.contract.FindAllContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class FindAllPresenter extends RxPresenter<FindAllContract.View> implements FindAllContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    @Inject
    public FindAllPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * Requests one page of FindAll results. page, pageSize and type go to the helper unchanged,
     * with no range check here.
     */
    @Override
    public void getFindAll(String token, int page, int pageSize, int type) {
        Flowable<FindAll> flowable = mRetrofitHelper.getFindAll(token,page,pageSize,type);
        // startObservable pairs the flowable with the subscriber. Its result goes to
        // addSubscription on the RxPresenter base along with the presenter's other requests.
        addSubscription(mRetrofitHelper.startObservable(flowable,
                new ResourceSubscriber<FindAll>() {
                    @Override
                    public void onNext(FindAll findAll) {
                        // The view can be null if it detached before the reply arrived. Without
                        // this check, showFindAll would throw a NullPointerException.
                        if (getView() != null) {
                            getView().showFindAll(findAll);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The trace is printed even when no view is attached, so failures still
                        // reach the log. showError receives only getMessage(), which can be null
                        // for some throwables.
                        t.printStackTrace();
                        if (getView() != null) {
                            getView().showError(t.getMessage());
                        }
                    }

                    // Nothing happens on completion. The view is updated only in onNext.
                    @Override
                    public void onComplete() {

                    }
                }
        ));
    }

    /**
     * Sends an ApplyTeam request. The SmsCode reply goes unchanged to showApplyTeam, and errors
     * follow the same path as getFindAll.
     */
    @Override
    public void getApplyTeam(String token, ApplyTeam applyTeam) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getApplyTeam(token,applyTeam);
        addSubscription(mRetrofitHelper.startObservable(flowable,
                new ResourceSubscriber<SmsCode>() {
                    @Override
                    public void onNext(SmsCode smsCode) {
                        if (getView() != null) {
                            getView().showApplyTeam(smsCode);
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
                }
        ));
    }
}
