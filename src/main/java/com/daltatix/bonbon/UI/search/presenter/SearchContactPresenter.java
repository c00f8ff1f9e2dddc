/*
 * Runs contact searches through RetrofitHelper: one over friends and one over groups, both paged
 * by pageIndex and pageSize. Each method starts the request, registers its subscription with
 * addSubscription and routes the result to its own view method. Friends go to showSearch and
 * groups to showSearchGroup, while failures from either go to the shared showError, so the view
 * cannot tell which search failed. Callbacks check getView() first, so results that arrive once
 * the view is detached are ignored. The two calls share no state and may be in flight at once.
 */
package com.daltatix.bonbon.UI.search.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SearchFriend;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.Model.model.SearchUserRequest;
import com.daltatix.bonbon.UI.search.presenter.contract.SearchContactContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class SearchContactPresenter extends RxPresenter<SearchContactContract.View> implements SearchContactContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    @Inject
    public SearchContactPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper=retrofitHelper;
    }

    /**
     * Friend results go to showSearch. pageIndex and pageSize are forwarded unchecked.
     */
    @Override
    public void getSearchInFriends(String token, int pageIndex, int pageSize, SearchUserRequest request) {
        Flowable<SearchFriend> flowable=mRetrofitHelper.getSearchInFriends(token, pageIndex, pageSize, request);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SearchFriend>() {
            @Override
            public void onNext(SearchFriend searchFriend) {
                if (getView() != null)
                    getView().showSearch(searchFriend);
            }

            @Override
            public void onError(Throwable t) {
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

    @Override
    public void getSearchInGroup(String token, int pageIndex, int pageSize, SearchUserRequest request) {
        // Mirrors getSearchInFriends with the same request type, but the response is a
        // SearchGroup.
        Flowable<SearchGroup> flowable=mRetrofitHelper.getSearchInGroup(token, pageIndex, pageSize, request);
        addSubscription(mRetrofitHelper.startObservable(flowable,new ResourceSubscriber<SearchGroup>() {
            @Override
            public void onNext(SearchGroup searchGroup) {
                if (getView()!=null)
                    getView().showSearchGroup(searchGroup);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                // A failed group search reaches the same showError as a failed friend search.
                if (getView()!=null)
                    getView().showError(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
