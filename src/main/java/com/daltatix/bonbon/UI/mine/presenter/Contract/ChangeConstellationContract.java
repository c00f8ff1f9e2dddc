/*
 * Declares the constellation-change pair. getUpdataConstellation takes a token and an UpdataInfo,
 * and the view gets the SmsCode reply in showUpdataConstellation.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.UpdataInfo;

public interface ChangeConstellationContract {
    interface View extends BaseView{
        void showUpdataConstellation(SmsCode smsCode);
    }
    interface Presenter extends BasePresenter<View>{
        void getUpdataConstellation(String token, UpdataInfo updataInfo);
    }
}
