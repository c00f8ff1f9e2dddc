/*
 * A one-request contract. The presenter's getListBlackAndMuteList sends a BlackAndMuteList with
 * the token, and the view's only callback, showMuteTeam, takes an SmsCode.
 */
package com.daltatix.bonbon.UI.chat.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.BlackAndMuteList;

public interface ChatSettingContract {
    interface Presenter extends BasePresenter<ChatSettingContract.View> {
        void getListBlackAndMuteList(String token,BlackAndMuteList list);


    }

    interface View extends BaseView {
        void showMuteTeam(SmsCode result);
    }
}
