/*
 * Dagger factory that creates a new EarlyWitnessPresenter on each get() call, pulling a
 * RetrofitHelper from its stored Provider each time. The static create and newInstance methods
 * build the factory, or build a presenter directly.
 */
package com.daltatix.bonbon.UI.find.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarlyWitnessPresenter_Factory implements Factory<EarlyWitnessPresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public EarlyWitnessPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public EarlyWitnessPresenter get() {
        // A new presenter is built on each call, so callers get no caching from this factory.
        return new EarlyWitnessPresenter(mRetrofitHelperProvider.get());
    }

    public static EarlyWitnessPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new EarlyWitnessPresenter_Factory(mRetrofitHelperProvider);
    }

    /**
     * Uses the given helper directly, with no Provider involved.
     */
    public static EarlyWitnessPresenter newInstance(RetrofitHelper mRetrofitHelper) {
        return new EarlyWitnessPresenter(mRetrofitHelper);
    }
}
