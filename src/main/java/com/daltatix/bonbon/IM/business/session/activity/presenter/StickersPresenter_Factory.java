/*
 * Creates StickersPresenter objects for dependency injection from a stored Provider of
 * RetrofitHelper.
 */
package com.daltatix.bonbon.IM.business.session.activity.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickersPresenter_Factory implements Factory<StickersPresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public StickersPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public StickersPresenter get() {
        // A new presenter is built on every get, with a helper taken fresh from the provider.
        return new StickersPresenter(mRetrofitHelperProvider.get());
    }

    public static StickersPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new StickersPresenter_Factory(mRetrofitHelperProvider);
    }

    /**
     * Builds a presenter from a ready helper, with no provider involved.
     */
    public static StickersPresenter newInstance(RetrofitHelper retrofitHelper) {
        return new StickersPresenter(retrofitHelper);
    }
}
