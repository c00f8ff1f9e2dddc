/*
 * Defines the contract between a comment screen and its presenter. The presenter side has two
 * paged list requests, one keyed by sender and one by recipient, plus a request that posts a
 * Comment. The view side has one show method per result bean type.
 */
package com.daltatix.bonbon.UI.chat.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.Comment;
import com.daltatix.bonbon.Model.bean.CommentCommentBean;
import com.daltatix.bonbon.Model.bean.CommentReturn;

public interface CommentCommentContract {
    interface View extends BaseView{
        void showCommentMyComment(CommentCommentBean commentCommentBean);
        void showCommentCommentMy(CommentCommentBean commentCommentBean);
        void showAddComment(CommentReturn commentReturn);
    }

    interface Presenter extends BasePresenter<View>{
        /**
         * 动态评论接口 A评论
         * @param token
         * @param pageNum
         * @param pageSize
         * @param senderId
         */
        void getCommentMyComment(String token, int pageNum, int pageSize, String senderId);

        /**
         * 评论评论接口 B评论评论
         * @param token
         * @param pageNum
         * @param pageSize
         * @param recipientId
         */
        void getCommentCommentMy(String token, int pageNum, int pageSize, String recipientId);
        /**
         * Unlike the two list requests, this takes no paging arguments, only the token and the
         * Comment to send.
         */
        void getAddComment(String token, Comment comment);
    }
}
