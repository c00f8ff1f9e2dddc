/*
 * Loads the welcome image: getImage requests it through RetrofitHelper.getWeclomImage, and a
 * ResourceSubscriber passes the result or the error message to the view. The subscription is added
 * to RxPresenter with addSubscription.
 */
package com.daltatix.bonbon.UI.Login.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.WelcomBen;
import com.daltatix.bonbon.UI.Login.presenter.Contract.WelcomContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class WelcomPresenter extends RxPresenter<WelcomContract.View>
        implements WelcomContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public WelcomPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getImage() {
        Flowable<WelcomBen> observable = mRetrofitHelper.getWeclomImage();
        ResourceSubscriber<WelcomBen> subscriber = new ResourceSubscriber<WelcomBen>() {
            @Override
            public void onNext(WelcomBen image) {
                // The view may already be detached when the reply arrives, in which case the image
                // is dropped.
                if (getView() != null) {
                    getView().showImage(image);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Only the message reaches the view; the stack trace is not printed here.
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            // Completion triggers nothing on the view.
            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(observable,subscriber));
    }
}
