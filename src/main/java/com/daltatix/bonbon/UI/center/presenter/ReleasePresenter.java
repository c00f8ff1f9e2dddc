/*
 * Presenter that publishes a new dynamic through RetrofitHelper and hands the server's BaseModel
 * reply to the attached view. releaseDynamic builds the request Flowable, starts it with
 * startObservable, and registers the returned subscription through addSubscription. Results and
 * errors only reach the view while one is attached.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.model.ReleaseRequest;
import com.daltatix.bonbon.UI.center.presenter.Contract.ReleaseContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class ReleasePresenter extends RxPresenter<ReleaseContract.View> implements ReleaseContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ReleasePresenter(RetrofitHelper mRetrofitHelper){
        this.mRetrofitHelper = mRetrofitHelper;
    }


    /**
     * 动态发布
     * @param token
     * @param request
     */
    @Override
    public void releaseDynamic(String token, ReleaseRequest request) {
        Flowable<BaseModel> flowable = mRetrofitHelper.releaseDynamic(token, request);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                // A view that detached before the reply arrived is skipped, so a late response is
                // dropped instead of being sent to a null view.
                if (getView() != null) {
                    getView().releaseDynamic(baseModel);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The trace is printed before the view check, so a failure is still logged when no
                // view is attached.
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
