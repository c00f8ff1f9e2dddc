package com.daltatix.bonbon.UI.find.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FindFriendsPresenter. It keeps a Provider of RetrofitHelper, and get() builds
 * a new presenter from a helper taken from it. The static create and newInstance methods build the
 * factory, or a presenter from a given helper.
 */
public final class FindFriendsPresenter_Factory implements Factory<FindFriendsPresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public FindFriendsPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public FindFriendsPresenter get() {
        // The provider is consulted on every call, and each call returns a new presenter.
        return new FindFriendsPresenter(mRetrofitHelperProvider.get());
    }

    public static FindFriendsPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new FindFriendsPresenter_Factory(mRetrofitHelperProvider);
    }

    /**
     * Builds the presenter from the supplied helper, skipping the provider.
     */
    public static FindFriendsPresenter newInstance(RetrofitHelper mRetrofitHelper) {
        return new FindFriendsPresenter(mRetrofitHelper);
    }
}
