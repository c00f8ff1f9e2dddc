/*
 * Runs paged searches for users and for groups to add. Each search passes token, page, pagesize
 * and a SearchUserRequest to RetrofitHelper. It then subscribes through startObservable, keeps the
 * subscription with addSubscription, and hands the result or the error message to
 * AddFriendGroupContract.View when a view is attached.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.Model.bean.SearchUserBean;
import com.daltatix.bonbon.Model.model.SearchUserRequest;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.AddFriendGroupContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class AddFriendGroupPresenter extends RxPresenter<AddFriendGroupContract.View> implements AddFriendGroupContract.Presenter {

    /**
     * Injected once and used by both searches.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public AddFriendGroupPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }


    /**
     * page and pagesize go to RetrofitHelper unchanged, with no range check here.
     */
    @Override
    public void getSearchAddFriends(String token, int page, int pagesize, SearchUserRequest searchUserRequest) {
        Flowable<SearchUserBean> flowable = mRetrofitHelper.getSearchAddFriends(token, page, pagesize,searchUserRequest);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SearchUserBean>() {
            @Override
            public void onNext(SearchUserBean result) {
                // A reply that arrives while no view is attached is dropped, so that page of
                // results is lost unless the search is issued again.
                if (getView() != null) {
                    getView().showSearchAddFriends(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error is printed and its message, possibly null, is shown through the view's
                // showError.
                e.printStackTrace();
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Same flow as the user search, but it uses the same SearchUserRequest type for the query. The
     * reply is a SearchGroup routed to showSearchAddGroup.
     */
    @Override
    public void getSearchAddGroup(String token, int page, int pagesize, SearchUserRequest searchUserRequest) {
        Flowable<SearchGroup> flowable = mRetrofitHelper.getSearchAddGroup(token, page, pagesize,searchUserRequest);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SearchGroup>() {
            @Override
            public void onNext(SearchGroup result) {
                if (getView() != null) {
                    getView().showSearchAddGroup(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }

            // Completion carries no data, so nothing is done here.
            @Override
            public void onComplete() {

            }
        }));
    }
}
