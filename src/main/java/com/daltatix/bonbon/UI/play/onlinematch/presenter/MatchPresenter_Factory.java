/*
 * Supplies MatchPresenter instances to the Dagger graph. get() pulls a RetrofitHelper from the
 * stored provider on every call and builds a new presenter, create wraps a provider, and
 * newInstance takes a helper directly.
 */
package com.daltatix.bonbon.UI.play.onlinematch.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchPresenter_Factory implements Factory<MatchPresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public MatchPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public MatchPresenter get() {
        // Calls the provider again each time, so one factory can hand out many presenters.
        return new MatchPresenter(mRetrofitHelperProvider.get());
    }

    public static MatchPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new MatchPresenter_Factory(mRetrofitHelperProvider);
    }

    public static MatchPresenter newInstance(RetrofitHelper retrofitHelper) {
        return new MatchPresenter(retrofitHelper);
    }
}
