package com.daltatix.bonbon.UI.find.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FindContentPresenter. It keeps a Provider of RetrofitHelper and returns a new
 * presenter from each get() call. The static helpers build the factory, or build a presenter from
 * an existing helper.
 */
public final class FindContentPresenter_Factory implements Factory<FindContentPresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public FindContentPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public FindContentPresenter get() {
        // Each call fetches a helper from the provider and wraps it in a new presenter.
        return new FindContentPresenter(mRetrofitHelperProvider.get());
    }

    public static FindContentPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new FindContentPresenter_Factory(mRetrofitHelperProvider);
    }

    /**
     * Direct construction that takes the helper as given.
     */
    public static FindContentPresenter newInstance(RetrofitHelper mRetrofitHelper) {
        return new FindContentPresenter(mRetrofitHelper);
    }
}
