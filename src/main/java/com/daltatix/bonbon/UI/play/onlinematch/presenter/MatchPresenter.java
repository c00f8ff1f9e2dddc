/*
 * Asks the server for a user to match with, through one of two endpoints that take the same token,
 * own sex and wanted sex, and shows the result on the MatchContract view. Both methods follow the
 * same path: they build a Flowable of BaseModel<MatchUser>, start it with a ResourceSubscriber
 * through startObservable, and keep the subscription with addSubscription. Both deliver to
 * showMatchingUser, so that callback alone does not tell the view which endpoint answered.
 */
package com.daltatix.bonbon.UI.play.onlinematch.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.MatchUser;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.contract.MatchContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class MatchPresenter extends RxPresenter<MatchContract.View> implements MatchContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MatchPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void findMatchingUser(String token, int sex, int matchingSex) {
        Flowable<BaseModel<MatchUser>> flowable = mRetrofitHelper.findMatchingUser(token, sex, matchingSex);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel<MatchUser>>(){
                    @Override
                    public void onNext(BaseModel<MatchUser> matchUserBaseModel) {
                        if (matchUserBaseModel != null) {
                            getView().showMatchingUser(matchUserBaseModel);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        // Uses the throwable's message when there is one and toString otherwise,
                        // so showError never receives null from this branch.
                        getView().showError(t.getMessage() != null ? t.getMessage() : t.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    @Override
    public void findMatchingVestUser(String token, int sex, int matchingSex) {
        Flowable<BaseModel<MatchUser>> flowable = mRetrofitHelper.findMatchingVestUser(token, sex, matchingSex);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel<MatchUser>>() {
            @Override
            public void onNext(BaseModel<MatchUser> matchUserBaseModel) {
                if (matchUserBaseModel != null) {
                    getView().showMatchingUser(matchUserBaseModel);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                getView().showError(t.getMessage() != null ? t.getMessage() : t.toString());
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
