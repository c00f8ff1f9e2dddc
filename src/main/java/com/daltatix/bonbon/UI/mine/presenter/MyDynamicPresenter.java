/*
 * Loads a page of dynamics as a Word and issues five action requests (delete, add and cancel
 * praise, add concern, cancel follow), each of which replies with an SmsCode. Every method follows
 * one pattern: it asks RetrofitHelper for a Flowable, pairs it with a ResourceSubscriber through
 * startObservable, and registers the result with addSubscription. Each subscriber sends onNext to
 * its own show method and sends onError to the shared showError. Requests share only
 * mRetrofitHelper and nothing here orders them, so replies can arrive in any order.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.Word;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.Model.model.Concern;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MyDynamicContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class MyDynamicPresenter extends RxPresenter<MyDynamicContract.View>
        implements MyDynamicContract.Presenter {

    /**
     * The only field; it is set by the injected constructor and used by all six methods.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MyDynamicPresenter(RetrofitHelper retrofitHelper){mRetrofitHelper=retrofitHelper;}

    @Override
    public void getDynamic(String token, int page, int size, String sortName, String sortOrder, int userId) {
        Flowable<Word> getdynamic=mRetrofitHelper.getDynamic(token,page,size,sortName,sortOrder,userId);
        addSubscription(mRetrofitHelper.startObservable(getdynamic, new ResourceSubscriber<Word>() {
            @Override
            public void onNext(Word word) {
                if (getView()!=null){
                    // The whole Word goes to showDynamic; the presenter keeps no copy, so it holds
                    // no paging state between calls.
                    getView().showDynamic(word);
                }
            }

            @Override
            public void onError(Throwable t) {
                // All six error paths print the trace and forward only the message, so showError
                // alone does not tell the view which request failed, and the message may be null.
                t.printStackTrace();
                if (getView()!=null){
                    getView().showError(t.getMessage());
                }
            }

            // Nothing is done on completion; results reach the view only through onNext and
            // onError.
            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getDeleteDynamic(String token, String dynamic_id) {
        Flowable<SmsCode> deletedynamic=mRetrofitHelper.getDeleteDynamic(token,dynamic_id);
        addSubscription(mRetrofitHelper.startObservable(deletedynamic, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView()!=null){
                    getView().showDeleteDynamic(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView()!=null){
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
        Flowable<SmsCode> getaddpraise=mRetrofitHelper.getAddPraise(token,addPraise);
        addSubscription(mRetrofitHelper.startObservable(getaddpraise, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView()!=null){
                    getView().showAddPraise(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView()!=null){
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getCancelPraise(String token, String dynamic_id,String to_user_id) {
        Flowable<SmsCode> getCancelPraise=mRetrofitHelper.getCancelPraise(token,dynamic_id,to_user_id);
        addSubscription(mRetrofitHelper.startObservable(getCancelPraise, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView()!=null){
                    getView().showCancelPraise(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView()!=null){
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getAddConcern(String token, Concern concern) {
        Flowable<SmsCode> getconcern=mRetrofitHelper.getAddConcern(token,concern);
        addSubscription(mRetrofitHelper.startObservable(getconcern, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView()!=null){
                    // Success is reported through showConern, while the matching getCancelFoloow
                    // reports through showCancelFollow.
                    getView().showConern(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView()!=null){
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getCancelFoloow(String token, String to_user_id,String concern_id) {
        Flowable<SmsCode> cancelfollow=mRetrofitHelper.getCancelFollow(token,to_user_id,concern_id);
        addSubscription(mRetrofitHelper.startObservable(cancelfollow, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView()!=null){
                    getView().showCancelFollow(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView()!=null){
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
