/*
 * getGroup takes only a token, and its FriendGroup reply arrives in showGroup, the same pair as
 * JurisdictionContract's getGruop and showGruop.
 */
package com.daltatix.bonbon.UI.center.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.FriendGroup;

public interface ShareSelectContract {
    interface Presenter extends BasePresenter<View> {

        void getGroup(String token);
    }


    interface View extends BaseView {
        void showGroup(FriendGroup friendGroup);


    }
}
