/*
 * Loads one team's detail through getQueryDetail, using the same token and teamId request as the
 * other group presenters. The BaseModel<TeamResult> reply goes to showList and any failure goes to
 * showError. Both are skipped when no view is attached.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.TeamResult;
import com.daltatix.bonbon.UI.chat.presenter.Contract.GruopDeleteContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class GruopDeletePresenter extends RxPresenter<GruopDeleteContract.View> implements GruopDeleteContract.Presenter {


    private RetrofitHelper mRetrofitHelper;

    @Inject
    public GruopDeletePresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getList(String token,String teamId) {
        Flowable<BaseModel<TeamResult>> d = mRetrofitHelper.getQueryDetail(token,teamId);
        addSubscription(mRetrofitHelper.startObservable(d, new ResourceSubscriber<BaseModel<TeamResult>>() {
            @Override
            public void onNext(BaseModel<TeamResult> teamResult) {
                // The whole BaseModel wrapper is passed on rather than just the TeamResult, so the
                // view does the unwrapping.
                if (getView() != null) {
                    getView().showList(teamResult);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The error is printed and forwarded as a message that may be null; there is no
                // retry here.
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
