/*
 * Pairs the user circle presenter with its view. findRecent and findConcernedCycleList each answer
 * with a list of CircleInfoBean. updateConcernedCycleOrder sends a list of CircleSortRequest and
 * answers with a plain BaseModel. SelectCircleAct implements this view but acts only on
 * findRecent.
 */
package com.daltatix.bonbon.UI.findCircles.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.CircleInfoBean;
import com.daltatix.bonbon.Model.model.CircleSortRequest;

import java.util.List;

public interface UserCircleContract {
    interface Presenter extends BasePresenter<View> {
        void findRecent(String token);

        void findConcernedCycleList(String token);

        void updateConcernedCycleOrder(String token, List<CircleSortRequest> request);
    }

    interface View extends BaseView {
        void findRecent(BaseModel<List<CircleInfoBean>> data);

        void findConcernedCycleList(BaseModel<List<CircleInfoBean>> data);

        void updateConcernedCycleOrder(BaseModel data);
    }
}
