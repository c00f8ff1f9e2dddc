/*
 * Fetches the detail of one team for GroupDetailContract's view. The teamId is sent with the token
 * through getQueryDetail, and the result arrives as a BaseModel wrapping a TeamResult. The
 * subscription's Disposable is registered through addSubscription.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.TeamResult;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.GroupDetailContract;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class GroupDetailPresenter extends RxPresenter<GroupDetailContract.View> implements GroupDetailContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public GroupDetailPresenter(RetrofitHelper retrofitHelper) {

        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getQueryDetail(String token, String teamId) {
        Flowable<BaseModel<TeamResult>> flowable=mRetrofitHelper.getQueryDetail(token,teamId);
        // The whole BaseModel wrapper is passed to the view, not just its TeamResult. Reading the
        // wrapped value is left to showQueryDetail.
        Disposable disposable = mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel<TeamResult>>() {
            @Override
            public void onNext(BaseModel<TeamResult> model)  {
                if (getView() != null) {
                    getView().showQueryDetail(model);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) {
                    // Any failure from the request reaches the view only as its message string,
                    // which may be null.
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

        addSubscription(disposable);
    }
}
