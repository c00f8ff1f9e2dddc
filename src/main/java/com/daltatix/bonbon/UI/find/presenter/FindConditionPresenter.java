/*
 * Presenter for the find-condition screen with two independent requests. One loads all recommended
 * activities and the other saves an activity. Both get a Flowable from the injected RetrofitHelper
 * and pass it with a ResourceSubscriber to startObservable, and the result goes to addSubscription
 * from RxPresenter. Replies reach showActivityRecommendAll or showSave only while getView() is
 * non-null. Errors are logged, and their message goes to showError.
 */
package com.daltatix.bonbon.UI.find.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.ActiveRecommend;
import com.daltatix.bonbon.Model.model.SaveActive;
import com.daltatix.bonbon.UI.find.presenter.contract.FindConditionContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class FindConditionPresenter extends RxPresenter<FindConditionContract.View>
        implements FindConditionContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public FindConditionPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }


    /**
     * Loads the full list of recommended activities for the token. Nothing is paged or filtered
     * here, and the ActiveRecommend reply goes to showActivityRecommendAll unchanged.
     */
    @Override
    public void getActivityRecommendAll(String token) {

        Flowable<ActiveRecommend> flowable = mRetrofitHelper.getActivityRecommendAll(token);
        // The subscription is handed to addSubscription along with the presenter's other requests.
        addSubscription(mRetrofitHelper.startObservable(flowable,
                new ResourceSubscriber<ActiveRecommend>() {
                    @Override
                    public void onNext(ActiveRecommend activeRecommend) {
                        // This guard drops the reply if the view detached while the request was
                        // running. Calling showActivityRecommendAll on a null view would throw.
                        if (getView() != null) {
                            getView().showActivityRecommendAll(activeRecommend);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The trace is logged whether or not a view is attached. The view sees
                        // only getMessage(), which may be null.
                        t.printStackTrace();
                        if (getView() != null) {
                            getView().showError(t.getMessage());
                        }
                    }

                    // Completion is ignored, and all view updates happen in onNext or onError.
                    @Override
                    public void onComplete() {

                    }
                }
        ));
    }

    /**
     * Saves an activity. saveActive is handed to the helper as given, and the SmsCode reply goes
     * to showSave.
     */
    @Override
    public void getSaveActivity(String token, SaveActive saveActive) {

        Flowable<SmsCode> flowable = mRetrofitHelper.getSaveActivity(token, saveActive);
        addSubscription(mRetrofitHelper.startObservable(flowable,
                new ResourceSubscriber<SmsCode>() {
                    @Override
                    public void onNext(SmsCode smsCode) {
                        // Same null guard as the recommend request, so a late save reply is
                        // silently dropped.
                        if (getView() != null) {
                            getView().showSave(smsCode);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A save failure is reported through the same showError path as a load
                        // failure, so the view cannot tell them apart by callback.
                        t.printStackTrace();
                        if (getView() != null) {
                            getView().showError(t.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        ));
    }
}
