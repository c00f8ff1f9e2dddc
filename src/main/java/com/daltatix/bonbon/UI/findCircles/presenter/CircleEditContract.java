/*
 * Pairs the circle edit presenter with its view. updateCycle sends the EditCircleRequest along
 * with the token, the reply comes back through the view's updateCycle, and failures come back
 * through showError.
 */
package com.daltatix.bonbon.UI.findCircles.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.model.EditCircleRequest;

public interface CircleEditContract {

    interface Presenter extends BasePresenter<View> {
        void updateCycle(String token, EditCircleRequest request);
    }

    interface View extends BaseView {
        void updateCycle(BaseModel baseModel);
    }
}
