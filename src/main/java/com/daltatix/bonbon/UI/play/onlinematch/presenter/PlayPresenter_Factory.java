/*
 * Supplies PlayPresenter instances to the Dagger graph. create wraps a provider, get() builds a
 * new presenter from the helper that provider returns on each call, and newInstance builds one
 * from a helper passed in.
 */
package com.daltatix.bonbon.UI.play.onlinematch.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayPresenter_Factory implements Factory<PlayPresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public PlayPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public PlayPresenter get() {
        // A fresh presenter is returned on every call, so any reuse must be arranged by the
        // caller.
        return new PlayPresenter(mRetrofitHelperProvider.get());
    }

    public static PlayPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new PlayPresenter_Factory(mRetrofitHelperProvider);
    }

    public static PlayPresenter newInstance(RetrofitHelper retrofitHelper) {
        return new PlayPresenter(retrofitHelper);
    }
}
