/*
 * Pairs a View receiving three message lists with a Presenter that pages through them; praise and
 * comment lists arrive as MsgCommentBean, forwards as BaseModel<DynamicBean>.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.MsgCommentBean;

public interface MsgTypeContract {
    interface View extends BaseView {
        void showMsgPraise(MsgCommentBean msgCommentBean);

        void showMsgComment(MsgCommentBean msgCommentBean);

        void showMsgForward(BaseModel<DynamicBean> msgForwardBean);
    }

    interface Presenter extends BasePresenter<View> {
        void getMsgPraise(String token, int page, int pageSize, int type);

        void getMsgComment(String token, int page, int pageSize, int type);

        /**
         * Unlike the praise and comment calls, takes no type filter, only paging.
         */
        void getMsgForward(String token, int page, int pageSize);

    }
}
