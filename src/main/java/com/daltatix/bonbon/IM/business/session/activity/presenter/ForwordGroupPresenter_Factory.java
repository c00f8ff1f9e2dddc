/*
 * Builds ForwordGroupPresenter instances for dependency injection from a stored Provider of
 * RetrofitHelper.
 */
package com.daltatix.bonbon.IM.business.session.activity.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForwordGroupPresenter_Factory implements Factory<ForwordGroupPresenter> {
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public ForwordGroupPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public ForwordGroupPresenter get() {
        // The provider is asked again on each get, so each call returns a new presenter with
        // whatever helper the provider supplies at that moment.
        return new ForwordGroupPresenter(mRetrofitHelperProvider.get());
    }

    public static ForwordGroupPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new ForwordGroupPresenter_Factory(mRetrofitHelperProvider);
    }

    /**
     * Skips the provider and builds a presenter straight from the given helper.
     */
    public static ForwordGroupPresenter newInstance(RetrofitHelper retrofitHelper) {
        return new ForwordGroupPresenter(retrofitHelper);
    }
}
