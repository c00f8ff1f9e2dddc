/*
 * Presenter that loads one page of a user's activity list. It gets the Flowable from the injected
 * RetrofitHelper and subscribes through startObservable, and the result goes to addSubscription
 * from RxPresenter. The ActiveList reply or an error message reaches the view only while getView()
 * is non-null.
 */
package com.daltatix.bonbon.UI.find.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.model.ActiveList;
import com.daltatix.bonbon.UI.find.presenter.contract.FindContentContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class FindContentPresenter extends RxPresenter<FindContentContract.View>
        implements FindContentContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public FindContentPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }


    /**
     * Requests one page of the user's activity list.
     */
    @Override
    public void getMyActivityList(String token, int page, int pageSize, String userId) {

        // page, pageSize and userId pass to the helper unchanged, with no range or null check
        // here.
        Flowable<ActiveList> flowable = mRetrofitHelper.getMyActivityList(token, page, pageSize, userId);
        addSubscription(mRetrofitHelper.startObservable(flowable,
                new ResourceSubscriber<ActiveList>() {
                    @Override
                    public void onNext(ActiveList activeList) {
                        // The view may be gone by the time the page arrives. In that case the
                        // reply is dropped instead of causing a NullPointerException.
                        if (getView() != null) {
                            getView().showMyActivityList(activeList);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The trace is printed regardless of the view. showError gets only the
                        // message text, which can be null.
                        t.printStackTrace();
                        if (getView() != null) {
                            getView().showError(t.getMessage());
                        }
                    }

                    // No action on completion. The list is delivered only through onNext.
                    @Override
                    public void onComplete() {

                    }
                }
        ));
    }
}
