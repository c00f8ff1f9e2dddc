/*
 * Fetches the signed-in user's info, an update check for a given version string and the user's
 * expressions through RetrofitHelper. Each result is passed to the view's matching show method.
 * Each call subscribes through startObservable and registers the subscription with
 * addSubscription, and results reach the view only while getView() is non-null. On failure, all
 * three methods print the stack trace and make no call to the view.
 */
package com.daltatix.bonbon.UI.main.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.UserInfo;
import com.daltatix.bonbon.Model.bean.VersionBean;
import com.daltatix.bonbon.Model.model.MyExprssion;
import com.daltatix.bonbon.UI.main.presenter.Contract.MainContract;
import com.daltatix.bonbon.Util.SPUtil;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MainPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getUserInfo() {
        // The token is read from SPUtil at call time. getMyExpression differs here, because it
        // takes its token from the caller.
        Flowable<UserInfo> login = mRetrofitHelper.getUserInfo(SPUtil.getToken());
        addSubscription(mRetrofitHelper.startObservable(login, new ResourceSubscriber<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                if (getView() != null) {
                    getView().showUserInfo(userInfo);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) {
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    //检查更新
    @Override
    public void getUpdataVersion(String version) {
        // The version string goes to RetrofitHelper as given. The VersionBean reply is passed to
        // showUpdata without being inspected here.
        Flowable<VersionBean> login = mRetrofitHelper.getUpdataVersion(version);
        addSubscription(mRetrofitHelper.startObservable(login, new ResourceSubscriber<VersionBean>() {
            @Override
            public void onNext(VersionBean bean) {
                if (getView() != null) {
                    getView().showUpdata(bean);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) {
                }
            }
            @Override
            public void onComplete() {

            }
        }));
    }

    //获取我的表情
    @Override
    public void getMyExpression(String token, String updateTime) {
        // Both arguments reach RetrofitHelper unchanged, so the caller must supply a valid token
        // and the updateTime it wants the server to compare against.
        Flowable<MyExprssion> flowable = mRetrofitHelper.getMyExpression(token,updateTime);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<MyExprssion>() {
            @Override
            public void onNext(MyExprssion bean) {
                if (getView() != null) {
                    getView().showMyExpression(bean);
                }
            }
            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) {
                }
            }
            @Override
            public void onComplete() {

            }
        }));
    }



}
