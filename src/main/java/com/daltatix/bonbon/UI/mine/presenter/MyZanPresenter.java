/*
 * Runs five requests for a list of praised posts and forwards each reply to the bound view: the
 * praise list, a praise change, a concern change, and adding or deleting a collection entry. Every
 * method follows one pattern: it asks RetrofitHelper for a Flowable, passes it with a
 * ResourceSubscriber to startObservable, and registers the result with addSubscription from
 * RxPresenter. Each success has its own view callback, while all five failures share showError.
 * The presenter keeps no state besides the helper, so the methods need no fixed call order.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.Word;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MyZanContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class MyZanPresenter extends RxPresenter<MyZanContract.View> implements MyZanContract.Presenter{


    /**
     * Injected once; all five requests go through it.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MyZanPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getPraiseDynamic(String Token,int page, int pageSize,String userId) {
        Flowable<Word> praiseDynamic = mRetrofitHelper.getPraiseDynamic(Token,page,pageSize,userId);
        addSubscription(mRetrofitHelper.startObservable(praiseDynamic, new ResourceSubscriber<Word>() {
            @Override
            public void onNext(Word word) {
                // A null view means none is bound, and the Word reply is dropped.
                if (getView() != null){
                    getView().showPraiseDynamic(word);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null){
                    // All five failure paths share this callback with only the message text, so
                    // the view cannot tell from it which request failed.
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }

        }));
    }

    @Override
    public void getAddPraise(String Token,int praiseStatus,AddPraise addPraise) {
        Flowable<BaseModel> addpraise = mRetrofitHelper.getPraise(Token, praiseStatus,addPraise);
        addSubscription(mRetrofitHelper.startObservable(addpraise, new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                if (getView() != null){
                    // Unlike the other four requests, this reply arrives as a BaseModel rather
                    // than an SmsCode.
                    getView().showAddPraise(baseModel);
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
    public void getConcern(String Token, String concernUserId, int concernStatus) {

        Flowable<SmsCode> addConcern = mRetrofitHelper.getAddConcern(Token, concernUserId, concernStatus);
        addSubscription(mRetrofitHelper.startObservable(addConcern, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null){
                    getView().showConern(smsCode);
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
    public void getAddCollectionDynamic(String Token, String collectId) {

        Flowable<SmsCode> addCollectionDynamic = mRetrofitHelper.getAddCollectionDynamic(Token, collectId);
        addSubscription(mRetrofitHelper.startObservable(addCollectionDynamic, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null){
                    getView().showAddCollectionDynamic(smsCode);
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
    public void getDeleteCollectionDynamic(String Token, String collectId) {

        Flowable<SmsCode> deleteCollectionDynamic = mRetrofitHelper.getDeleteCollectionDynamic(Token, collectId);
        // This method does not check whether collectId was added before; whatever SmsCode comes
        // back goes to the view as is.
        addSubscription(mRetrofitHelper.startObservable(deleteCollectionDynamic, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null){
                    getView().showDeleteCollectionDynamic(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null){
                    getView().showError(t.getMessage());
                }
            }

            // Completion is ignored, as in every request of this class; only onNext and onError
            // reach the view.
            @Override
            public void onComplete() {

            }
        }));


    }
}
