package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.FollowBean;
import com.daltatix.bonbon.Model.bean.SmsCode;

public interface FollowContract {
    interface View extends BaseView {
        /**
         * 展示我关注的人
         */
        void showFollow(FollowBean bean);

        void showConern(SmsCode bean);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes a token and a userId; the values of type are not defined in this contract.
         */
        void getFollow(String token, int page, int pageSize, int type, String userId);

        /**
         * status is an int whose meaning this contract does not define.
         */
        void getConcern(String token, String friendId, int status);

    }
}
