/*
 * Fetches a FriendGroup for the given token with one request. getGruop calls the helper's
 * getGroupsWithFriendItem, subscribes through startObservable, and registers the Disposable with
 * the RxPresenter base. The reply goes to showGruop and any failure message goes to showError;
 * both are dropped when no view is attached.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.FriendGroup;
import com.daltatix.bonbon.UI.center.presenter.Contract.JurisdictionContract;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class JurisdictionPresenter extends RxPresenter<JurisdictionContract.View> implements JurisdictionContract.Presenter{

    private RetrofitHelper mRetrofitHelper;


    @Inject
    public JurisdictionPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getGruop(String token) {
        Flowable<FriendGroup> observable = mRetrofitHelper.getGroupsWithFriendItem(token);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<FriendGroup>() {
            @Override
            public void onNext(FriendGroup friendGroup) {
                if(getView() == null){
                    return;
                }
                // The FriendGroup is passed on as received. Nothing is cached here, so each
                // getGruop call sends a fresh request.
                getView().showGruop(friendGroup);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if(getView() == null){
                    return;
                }
                getView().showError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
        addSubscription(disposable);
    }
}
