/*
 * Presenter and view interfaces that declare no methods of their own, so their whole surface is
 * what BasePresenter and BaseView provide.
 */
package com.daltatix.bonbon.UI.chat.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;

public interface AudioTeamMemberContract {
    interface Presenter extends BasePresenter<AudioTeamMemberContract.View> {

    }

    interface View extends BaseView {
    }
}
