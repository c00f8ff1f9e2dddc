package com.daltatix.bonbon.UI.find.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FindPresenter. It holds a Provider of RetrofitHelper and builds a new
 * presenter on each get() call. The static create and newInstance methods build the factory, or a
 * presenter from a helper already in hand.
 */
public final class FindPresenter_Factory implements Factory<FindPresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public FindPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public FindPresenter get() {
        // Fetches a helper from the provider on every call rather than caching one.
        return new FindPresenter(mRetrofitHelperProvider.get());
    }

    public static FindPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new FindPresenter_Factory(mRetrofitHelperProvider);
    }

    /**
     * Uses the given helper directly.
     */
    public static FindPresenter newInstance(RetrofitHelper mRetrofitHelper) {
        return new FindPresenter(mRetrofitHelper);
    }
}
