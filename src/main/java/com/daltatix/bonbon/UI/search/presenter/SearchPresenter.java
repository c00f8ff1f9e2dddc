/*
 * Runs the requests behind the search screen: keyword search, adding and cancelling praise, and
 * following a user from a result item. Each method takes a Flowable from the injected
 * RetrofitHelper, starts it with startObservable and a ResourceSubscriber, and passes what that
 * returns to addSubscription. Successful replies go to the matching SearchContract.View method.
 * Failures are printed and sent to showError, and the view is called only when one is attached.
 */
package com.daltatix.bonbon.UI.search.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.Word;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.Model.model.Concern;
import com.daltatix.bonbon.UI.search.presenter.contract.SearchContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class SearchPresenter extends RxPresenter<SearchContract.View> implements SearchContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SearchPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getSearch(String token, int page, int pageSize, String userId, String keyword) {
        Flowable<Word> dynamic = mRetrofitHelper.getSearch(token, page, pageSize, userId, keyword);
        addSubscription(mRetrofitHelper.startObservable(dynamic, new ResourceSubscriber<Word>() {
            @Override
            public void onNext(Word word) {
                if (getView() != null) {
                    getView().showSearch(word);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Printed whether or not a view is attached.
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
    public void getAddPraise(String token, AddPraise addPraise) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getAddPraise(token, addPraise);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showAddPraise(smsCode);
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

    /**
     * Passes id before type to RetrofitHelper.getCancelPraise; the reply goes to showCancel, not
     * to a praise-specific method.
     */
    @Override
    public void getCancelPraise(String token, String id, String type) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getCancelPraise(token, id,type);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showCancel(smsCode);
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


    /**
     * item is the search result being followed; on success the callback updates it as well as
     * notifying the view.
     */
    @Override
    public void getAddConcern(String token, Concern concern, Word.DataBean.ListBean item) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getAddConcern(token, concern);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                // The flag is set before the view check, so the item records the follow even if
                // the view is gone. On error the flag stays as it was.
                item.setConcernedByCurrentUser(true);
                if (getView() != null) {
                    // The updated item is passed along with the reply.
                    getView().showConern(smsCode,item);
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



}
