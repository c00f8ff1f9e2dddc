/*
 * Drives the comment list of a detail screen: loading a page of comments, adding, deleting and
 * praising a comment, and filing a report, each as one network call through RetrofitHelper. Every
 * public method follows the same path: it builds the Flowable, subscribes a ResourceSubscriber
 * through startObservable, and passes the returned Disposable to addSubscription. Replies go to a
 * matching DetailCommentContract.View callback and failures go to showError. The calls share no
 * state besides the helper and the view, so they can be issued in any order and run independently.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.Comment;
import com.daltatix.bonbon.Model.bean.CommentList;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.CommentPraise;
import com.daltatix.bonbon.Model.model.CommentRequest;
import com.daltatix.bonbon.UI.center.presenter.Contract.DetailCommentContract;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class DetailCommentPresenter extends RxPresenter<DetailCommentContract.View> implements DetailCommentContract.Presenter{

    private RetrofitHelper mRetrofitHelper;

    /**
     * The constructor is package-private, so it is reached through injection or through
     * DetailCommentPresenter_Factory in the same package, not by callers outside it.
     */
    @Inject
    DetailCommentPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getComment(String token, int page, int pageSize, CommentRequest commentPusish) {
        // page and pageSize are passed through as given; no range check happens here, so values
        // such as page 0 or a negative pageSize reach the helper unchanged.
        Flowable<CommentList> observable = mRetrofitHelper.getComment(token,page,pageSize,commentPusish);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<CommentList>() {
            @Override
            public void onNext(CommentList commentList) {
                // A reply arriving after the view is detached is dropped; without this check
                // showComment would be called on null.
                if(getView() == null){
                    return;
                }
                getView().showComment(commentList);
            }

            @Override
            public void onError(Throwable e) {
                // The stack trace is printed even when no view is attached, so the failure still
                // reaches the log after the screen is gone. The view receives only e.getMessage(),
                // which can be null for exceptions built without a message.
                e.printStackTrace();
                if(getView() == null){
                    return;
                }
                getView().showError(e.getMessage());
            }

            // Nothing happens on completion, so if the stream ends without emitting, the view gets
            // no callback at all.
            @Override
            public void onComplete() {

            }
        });
        // The Disposable is otherwise held only in a local variable; registering it hands the base
        // class a reference to this request.
        addSubscription(disposable);
    }

    @Override
    public void getAddComment(String token, Comment model) {
        Flowable<BaseModel<Comment>> observable = mRetrofitHelper.getAddComment(token, model);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<BaseModel<Comment>>() {
            @Override
            public void onNext(BaseModel<Comment> baseModel) {
                if(getView() == null){
                    return;
                }
                getView().showAddComment(baseModel);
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
    public void commentDelete(String token, String commentId) {
        // A raw BaseModel is used here, so the view receives the reply without a typed payload.
        Flowable<BaseModel> observable = mRetrofitHelper.commentDelete(token, commentId);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                if(getView() == null){
                    return;
                }
                getView().commentDelete(baseModel);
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
    public void commentPraise(String token, int type, CommentPraise model) {
        // type is forwarded to commentPraise untouched; this class gives it no meaning of its own.
        Flowable<BaseModel> observable = mRetrofitHelper.commentPraise(token, type, model);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                if(getView() == null){
                    return;
                }
                getView().showCommentPraise(baseModel);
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
    public void getJuBao(String token, Jubao jubao) {
        // getJuBao maps to the helper's getReport, so search for that name when tracing the
        // request.
        Flowable<SmsCode> observable = mRetrofitHelper.getReport(token,jubao);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<SmsCode>() {

            @Override
            public void onNext(SmsCode smsCode) {
                if(getView() == null){
                    return;
                }
                getView().showJuBao(smsCode);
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
