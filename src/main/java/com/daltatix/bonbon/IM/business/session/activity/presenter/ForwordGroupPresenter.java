/*
 * Runs the group search used when forwarding. getSearchInGroup gets a Flowable of SearchGroup from
 * RetrofitHelper, hands it with a subscriber to startObservable, and registers the result with
 * addSubscription. Results go to showSearchGroup and failures to showError, each only while a view
 * is attached.
 */
package com.daltatix.bonbon.IM.business.session.activity.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.Model.model.SearchUserRequest;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class ForwordGroupPresenter extends RxPresenter<ForwardGroupContract.View> implements ForwardGroupContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ForwordGroupPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getSearchInGroup(String jwtToken,  int pageNumber,  int pageSize, SearchUserRequest searchAllModel) {
        // All four arguments pass through unchanged; paging values are not checked here.
        Flowable<SearchGroup> flowable = mRetrofitHelper.getSearchInGroup(jwtToken,pageNumber, pageSize,searchAllModel);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SearchGroup>() {
            @Override
            public void onNext(SearchGroup searchGroup) {
                // getView() can be null once the view has gone, so each callback checks before
                // touching it.
                if (getView() != null) {
                    getView().showSearchGroup(searchGroup);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            // Nothing runs on completion, because the result already reached the view in onNext.
            @Override
            public void onComplete() {

            }
        }));
    }
}
