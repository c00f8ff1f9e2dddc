/*
 * Declares a team detail lookup by token and teamId. The view receives the whole BaseModel wrapper
 * around the TeamResult, not just the unwrapped data.
 */
package com.daltatix.bonbon.UI.contacts.presenter.Contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.TeamResult;

public interface GroupDetailContract {

    interface View extends BaseView{


        void showQueryDetail(BaseModel<TeamResult> result);

    }

    interface Presenter extends BasePresenter<View>{

        void getQueryDetail(String token,
                                  String teamId);


    }
}
