/*
 * A minimal contract with one getList request taking a token and a teamId. Its single view
 * callback, showList, takes a BaseModel wrapping a TeamResult, the same pairing other contracts
 * here use.
 */
package com.daltatix.bonbon.UI.chat.presenter.Contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.TeamResult;

public interface GruopDeleteContract {
    interface Presenter extends BasePresenter<GruopDeleteContract.View> {
        void getList(String token,String teamId);


    }

    interface View extends BaseView {
        void showList(BaseModel<TeamResult> detail);
    }
}
