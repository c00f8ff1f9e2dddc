/*
 * Dagger factory for SearchAllPresenter. get() builds a fresh presenter on each call, pulling a
 * RetrofitHelper from the provider at that moment. create only wraps the provider, and newInstance
 * skips the provider and uses the helper it is given.
 */
package com.daltatix.bonbon.UI.search.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAllPresenter_Factory implements Factory<SearchAllPresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public SearchAllPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public SearchAllPresenter get() {
        // The factory caches nothing, so two get() calls yield two presenters.
        return new SearchAllPresenter(mRetrofitHelperProvider.get());
    }

    public static SearchAllPresenter_Factory create(
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new SearchAllPresenter_Factory(mRetrofitHelperProvider);
    }

    public static SearchAllPresenter newInstance(RetrofitHelper retrofitHelper) {
        return new SearchAllPresenter(retrofitHelper);
    }
}
