/*
 * Dagger members injector that sets a SearchMoreFriendActivity's presenter from a Provider,
 * fetching a presenter each time injectMembers runs.
 */
package com.daltatix.bonbon.UI.search.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.search.presenter.SearchContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchMoreFriendActivity_MembersInjector implements MembersInjector<SearchMoreFriendActivity> {

    private final Provider<SearchContactPresenter> mPresenterProvider;

    public SearchMoreFriendActivity_MembersInjector(Provider<SearchContactPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SearchMoreFriendActivity> create(Provider<SearchContactPresenter> mPresenterProvider) {

        return new SearchMoreFriendActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SearchMoreFriendActivity instance) {
        // The presenter field belongs to BaseActivity, so BaseActivity's injector does the
        // assignment; the Provider is asked at injection time, not when this injector is built.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
