package com.daltatix.bonbon.UI.find.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FindDetailPresenter. Each get() takes a RetrofitHelper from the stored
 * Provider and returns a new presenter built with it. The static create and newInstance methods
 * make the factory, or make a presenter directly.
 */
public final class FindDetailPresenter_Factory implements Factory<FindDetailPresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public FindDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public FindDetailPresenter get() {
        // A new presenter is created on every call, so instances are not shared through this
        // factory.
        return new FindDetailPresenter(mRetrofitHelperProvider.get());
    }

    public static FindDetailPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new FindDetailPresenter_Factory(mRetrofitHelperProvider);
    }

    /**
     * Takes the helper directly, without going through a provider.
     */
    public static FindDetailPresenter newInstance(RetrofitHelper mRetrofitHelper) {
        return new FindDetailPresenter(mRetrofitHelper);
    }
}
