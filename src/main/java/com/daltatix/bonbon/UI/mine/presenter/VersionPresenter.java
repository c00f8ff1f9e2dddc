/*
 * Requests version information for a given type through RetrofitHelper. It passes the VersionBean
 * reply to the view's showUpdata, or the error message to showError. The request follows the usual
 * pattern: build a Flowable, run it with a ResourceSubscriber through startObservable, and
 * register the result with addSubscription from RxPresenter.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.VersionBean;
import com.daltatix.bonbon.UI.mine.presenter.Contract.VersionContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class VersionPresenter extends RxPresenter<VersionContract.View>
        implements VersionContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public VersionPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getUpdataVersion(String type) {
        Flowable<VersionBean> flowable = mRetrofitHelper.getUpdataVersion(type);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<VersionBean>() {
            @Override
            public void onNext(VersionBean versionBean) {
                // The view is checked on each callback, and when getView() returns null the reply
                // is dropped.
                if (getView() != null) {
                    getView().showUpdata(versionBean);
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
