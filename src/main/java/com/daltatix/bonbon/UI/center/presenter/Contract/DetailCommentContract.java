/*
 * Declares the comment-related requests and their callbacks. Every Presenter call takes a token
 * first, and its reply comes back through one View method: a CommentList for loading, an SmsCode
 * for getJuBao, and a raw BaseModel for the rest.
 */
package com.daltatix.bonbon.UI.center.presenter.Contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.Comment;
import com.daltatix.bonbon.Model.bean.CommentList;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.CommentPraise;
import com.daltatix.bonbon.Model.model.CommentRequest;

public interface DetailCommentContract {
    interface Presenter extends BasePresenter<View> {

        /**
         * page and pageSize choose the slice, and the filter travels in the CommentRequest. The
         * CommentList reply arrives in showComment.
         */
        void getComment( String token, int page, int pageSize, CommentRequest request);

        void commentDelete( String token, String commentId);

        void getAddComment(String token, Comment comment);

        /**
         * type is passed next to the CommentPraise model. Its values are not interpreted anywhere
         * in this contract.
         */
        void commentPraise(String token, int type, CommentPraise model);

        void getJuBao(String token, Jubao model);


    }


    interface View extends BaseView {
        void showComment(CommentList commentList);

        void commentDelete(BaseModel model);

        void showAddComment(BaseModel baseModel);

        void showCommentPraise(BaseModel model);

        void showJuBao(SmsCode smsCode);



    }
}
