/*
 * Dagger factory for EarlyWitnessHomePresenter. It keeps a Provider of RetrofitHelper and builds a
 * fresh presenter on every get() call. The static create and newInstance methods give wiring code
 * a way to make the factory, or to make a presenter directly from a helper.
 */
package com.daltatix.bonbon.UI.find.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarlyWitnessHomePresenter_Factory implements Factory<EarlyWitnessHomePresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public EarlyWitnessHomePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public EarlyWitnessHomePresenter get() {
        // Queries the provider on every call, so each presenter gets whatever helper that provider
        // returns at that moment.
        return new EarlyWitnessHomePresenter(mRetrofitHelperProvider.get());
    }

    public static EarlyWitnessHomePresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new EarlyWitnessHomePresenter_Factory(mRetrofitHelperProvider);
    }

    /**
     * Skips the provider and uses the helper passed in.
     */
    public static EarlyWitnessHomePresenter newInstance(RetrofitHelper mRetrofitHelper) {
        return new EarlyWitnessHomePresenter(mRetrofitHelper);
    }
}
