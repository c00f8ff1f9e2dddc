/*
 * Requests the counts shown on the user's own page and passes them to the view, allowing one
 * request at a time through the isWorking flag. A call made while a request is pending returns at
 * once, without contacting the server or the view. The flag is reset in onNext, onError and
 * onComplete alike, so any outcome reopens the gate.
 */
package com.daltatix.bonbon.UI.main.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.MyDynamicNumBean;
import com.daltatix.bonbon.UI.main.presenter.Contract.MineContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class MinePresenter extends RxPresenter<MineContract.View> implements MineContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    //解决判断网络通信情况
    private boolean isWorking = false;

    @Inject
    public MinePresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void findCountInMyPage(String token) {
        // Example: after two quick taps, the first call sets the flag and starts a request, and
        // the second call returns here. New calls are accepted again once a callback clears the
        // flag.
        if (isWorking) {
            return;
        }
        isWorking = true;
        Flowable<BaseModel<MyDynamicNumBean>> flowable = mRetrofitHelper.findCountInMyPage(token);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel<MyDynamicNumBean>>() {
            @Override
            public void onNext(BaseModel<MyDynamicNumBean> myMoment) {
                // The flag is cleared before the view call, so a view that asks again from inside
                // showCountInMyPage is not turned away.
                isWorking = false;
                if (getView() != null) {
                    getView().showCountInMyPage(myMoment);
                }
            }
            @Override
            public void onError(Throwable t) {
                isWorking = false;
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
            @Override
            public void onComplete() {
                isWorking = false;
            }
        }));
    }
}
