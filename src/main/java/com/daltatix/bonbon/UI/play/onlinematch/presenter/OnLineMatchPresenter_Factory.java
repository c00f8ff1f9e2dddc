/*
 * Supplies OnLineMatchPresenter instances to the Dagger graph. get() asks the stored provider for
 * a RetrofitHelper every time and wraps it in a new presenter, while newInstance builds one
 * directly from a helper without any provider.
 */
package com.daltatix.bonbon.UI.play.onlinematch.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnLineMatchPresenter_Factory implements Factory<OnLineMatchPresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public OnLineMatchPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public OnLineMatchPresenter get() {
        // Each call creates a separate presenter; sharing of the helper is left to the provider.
        return new OnLineMatchPresenter(mRetrofitHelperProvider.get());
    }

    public static OnLineMatchPresenter_Factory create(
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new OnLineMatchPresenter_Factory(mRetrofitHelperProvider);
    }

    public static OnLineMatchPresenter newInstance(RetrofitHelper retrofitHelper) {
        return new OnLineMatchPresenter(retrofitHelper);
    }
}
