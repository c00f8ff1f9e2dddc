/*
 * Presenter for the main find screen with three independent requests: a paged random feed, a fixed
 * random set, and a follow action. Each one gets a Flowable from the injected RetrofitHelper and
 * passes it with a ResourceSubscriber to startObservable, and the result goes to addSubscription
 * from RxPresenter. Replies reach showFindRandom, showFind3Random or showConcern only while
 * getView() is non-null. Every error is printed and its message goes to showError, so the view
 * cannot tell which request failed.
 */
package com.daltatix.bonbon.UI.find.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.CircleDynamicBean;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.UI.find.presenter.contract.FindContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class FindPresenter extends RxPresenter<FindContract.View> implements FindContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public FindPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * pageNum is passed to findRandom unchanged. The reply is a BaseModel wrapping
     * CircleDynamicBean.
     */
    @Override
    public void findRandom(String token, int pageNum) {
        Flowable<BaseModel<CircleDynamicBean>> flowable = mRetrofitHelper.findRandom(token, pageNum);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel<CircleDynamicBean>>() {
            @Override
            public void onNext(BaseModel<CircleDynamicBean> dynamicBeanBaseModel) {
                // Drops the page if the view detached before it arrived. Without this check,
                // showFindRandom would throw on a null view.
                if (getView() != null) {
                    getView().showFindRandom(dynamicBeanBaseModel);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Logged even when no view is attached. The view sees only getMessage(), which can
                // be null.
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            // Completion is ignored, and the view is updated only in onNext and onError.
            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Takes only a token, with no page argument. The BaseModel<DynamicBean> reply goes to
     * showFind3Random unchanged.
     */
    @Override
    public void find3Random(String token) {
        // Despite its name, this flowable carries a BaseModel<DynamicBean> rather than a list
        // type.
        Flowable<BaseModel<DynamicBean>> listFlowable = mRetrofitHelper.find3Random(token);
        addSubscription(mRetrofitHelper.startObservable(listFlowable, new ResourceSubscriber<BaseModel<DynamicBean>>() {
            @Override
            public void onNext(BaseModel<DynamicBean> dynamicBeanBaseModel) {
                if (getView() != null) {
                    getView().showFind3Random(dynamicBeanBaseModel);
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

    /**
     * Calls the helper's getAddConcern with followedid and type unchanged. The SmsCode reply goes
     * to showConcern.
     */
    @Override
    public void getConcern(String token, String followedid, int type) {

        Flowable<SmsCode> listFlowable = mRetrofitHelper.getAddConcern(token, followedid, type);
        addSubscription(mRetrofitHelper.startObservable(listFlowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                // Same guard as the other requests: a reply arriving after the view has gone is
                // discarded.
                if (getView() != null) {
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
