/*
 * One request, getGruop with only a token, whose FriendGroup reply goes to showGruop.
 * ShareSelectContract declares the same pair as getGroup and showGroup.
 */
package com.daltatix.bonbon.UI.center.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.FriendGroup;

public interface JurisdictionContract {
    interface Presenter extends BasePresenter<View> {
        void getGruop(String token);
    }


    interface View extends BaseView {
        void showGruop(FriendGroup friendGroup);
    }
}
