/*
 * Dagger factory for SearchContactPresenter. get() asks the provider for a RetrofitHelper and
 * builds a new presenter each time, without caching. create wraps a provider in a factory, and
 * newInstance builds a presenter straight from a helper, bypassing the provider.
 */
package com.daltatix.bonbon.UI.search.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchContactPresenter_Factory implements Factory<SearchContactPresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public SearchContactPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public SearchContactPresenter get() {
        return new SearchContactPresenter(mRetrofitHelperProvider.get());
    }

    public static SearchContactPresenter_Factory create(
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new SearchContactPresenter_Factory(mRetrofitHelperProvider);
    }

    public static SearchContactPresenter newInstance(RetrofitHelper retrofitHelper) {
        return new SearchContactPresenter(retrofitHelper);
    }
}
