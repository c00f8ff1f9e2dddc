/*
 * Contract for the welcome screen: the presenter fetches an image, and the view displays the
 * returned WelcomBen through showImage.
 */
package com.daltatix.bonbon.UI.Login.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.WelcomBen;

public interface WelcomContract {
    interface Presenter extends BasePresenter<WelcomContract.View> {
         void getImage();
    }

    interface View extends BaseView {
        void showImage(WelcomBen image);
    }


}
