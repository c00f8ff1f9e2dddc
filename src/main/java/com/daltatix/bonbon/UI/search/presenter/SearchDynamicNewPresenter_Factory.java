/*
 * Dagger factory for SearchDynamicNewPresenter. get() builds a new presenter on each call from a
 * RetrofitHelper taken from the provider. Since each instance has its own mDynamic, cancelling an
 * earlier request only works within one presenter. create wraps a provider, and newInstance builds
 * one from a given helper.
 */
package com.daltatix.bonbon.UI.search.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchDynamicNewPresenter_Factory implements Factory<SearchDynamicNewPresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public SearchDynamicNewPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public SearchDynamicNewPresenter get() {
        return new SearchDynamicNewPresenter(mRetrofitHelperProvider.get());
    }

    public static SearchDynamicNewPresenter_Factory create(
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new SearchDynamicNewPresenter_Factory(mRetrofitHelperProvider);
    }

    public static SearchDynamicNewPresenter newInstance(RetrofitHelper retrofitHelper) {
        return new SearchDynamicNewPresenter(retrofitHelper);
    }
}
