/*
 * Supplies ForwordMessagePresenter objects to dependency injection, keeping the RetrofitHelper
 * Provider it was built with.
 */
package com.daltatix.bonbon.IM.business.session.activity.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForwordMessagePresenter_Factory implements Factory<ForwordMessagePresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public ForwordMessagePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public ForwordMessagePresenter get() {
        // Each get reads the provider again and makes a fresh presenter; no instance is cached
        // here.
        return new ForwordMessagePresenter(mRetrofitHelperProvider.get());
    }

    /**
     * Wraps a provider in a new factory; newInstance below builds a presenter without any
     * provider.
     */
    public static ForwordMessagePresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new ForwordMessagePresenter_Factory(mRetrofitHelperProvider);
    }

    public static ForwordMessagePresenter newInstance(RetrofitHelper retrofitHelper) {
        return new ForwordMessagePresenter(retrofitHelper);
    }
}
