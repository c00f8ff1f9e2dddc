/*
 * Declares the sticker panel's view and presenter. The presenter loads a user's stickers, deletes
 * one by a Long id, and adds one from an ExpressionAdd body, and each call has a matching show
 * method on the view.
 */
package com.daltatix.bonbon.IM.business.session.activity.presenter;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.ExpressionAdd;
import com.daltatix.bonbon.Model.model.MyExprssion;

/**
 * 表情面板接口
 */
public interface StickersContract {
    interface View extends BaseView {
        void showMyExpression(MyExprssion bean);
        void showDelExpression(SmsCode data);
        void showAddExpression(SmsCode data);
    }

    interface Presenter extends BasePresenter<StickersContract.View> {
        public void getMyExpression(String token,String uid);
        public void delExpression(String token,Long id);
        public void getExpressionAdd(String token,ExpressionAdd bean);
    }
}
