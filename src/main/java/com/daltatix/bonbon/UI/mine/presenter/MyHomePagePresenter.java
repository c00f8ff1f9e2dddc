/*
 * Drives the user home page: it records a visitor, fetches the page counts and a user's profile,
 * and sends a concern request with a status, each through RetrofitHelper. Every reply goes to a
 * show method on MyHomePageContract.View. Each method builds a Flowable, wraps it with
 * startObservable and a new ResourceSubscriber, and registers the result with addSubscription, so
 * the only shared state is the injected helper. Errors from every request go to the same showError
 * callback, so that callback alone does not tell the view which request failed.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.MyDynamicNumBean;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.UserInfo;
import com.daltatix.bonbon.Model.bean.VisitorRequest;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MyHomePageContract;
import com.daltatix.bonbon.Util.SPUtil;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class MyHomePagePresenter extends RxPresenter<MyHomePageContract.View> implements MyHomePageContract.Presenter {

    /**
     * Injected once through the constructor and reused by all four requests.
     */
    private  RetrofitHelper mRetrofitHelper;

    @Inject
    public MyHomePagePresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void addVisitor(String token, VisitorRequest request) {
        Flowable<SmsCode> flowable = mRetrofitHelper.addVisitor(token, request);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                // Null-checked because the reply can come back when no view is attached; the
                // result is then discarded.
                if (getView()!=null){
                    getView().showVisitor(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Printed, then forwarded as text only; the Throwable itself is not passed on, and
                // its message may be null.
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void findCountInMyPage(String token) {
        // The count reply is wrapped in BaseModel and handed to the view still wrapped, so the
        // view must unpack it.
        Flowable<BaseModel<MyDynamicNumBean>> flowable = mRetrofitHelper.findCountInMyPage(token);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel<MyDynamicNumBean>>() {
            @Override
            public void onNext(BaseModel<MyDynamicNumBean> myDynamicNumBeanBaseModel) {
                if (getView()!=null){
                    getView().showCountInMyPage(myDynamicNumBeanBaseModel);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getUseInfo(String user) {
        // Unlike the other methods, the token is not a parameter here: it is read from SPUtil at
        // call time, so the token stored at the moment of the call is the one sent.
        Flowable<UserInfo> userInfo = mRetrofitHelper.getUserInfo(SPUtil.getToken(), user);
        addSubscription(mRetrofitHelper.startObservable(userInfo, new ResourceSubscriber<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                if (getView()!=null){
                    getView().showUser(userInfo);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getConcern(String token, String concernId, int status) {
        // status is passed unchanged to getAddConcern, and the SmsCode reply reaches the view
        // through showConcern.
        Flowable<SmsCode> flowable = mRetrofitHelper.getAddConcern(token, concernId, status);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView()!=null){
                    getView().showConcern(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
