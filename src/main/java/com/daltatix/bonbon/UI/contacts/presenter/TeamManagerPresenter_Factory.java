/*
 * Supplies TeamManagerPresenter instances for Dagger. Each get() fetches a RetrofitHelper from the
 * stored Provider and passes it to a new presenter. create builds the factory around a provider,
 * and newInstance builds a presenter from a helper directly.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamManagerPresenter_Factory implements Factory<TeamManagerPresenter> {

    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public TeamManagerPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public TeamManagerPresenter get() {
        // Nothing is cached, so every get() returns a separate presenter holding whatever helper
        // the provider supplied.
        return new TeamManagerPresenter(mRetrofitHelperProvider.get());
    }

    public static TeamManagerPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new TeamManagerPresenter_Factory(mRetrofitHelperProvider);
    }

    public static TeamManagerPresenter newInstance(RetrofitHelper mRetrofitHelper) {
        return new TeamManagerPresenter(mRetrofitHelper);
    }
}
