/*
 * Supplies TeamJoinPresenter instances for Dagger. get() pulls a fresh RetrofitHelper from the
 * stored Provider and wraps it in a new presenter each time. The static create and newInstance
 * methods build the factory or the presenter directly.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamJoinPresenter_Factory implements Factory<TeamJoinPresenter> {

    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public TeamJoinPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public TeamJoinPresenter get() {
        // No instance is cached, so two get() calls return two separate presenters.
        return new TeamJoinPresenter(mRetrofitHelperProvider.get());
    }

    public static TeamJoinPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new TeamJoinPresenter_Factory(mRetrofitHelperProvider);
    }

    public static TeamJoinPresenter newInstance(RetrofitHelper mRetrofitHelper) {
        return new TeamJoinPresenter(mRetrofitHelper);
    }
}
