package com.daltatix.bonbon.UI.find.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory producing FindConditionPresenter instances. get() builds a new presenter from a
 * RetrofitHelper taken from the stored Provider. The static create and newInstance methods let
 * wiring code build the factory or the presenter directly.
 */
public final class FindConditionPresenter_Factory implements Factory<FindConditionPresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public FindConditionPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public FindConditionPresenter get() {
        // A new presenter is built on every call, with a helper fetched from the provider each
        // time.
        return new FindConditionPresenter(mRetrofitHelperProvider.get());
    }

    public static FindConditionPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new FindConditionPresenter_Factory(mRetrofitHelperProvider);
    }

    /**
     * Bypasses the provider and uses the helper supplied by the caller.
     */
    public static FindConditionPresenter newInstance(RetrofitHelper mRetrofitHelper) {
        return new FindConditionPresenter(mRetrofitHelper);
    }
}
