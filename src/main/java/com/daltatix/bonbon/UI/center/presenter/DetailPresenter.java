/*
 * Backs the dynamic detail screen with independent network actions: loading the dynamic and its
 * comments, positioning on a comment, adding heat, comments and praise, releasing or deleting a
 * dynamic, concern, collection and report requests. Each public method builds a Flowable from the
 * matching RetrofitHelper call, subscribes a ResourceSubscriber through startObservable, and
 * registers the Disposable with addSubscription from RxPresenter. onNext hands the reply to one
 * DetailContract.View callback. onError prints the stack trace and passes the message to
 * showError. Both skip the view when it is detached. No state is kept between calls, so each
 * result is shown on its own, apart from the order in which the methods were invoked.
 */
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

public class DetailPresenter extends RxPresenter<DetailContract.View> implements DetailContract.Presenter{

    /**
     * Set only by the constructor. All fourteen actions share this helper, and the class holds no
     * other state.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public DetailPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getDynamicDetails(String token, String dynamicId) {
        // The payload is DynamicBean.Dynamic wrapped in BaseModel; the presenter does not unwrap
        // it, so the view receives the wrapper.
        Flowable<BaseModel<DynamicBean.Dynamic>> observable = mRetrofitHelper.getDynamicDetails(token, dynamicId);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<BaseModel<DynamicBean.Dynamic>>() {

            @Override
            public void onNext(BaseModel<DynamicBean.Dynamic> baseModel) {
                // Guards against a reply landing after the view has detached; calling showDetail
                // on a null view would throw a NullPointerException.
                if(getView() == null){
                    return;
                }
                // The whole BaseModel is forwarded. Any status it carries is left for the view to
                // check, since onNext runs for every item the stream emits.
                getView().showDetail(baseModel);
            }

            @Override
            public void onError(Throwable e) {
                // The stack trace is printed before the view check, so the failure is logged
                // whether or not a view is still attached.
                e.printStackTrace();
                if(getView() == null){
                    return;
                }
                // e.getMessage() is null for exceptions created without a message, so showError
                // can receive null.
                getView().showError(e.getMessage());
            }

            // Completion is ignored; if the stream finishes without an item, the view hears
            // nothing.
            @Override
            public void onComplete() {

            }
        });
        // Without this registration the Disposable would live only in this local variable, leaving
        // the presenter no handle on the in-flight request.
        addSubscription(disposable);
    }

    @Override
    public void getAddHeat(String token, String dynamicId) {
        // Unlike getDynamicDetails, the reply is a raw BaseModel with no typed payload.
        Flowable<BaseModel> observable = mRetrofitHelper.getAddHeat(token,dynamicId);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                if(getView() == null){
                    return;
                }
                // showAddHeat receives the reply even if its content reports a failure; only
                // errors signalled by the stream reach onError.
                getView().showAddHeat(baseModel);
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
    public void getPositionComment(String token,String commentId) {
        // The reply has the same CommentList type as in getComment but goes to
        // showPositionComment, so the view gets a separate callback for a positioned load and a
        // paged one.
        Flowable<CommentList> observable = mRetrofitHelper.getPositionComment(token,commentId);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<CommentList>() {

            @Override
            public void onNext(CommentList commentList) {
                if(getView() == null){
                    return;
                }
                getView().showPositionComment(commentList);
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
        // page and pageSize are passed through as given; nothing here rejects zero or negative
        // values.
        Flowable<CommentList> observable = mRetrofitHelper.getComment(token,page,pageSize,commentPusish);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<CommentList>() {
            @Override
            public void onNext(CommentList commentList) {
                if(getView() == null){
                    return;
                }
                // Each page is delivered on its own. The presenter keeps no accumulated list, so
                // appending pages is up to the view.
                getView().showComment(commentList);
            }

            @Override
            public void onError(Throwable e) {
                // A failed page load reaches the same showError as any other action. The page
                // number is not passed along, so the view must remember what it asked for.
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
        // The body matches DetailCommentPresenter.getAddComment, including the view callback
        // showAddComment.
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
    public void releaseDynamic(String token, ReleaseRequest requests) {
        // The view callback shares the name releaseDynamic with this method and with the helper
        // call.
        Flowable<BaseModel> observable = mRetrofitHelper.releaseDynamic(token, requests);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                if(getView() == null){
                    return;
                }
                getView().releaseDynamic(baseModel);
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
        // Identical to DetailCommentPresenter.commentDelete, reporting to the view's commentDelete
        // callback.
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
    public void getDeleteDynamic(String token, String dynamicId) {
        // Calls the same helper method as DailogPresenter.getDelete, but routes the SmsCode reply
        // to showDeleteDynamic instead of showDongtai.
        Flowable<SmsCode> observable = mRetrofitHelper.getDeleteDynamic(token,dynamicId);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<SmsCode>() {

            @Override
            public void onNext(SmsCode smsCode) {
                if(getView() == null){
                    return;
                }
                // Only the SmsCode object is passed on; the presenter does not inspect it before
                // the view sees it.
                getView().showDeleteDynamic(smsCode);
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
        // type is forwarded untouched; this presenter attaches no meaning to it.
        Flowable<BaseModel> observable = mRetrofitHelper.commentPraise(token,type,model);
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
    public void getConcern(String token, String userId, int type) {
        // The presenter method is getConcern but the helper call is getAddConcern, and type passes
        // to it unchanged.
        Flowable<SmsCode> observable = mRetrofitHelper.getAddConcern(token, userId, type);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if(getView() == null){
                    return;
                }
                // showConcern gets the SmsCode reply as received; no local state changes here.
                getView().showConcern(smsCode);
            }

            @Override
            public void onError(Throwable e) {
                // Every action shares this one error path, so the view cannot tell from showError
                // alone which request failed.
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
    public void getAddPraise(String token, int type, AddPraise model) {
        // getAddPraise maps to the helper's getPraise, not to a method named getAddPraise.
        Flowable<BaseModel> observable = mRetrofitHelper.getPraise(token, type, model);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                if(getView() == null){
                    return;
                }
                getView().showAddPraise(baseModel);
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
    public void getAddCollectionDynamic(String token, String dynamicId) {
        // Adding and deleting a collection are separate requests with separate view callbacks. The
        // presenter keeps no flag for the current collected state, so the view decides which one
        // to call.
        Flowable<SmsCode> observable = mRetrofitHelper.getAddCollectionDynamic(token,dynamicId);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<SmsCode>() {

            @Override
            public void onNext(SmsCode smsCode) {
                if(getView() == null){
                    return;
                }
                getView().showAddCollectionDynamic(smsCode);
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
    public void getDeleteCollectionDynamic(String token, String dynamicId) {
        // Mirrors getAddCollectionDynamic except for the helper call and the view callback.
        Flowable<SmsCode> observable = mRetrofitHelper.getDeleteCollectionDynamic(token,dynamicId);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<SmsCode>() {

            @Override
            public void onNext(SmsCode smsCode) {
                if(getView() == null){
                    return;
                }
                getView().showDeleteCollectionDynamic(smsCode);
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
        // getJuBao maps to the helper's getReport, the same as DetailCommentPresenter.getJuBao. It
        // runs through the same startObservable path as every other action here.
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
