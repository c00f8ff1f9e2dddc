/*
 * Loads a paged black list and adds or removes entries through RetrofitHelper, reporting each
 * result to the bound view. getBlacklist delivers a Blacklist to showBlackList.
 * getAddOrDeleteBlacklist sends a BlackOperationBean, a type nested inside Blacklist, and delivers
 * the SmsCode reply to showAddOrDeleteBlacklist. Both failures go to showError. Nothing here
 * reloads the list after a change, so a caller that wants a fresh list must call getBlacklist
 * again.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.Blacklist;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.UI.mine.presenter.Contract.SettingBlackListContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class SettingBlackListPresenter extends RxPresenter<SettingBlackListContract.View> implements SettingBlackListContract.Presenter {

    /**
     * Injected once and shared by both requests.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * Package-private, so code outside this package can only obtain the presenter through
     * injection or its factory.
     */
    @Inject
    SettingBlackListPresenter(RetrofitHelper mRetrofitHelper){
        this.mRetrofitHelper=mRetrofitHelper;
    }
    @Override
    public void getBlacklist(String Token, int page, int pageSize, int type) {

        // type, page and pageSize go to getBlacklist unchanged; none of their values is
        // checked here.
        Flowable<Blacklist> getBlacklist = mRetrofitHelper.getBlacklist(Token, page, pageSize, type);
        addSubscription(mRetrofitHelper.startObservable(getBlacklist, new ResourceSubscriber<Blacklist>() {
            @Override
            public void onNext(Blacklist blacklist) {
                // The reply is dropped when no view is bound.
                if (getView() != null){
                    getView().showBlackList(blacklist);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null){
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));


    }

    @Override
    public void getAddOrDeleteBlacklist(String Token, Blacklist.DataBean.BlackOperationBean blackOperationBean) {
        Flowable<SmsCode> orDeleteBlacklist = mRetrofitHelper.getAddOrDeleteBlacklist(Token, blackOperationBean);
        addSubscription(mRetrofitHelper.startObservable(orDeleteBlacklist, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null){
                    getView().showAddOrDeleteBlacklist(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null){
                    getView().showError(t.getMessage());
                }
            }

            // Empty, as in getBlacklist; completion changes nothing in the view.
            @Override
            public void onComplete() {

            }
        }));



    }
}
