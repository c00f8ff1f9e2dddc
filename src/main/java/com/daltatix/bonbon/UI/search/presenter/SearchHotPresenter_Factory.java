/*
 * Dagger factory for SearchHotPresenter. get() fetches a RetrofitHelper from the provider and
 * returns a new presenter, with no caching between calls. create wraps the provider, and
 * newInstance builds a presenter from a helper passed in directly.
 */
package com.daltatix.bonbon.UI.search.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHotPresenter_Factory implements Factory<SearchHotPresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public SearchHotPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public SearchHotPresenter get() {
        return new SearchHotPresenter(mRetrofitHelperProvider.get());
    }

    public static SearchHotPresenter_Factory create(
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new SearchHotPresenter_Factory(mRetrofitHelperProvider);
    }

    public static SearchHotPresenter newInstance(RetrofitHelper retrofitHelper) {
        return new SearchHotPresenter(retrofitHelper);
    }
}
