/*
 * Dagger factory for SearchHottopPresenter. get() takes a RetrofitHelper from the provider and
 * builds a new presenter on each call, holding nothing between calls. create wraps a provider, and
 * newInstance builds a presenter from a helper given directly.
 */
package com.daltatix.bonbon.UI.search.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHottopPresenter_Factory implements Factory<SearchHottopPresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public SearchHottopPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public SearchHottopPresenter get() {
        return new SearchHottopPresenter(mRetrofitHelperProvider.get());
    }

    public static SearchHottopPresenter_Factory create(
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new SearchHottopPresenter_Factory(mRetrofitHelperProvider);
    }

    public static SearchHottopPresenter newInstance(RetrofitHelper retrofitHelper) {
        return new SearchHottopPresenter(retrofitHelper);
    }
}
