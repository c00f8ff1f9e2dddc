/*
 * Supplies MatchChatPresenter instances to the Dagger graph. get() asks the held provider for a
 * RetrofitHelper on each call and wraps it in a new presenter, while newInstance builds one from a
 * helper the caller already has.
 */
package com.daltatix.bonbon.UI.play.onlinematch.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchChatPresenter_Factory implements Factory<MatchChatPresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public MatchChatPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public MatchChatPresenter get() {
        // Builds a new presenter on every call; the provider alone decides whether the helper is
        // shared.
        return new MatchChatPresenter(mRetrofitHelperProvider.get());
    }

    public static MatchChatPresenter_Factory create(
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new MatchChatPresenter_Factory(mRetrofitHelperProvider);
    }

    public static MatchChatPresenter newInstance(RetrofitHelper retrofitHelper) {
        return new MatchChatPresenter(retrofitHelper);
    }
}
