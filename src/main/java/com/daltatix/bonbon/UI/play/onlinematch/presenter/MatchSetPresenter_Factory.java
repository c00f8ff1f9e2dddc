/*
 * Supplies MatchSetPresenter instances to the Dagger graph. get() builds a new presenter from the
 * RetrofitHelper the provider returns on that call, create wraps a provider, and newInstance
 * builds from a helper the caller supplies.
 */
package com.daltatix.bonbon.UI.play.onlinematch.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchSetPresenter_Factory implements Factory<MatchSetPresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public MatchSetPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public MatchSetPresenter get() {
        // A new presenter comes back on every call; whether the helper is shared depends only on
        // the provider.
        return new MatchSetPresenter(mRetrofitHelperProvider.get());
    }

    public static MatchSetPresenter_Factory create(
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new MatchSetPresenter_Factory(mRetrofitHelperProvider);
    }

    public static MatchSetPresenter newInstance(RetrofitHelper retrofitHelper) {
        return new MatchSetPresenter(retrofitHelper);
    }
}
