/*
 * Sends a ReleaseRequest with a token through releaseDynamic. The View method of the same name
 * receives the raw BaseModel reply, and DetailContract declares the same pair.
 */
package com.daltatix.bonbon.UI.center.presenter.Contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.model.ReleaseRequest;

public interface ReleaseContract {
    interface Presenter extends BasePresenter<View> {
        void releaseDynamic(String token, ReleaseRequest request);
    }


    interface View extends BaseView {
        void releaseDynamic(BaseModel baseModel);

    }
}
