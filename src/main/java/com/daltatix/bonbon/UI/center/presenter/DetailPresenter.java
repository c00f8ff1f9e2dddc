package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.Comment;
import com.daltatix.bonbon.Model.bean.CommentList;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.Model.model.CommentPraise;
import com.daltatix.bonbon.Model.model.CommentRequest;
import com.daltatix.bonbon.Model.model.ReleaseRequest;
import com.daltatix.bonbon.UI.center.presenter.Contract.DetailContract;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

/**
 * Presenter for a dynamic's detail screen. Every method has the same shape: build the request
 * through RetrofitHelper, subscribe with startObservable, pass the result to a matching view
 * callback, send any error's message to showError, and register the disposable. A new request
 * needs all of these steps.
 */
public class DetailPresenter extends RxPresenter<DetailContract.View> implements DetailContract.Presenter{

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public DetailPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getDynamicDetails(String id, String token) {
        // The view receives the whole BaseModel wrapper, not the inner Dynamic.
        Flowable<BaseModel<DynamicBean.Dynamic>> observable = mRetrofitHelper.getDynamicDetails(id, token);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<BaseModel<DynamicBean.Dynamic>>() {

            @Override
            public void onNext(BaseModel<DynamicBean.Dynamic> BaseModel) {
                // A reply that arrives after the view is gone returns here instead of throwing a
                // NullPointerException.
                if(getView() == null){
                    return;
                }
                getView().showDetail(BaseModel);
            }

            @Override
            public void onError(Throwable e) {
                // Printed before the view check, so errors are logged even when no view can show
                // them.
                e.printStackTrace();
                if(getView() == null){
                    return;
                }
                // showError may receive null, since a Throwable's message is optional.
                getView().showError(e.getMessage());
            }

            // Left empty; all handling happens in onNext and onError.
            @Override
            public void onComplete() {

            }
        });
        // Held by the base presenter with every other request this presenter starts.
        addSubscription(disposable);
    }

    @Override
    public void getAddHeat(String id, String token) {
        Flowable<BaseModel> observable = mRetrofitHelper.getAddHeat(id,token);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel BaseModel) {
                if(getView() == null){
                    return;
                }
                getView().showAddHeat(BaseModel);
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

    @Override
    public void getPositionComment(String id,String token) {
        Flowable<CommentList> observable = mRetrofitHelper.getPositionComment(id,token);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<CommentList>() {

            @Override
            public void onNext(CommentList BaseModel) {
                if(getView() == null){
                    return;
                }
                getView().showPositionComment(BaseModel);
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

    @Override
    public void getComment(String token, int page, int pageSize, CommentRequest commentPusish) {
        Flowable<CommentList> observable = mRetrofitHelper.getComment(token,page,pageSize,commentPusish);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<CommentList>() {
            @Override
            public void onNext(CommentList BaseModel) {
                if(getView() == null){
                    return;
                }
                getView().showComment(BaseModel);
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

    @Override
    public void getAddComment(String token, Comment model) {
        Flowable<BaseModel<Comment>> observable = mRetrofitHelper.getAddComment(token, model);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<BaseModel<Comment>>() {
            @Override
            public void onNext(BaseModel<Comment> BaseModel) {
                if(getView() == null){
                    return;
                }
                getView().showAddComment(BaseModel);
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

    @Override
    public void releaseDynamic(String id, ReleaseRequest requests) {
        Flowable<BaseModel> observable = mRetrofitHelper.releaseDynamic(id, requests);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel BaseModel) {
                if(getView() == null){
                    return;
                }
                getView().releaseDynamic(BaseModel);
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

    @Override
    public void commentDelete(String id, String token) {
        Flowable<BaseModel> observable = mRetrofitHelper.commentDelete(id, token);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel BaseModel) {
                if(getView() == null){
                    return;
                }
                getView().commentDelete(BaseModel);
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

    @Override
    public void getDeleteDynamic(String id, String token) {
        Flowable<SmsCode> observable = mRetrofitHelper.getDeleteDynamic(id,token);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<SmsCode>() {

            @Override
            public void onNext(SmsCode BaseModel) {
                if(getView() == null){
                    return;
                }
                getView().showDeleteDynamic(BaseModel);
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

    @Override
    public void commentPraise(String id, int type, CommentPraise model) {
        Flowable<BaseModel> observable = mRetrofitHelper.commentPraise(id,type,model);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<BaseModel>() {

            @Override
            public void onNext(BaseModel BaseModel) {
                if(getView() == null){
                    return;
                }
                getView().showCommentPraise(BaseModel);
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

    @Override
    public void getConcern(String id, String token, int tydddpe) {
        Flowable<SmsCode> observable = mRetrofitHelper.getAddConcern(id, token, tydddpe);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode BaseModel) {
                if(getView() == null){
                    return;
                }
                getView().showConcern(BaseModel);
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

    @Override
    public void getAddPraise(String id, int type, AddPraise model) {
        Flowable<BaseModel> observable = mRetrofitHelper.getPraise(id, type, model);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel BaseModel) {
                if(getView() == null){
                    return;
                }
                getView().showAddPraise(BaseModel);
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

    @Override
    public void getAddCollectionDynamic(String id, String token) {
        Flowable<SmsCode> observable = mRetrofitHelper.getAddCollectionDynamic(id,token);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<SmsCode>() {

            @Override
            public void onNext(SmsCode BaseModel) {
                if(getView() == null){
                    return;
                }
                getView().showAddCollectionDynamic(BaseModel);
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

    @Override
    public void getDeleteCollectionDynamic(String id, String token) {
        Flowable<SmsCode> observable = mRetrofitHelper.getDeleteCollectionDynamic(id,token);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<SmsCode>() {

            @Override
            public void onNext(SmsCode BaseModel) {
                if(getView() == null){
                    return;
                }
                getView().showDeleteCollectionDynamic(BaseModel);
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

    @Override
    public void getJuBao(String id, Jubao jubao) {
        Flowable<SmsCode> observable = mRetrofitHelper.getReport(id,jubao);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<SmsCode>() {

            @Override
            public void onNext(SmsCode BaseModel) {
                if(getView() == null){
                    return;
                }
                getView().showJuBao(BaseModel);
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
