/*
 * Links a paged list screen to its presenter. getFindAll takes the token, page, page size and an
 * int type, and its result is paired with the view's showFindAll, which takes a FindAll.
 * getApplyTeam is paired with showApplyTeam, which takes an SmsCode.
 */
package com.daltatix.bonbon.UI.find.presenter.contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.ApplyTeam;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.FindAll;

public interface FindAllContract {

    interface View extends BaseView {

        void showFindAll(FindAll findAll);

        //申请加入团队调用
        void showApplyTeam(SmsCode smsCode);

    }

    interface Presenter extends BasePresenter<View> {

        void getFindAll(String token, int page, int pageSize, int type);

        //申请加入团队
        void getApplyTeam(String token, ApplyTeam applyTeam);
    }

}
