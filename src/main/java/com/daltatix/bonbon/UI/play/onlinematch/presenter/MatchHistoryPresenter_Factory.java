/*
 * Supplies MatchHistoryPresenter instances to the Dagger graph. create wraps a provider of
 * RetrofitHelper, get() builds a fresh presenter from whatever that provider returns at the time,
 * and newInstance skips the provider entirely.
 */
package com.daltatix.bonbon.UI.play.onlinematch.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchHistoryPresenter_Factory implements Factory<MatchHistoryPresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public MatchHistoryPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public MatchHistoryPresenter get() {
        // Each call yields a distinct presenter, so any scoping must come from the component that
        // uses this factory.
        return new MatchHistoryPresenter(mRetrofitHelperProvider.get());
    }

    public static MatchHistoryPresenter_Factory create(
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new MatchHistoryPresenter_Factory(mRetrofitHelperProvider);
    }

    public static MatchHistoryPresenter newInstance(RetrofitHelper retrofitHelper) {
        return new MatchHistoryPresenter(retrofitHelper);
    }
}
