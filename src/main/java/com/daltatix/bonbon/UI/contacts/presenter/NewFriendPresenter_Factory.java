/*
 * Supplies NewFriendPresenter instances for Dagger. get() asks the stored Provider for a
 * RetrofitHelper on every call, so each call builds a new presenter. create wraps a provider in a
 * factory, and newInstance builds a presenter straight from a helper.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewFriendPresenter_Factory implements Factory<NewFriendPresenter> {

    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public NewFriendPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public NewFriendPresenter get() {
        return new NewFriendPresenter(mRetrofitHelperProvider.get());
    }

    public static NewFriendPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new NewFriendPresenter_Factory(mRetrofitHelperProvider);
    }

    /**
     * Skips the Provider entirely and uses a helper that has already been obtained.
     */
    public static NewFriendPresenter newInstance(RetrofitHelper mRetrofitHelper) {
        return new NewFriendPresenter(mRetrofitHelper);
    }
}
