/*
 * Declares the requests and callbacks for a screen built around one dynamicId: loading it,
 * deleting it, praise, collection, getConcern, getAddHeat, getJuBao, releasing, and loading,
 * adding, praising and deleting its comments. Every request takes a token first and is answered
 * through one View method. Comment queries return a CommentList, delete, collection, getConcern
 * and getJuBao return an SmsCode, and the remaining calls return a BaseModel.
 */
package com.daltatix.bonbon.UI.center.presenter.Contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.Comment;
import com.daltatix.bonbon.Model.bean.CommentList;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.Model.model.CommentPraise;
import com.daltatix.bonbon.Model.model.CommentRequest;
import com.daltatix.bonbon.Model.model.ReleaseRequest;

public interface DetailContract {
    interface Presenter extends BasePresenter<View> {
        void getDynamicDetails(String token, String dynamicId);

        void getDeleteDynamic(String token, String dynamicId);

        void getAddPraise(String token, int type, AddPraise addPraise);

        /**
         * Takes a single commentId rather than page numbers. Its CommentList goes to
         * showPositionComment, apart from showComment, so the view can tell the two replies apart.
         */
        void getPositionComment(String token, String commentId);

        void getComment( String token, int page, int pageSize, CommentRequest request);

        void commentDelete( String token, String commentId);

        void getConcern(String token, String userId, int type);

        void getDeleteCollectionDynamic(String token, String dynamicId);

        void getAddCollectionDynamic(String token, String dynamicId);

        void getAddComment(String token, Comment comment);

        void releaseDynamic(String token, ReleaseRequest request);

        void commentPraise(String token, int type, CommentPraise model);

        void getJuBao(String token, Jubao model);

        void getAddHeat(String token, String dynamicId);
    }


    interface View extends BaseView {
        /**
         * Receives the single DynamicBean.Dynamic inside BaseModel, whereas the list callbacks in
         * WordContract and TopicContract take BaseModel<DynamicBean>.
         */
        void showDetail(BaseModel<DynamicBean.Dynamic> dynamicDetails);

        void showDeleteDynamic(SmsCode smsCode);

        void showAddPraise(BaseModel baseModel);

        void showPositionComment(CommentList commentList);

        void showComment(CommentList commentList);

        void commentDelete(BaseModel model);

        void showConcern(SmsCode smsCode);

        void showDeleteCollectionDynamic(SmsCode smsCode);

        void showAddCollectionDynamic(SmsCode smsCode);

        /**
         * Typed BaseModel<Comment> here, while DetailCommentContract's showAddComment takes a raw
         * BaseModel.
         */
        void showAddComment(BaseModel<Comment> baseModel);

        void releaseDynamic(BaseModel baseModel);

        void showCommentPraise(BaseModel model);

        void showAddHeat(BaseModel model);

        void showJuBao(SmsCode smsCode);

    }
}
