/*
 * Pairs a View with a Presenter for a user page: user info by id, a visitor record, a concern call
 * with a friend id and int status, and dynamic counts. Results reach the View as UserInfo, SmsCode
 * or BaseModel<MyDynamicNumBean>.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.MyDynamicNumBean;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.UserInfo;
import com.daltatix.bonbon.Model.bean.VisitorRequest;

public interface MyHomePageContract {
    interface View extends BaseView {
        void showUser(UserInfo userInfo);

        void showVisitor(SmsCode bean);

        void showConcern(SmsCode bean);

        /**
         * 展示个人页面动态数量信息
         */
        void showCountInMyPage(BaseModel<MyDynamicNumBean> countBean);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes only otherId and no token, unlike every other call in this Presenter.
         */
        void getUseInfo(String otherId);

        /**
         * The visitor record needs both the caller's token and a VisitorRequest.
         */
        void addVisitor(String token, VisitorRequest visitorRequest);

        void getConcern(String token, String friendId, int status);

        /**
         * 查询个人页面动态数量信息
         */
        void findCountInMyPage(String token);

    }
}
