/*
 * Pairs a View receiving a VersionBean with a Presenter that asks for it by a platform string and
 * takes no token.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.VersionBean;

public interface VersionContract {
    interface View extends BaseView {
        void showUpdata(VersionBean bean);

    }

    interface Presenter extends BasePresenter<View> {
        void getUpdataVersion(String platform);

    }
}
