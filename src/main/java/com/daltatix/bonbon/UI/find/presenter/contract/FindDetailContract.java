/*
 * Requests one activity's details by token, activity id and user id through getFindDetail. The
 * view takes the resulting ActivieInfo in showFindDetail.
 */
package com.daltatix.bonbon.UI.find.presenter.contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.model.ActivieInfo;

public interface FindDetailContract {

    interface View extends BaseView {

        //查看活动详情
        void showFindDetail(ActivieInfo activieInfo);
        
    }

    interface Presenter extends BasePresenter<View> {

        void getFindDetail(String token, String activityId, String userId);
    }

}
