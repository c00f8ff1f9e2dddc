/*
 * Fetches paged comment lists and posts new comments for a CommentCommentContract view. Each
 * public method asks RetrofitHelper for a Flowable, starts it through startObservable with an
 * inline ResourceSubscriber, and registers the result with addSubscription from RxPresenter. A
 * success goes to a show call specific to that method, and any failure goes to showError with the
 * throwable's message. Nothing happens on completion. The only state is the RetrofitHelper passed
 * to the constructor.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.Comment;
import com.daltatix.bonbon.Model.bean.CommentCommentBean;
import com.daltatix.bonbon.Model.bean.CommentReturn;
import com.daltatix.bonbon.UI.chat.presenter.Contract.CommentCommentContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class CommentCommentPresenter extends RxPresenter<CommentCommentContract.View> implements CommentCommentContract.Presenter {

    /**
     * Set once by the injected constructor and used by every request method.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    CommentCommentPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getCommentCommentMy(String token, int page, int pageSize, String recipientId) {
        // Requests one page of comments filtered by recipientId. Page and pageSize go to
        // RetrofitHelper unchanged, with no range checks here.
        Flowable<CommentCommentBean> flow = mRetrofitHelper.getCommentCommentMy(token, page, pageSize, recipientId);
        addSubscription(mRetrofitHelper.startObservable(flow, new ResourceSubscriber<CommentCommentBean>() {
            @Override
            public void onNext(CommentCommentBean commentCommentBean) {
                // getView() can return null, so the result is passed on only while a view is
                // present; otherwise it is ignored.
                if (getView() != null) {
                    getView().showCommentCommentMy(commentCommentBean);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace is printed before the view check, so the error is logged even
                // when no view receives it. getMessage() may be null, and showError then gets
                // null.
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
    public void getCommentMyComment(String token, int page, int pageSize, String senderId) {
        // Same flow as getCommentCommentMy, but filtered by senderId and delivered to
        // showCommentMyComment.
        Flowable<CommentCommentBean> flow = mRetrofitHelper.getCommentMyComment(token, page, pageSize, senderId);
        addSubscription(mRetrofitHelper.startObservable(flow, new ResourceSubscriber<CommentCommentBean>() {
            @Override
            public void onNext(CommentCommentBean commentCommentBean) {
                if (getView() != null) {
                    getView().showCommentMyComment(commentCommentBean);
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


    @Override
    public void getAddComment(String token, Comment comment) {
        // Posts the Comment under the token, and the CommentReturn reply goes to showAddComment.
        Flowable<CommentReturn> flow = mRetrofitHelper.getAddComment(token, comment);
        addSubscription(mRetrofitHelper.startObservable(flow, new ResourceSubscriber<CommentReturn>() {
            @Override
            public void onNext(CommentReturn cr) {
                if (getView() != null) {
                    getView().showAddComment(cr);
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
