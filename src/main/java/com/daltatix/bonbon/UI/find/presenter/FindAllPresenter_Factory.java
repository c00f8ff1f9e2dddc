package com.daltatix.bonbon.UI.find.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FindAllPresenter. It holds a Provider of RetrofitHelper and builds a new
 * presenter each time get() is called. The static create and newInstance methods cover building
 * the factory and building a presenter from a helper already in hand.
 */
public final class FindAllPresenter_Factory implements Factory<FindAllPresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public FindAllPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public FindAllPresenter get() {
        // The provider is queried on every call, never once up front.
        return new FindAllPresenter(mRetrofitHelperProvider.get());
    }

    public static FindAllPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new FindAllPresenter_Factory(mRetrofitHelperProvider);
    }

    /**
     * Uses the given helper directly, with no provider lookup.
     */
    public static FindAllPresenter newInstance(RetrofitHelper mRetrofitHelper) {
        return new FindAllPresenter(mRetrofitHelper);
    }
}
