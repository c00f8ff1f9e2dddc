/*
 * Declares empty view and presenter interfaces that add nothing beyond BaseView and BasePresenter.
 */
package com.daltatix.bonbon.UI.contacts.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;

public interface EditQunContract {

    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View>{

    }
}
