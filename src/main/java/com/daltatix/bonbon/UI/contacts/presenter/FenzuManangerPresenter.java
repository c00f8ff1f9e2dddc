/*
 * Carries out the three FenzuManangerContract requests for a view held by the RxPresenter base.
 * Each method gets a Flowable from the injected RetrofitHelper, passes it with a
 * ResourceSubscriber to startObservable, and registers the result through addSubscription. Values
 * go to the matching show method and error messages to showError, but only while getView() is
 * non-null; otherwise they are dropped. The requests share no state beyond the helper.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.FenzuSort;
import com.daltatix.bonbon.Model.bean.Fenzu;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddGroup;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.FenzuManangerContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

import javax.inject.Inject;

public class FenzuManangerPresenter extends RxPresenter<FenzuManangerContract.View> implements FenzuManangerContract.Presenter {

    /**
     * Source of every Flowable and of startObservable; set once by the constructor.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * FenzuManangerPresenter_Factory calls this with the RetrofitHelper from its provider.
     */
    @Inject
    public FenzuManangerPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    /**
     * Requests a Fenzu via getDebtList for the given token and id and passes each emitted value to
     * showList.
     */
    @Override
    public void getList(String token, String id) {
        Flowable<Fenzu> flowable = mRetrofitHelper.getDebtList(token,id);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Fenzu>() {
            @Override
            public void onNext(Fenzu fenzu) {
                // Without this guard, a response arriving after the view is detached would call
                // showList on null and throw a NullPointerException.
                if (getView() != null) {
                    getView().showList(fenzu);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The trace is printed before the view check, so the failure is logged even when
                // no view remains to show it.
                e.printStackTrace();
                if (getView() != null){
                    getView().showError(e.getMessage());
                }
            }

            // Nothing to do on completion, since every value has already reached the view in
            // onNext.
            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Sends the FenzuSort list through getUpdateGroupsSort as given and reports the SmsCode reply
     * to showFenzuSort.
     */
    @Override
    public void getFenList(String token, List<FenzuSort> fenzuSorts) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getUpdateGroupsSort(token,fenzuSorts);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showFenzuSort(smsCode);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getView() != null){
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Posts the AddGroup through getAddGroup and reports the SmsCode reply to showAddGroup, with
     * errors handled as in getList.
     */
    @Override
    public void getAddGroup(String token, AddGroup addGroup) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getAddGroup(token,addGroup);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showAddGroup(smsCode);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getView() != null){
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
