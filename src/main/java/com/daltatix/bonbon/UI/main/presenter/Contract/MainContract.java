/*
 * Declares the main screen's view/presenter pair: the presenter requests user info, the latest
 * expressions and a version check, and the view gets each result through its own show method.
 */
package com.daltatix.bonbon.UI.main.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.UserInfo;
import com.daltatix.bonbon.Model.bean.VersionBean;
import com.daltatix.bonbon.Model.model.MyExprssion;

public interface MainContract {

    interface View extends BaseView {
        // 获取用户个人信息
        void showUserInfo(UserInfo result);

        // 使用最新表情
        void showMyExpression(MyExprssion result);
        // 检查更新
        void showUpdata(VersionBean versionBean);

    }

    /**
     * getMyExpression takes two strings, and getUpdataVersion takes a platform name.
     */
    interface Presenter extends BasePresenter<View> {
        // 获取用户个人信息
        void getUserInfo();

        // 使用最新表情
        void getMyExpression(String type, String zan_type);
        // 检查更新
        void getUpdataVersion(String platfos);


    }
}
