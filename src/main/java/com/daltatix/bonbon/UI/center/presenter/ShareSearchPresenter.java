/*
 * Presenter that runs paged searches among friends and among groups through RetrofitHelper. Both
 * methods take the same token, page, pageSize and SearchUserRequest, build a Flowable for their
 * search, start it through startObservable, and register the subscription with addSubscription.
 * Friend results go to showSearch, group results go to showSearchGroup, and a failure from either
 * goes to showError. Every callback checks getView() first.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SearchFriend;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.Model.model.SearchUserRequest;
import com.daltatix.bonbon.UI.center.presenter.Contract.ShareSearchContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class ShareSearchPresenter extends RxPresenter<ShareSearchContract.View> implements ShareSearchContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ShareSearchPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * 搜索好友
     *
     * @param token
     * @param keyWord
     */
    @Override
    public void getSearchInFriends(String token, int page, int pageSize, SearchUserRequest keyWord) {
        // page, pageSize and keyWord are forwarded to the helper unchanged. No range, zero or null
        // check happens here.
        Flowable<SearchFriend> flowable = mRetrofitHelper.getSearchInFriends(token, page, pageSize, keyWord);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SearchFriend>() {
            @Override
            public void onNext(SearchFriend searchFriend) {
                if (getView() != null) {
                    getView().showSearch(searchFriend);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The error is printed before the view check, so it is recorded even when no view
                // is attached.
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

    /**
     * 搜索群
     *
     * @param token
     * @param page
     * @param pageSize
     * @param keyWord
     */
    @Override
    public void getSearchInGroup(String token, int page, int pageSize, SearchUserRequest keyWord) {
        // Handles page and pageSize the same way as the friend search. Only the helper call and
        // the view callback differ.
        Flowable<SearchGroup> flowable = mRetrofitHelper.getSearchInGroup(token, page, pageSize, keyWord);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SearchGroup>() {
            @Override
            public void onNext(SearchGroup searchGroup) {
                if (getView() != null) {
                    // Group results use their own view method, showSearchGroup, so the view can
                    // tell the two result types apart.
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

            @Override
            public void onComplete() {

            }
        }));
    }


}
