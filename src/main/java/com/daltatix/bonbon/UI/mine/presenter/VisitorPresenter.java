/*
 * Fetches one page of visitor records through RetrofitHelper. It shows the VisitorBean reply, or
 * reports the failure's message through showError. Paging is left to the caller, which passes page
 * and pageSize on every call, and nothing here tracks the current page.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.VisitorBean;
import com.daltatix.bonbon.UI.mine.presenter.Contract.VisitorContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class VisitorPresenter extends RxPresenter<VisitorContract.View> implements VisitorContract.Presenter {

    private RetrofitHelper mRetrofitHelper ;

    @Inject
    public VisitorPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getVisitor(String token, int page, int pageSize) {

        // page and pageSize are not checked here, so zero or negative values reach the request
        // unchanged.
        Flowable<VisitorBean> flowable = mRetrofitHelper.getVisitor(token, page, pageSize);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<VisitorBean>() {
            @Override
            public void onNext(VisitorBean visitorBean) {
                if (getView() != null) {
                    getView().showVisitor(visitorBean);
                }
            }

            @Override
            public void onError(Throwable t) {
                // printStackTrace runs before the null check, so the failure is printed even when
                // no view is attached.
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
