/*
 * Couples a paged follow query with a follow toggle, both token-first. In the view, showFollow
 * takes a FollowBean and showConern takes an SmsCode.
 */
package com.daltatix.bonbon.UI.chat.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.FollowBean;
import com.daltatix.bonbon.Model.bean.SmsCode;

public interface CommentFollowContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * Paged by pageNum and pageSize.
         */
        void getMineFollow(String token,int pageNum, int pageSize,int followType, String id);
        /**
         * follow and followType are plain ints whose ranges this contract does not set.
         */
        void getConcern(String token,String id, int follow);
    }

    interface View extends BaseView {
        void showFollow(FollowBean follow);
        void showConern(SmsCode result);

    }
}
