/*
 * Builds LoginMainPresenter instances for dependency injection. get resolves a RetrofitHelper from
 * the stored provider, create wraps a provider, and newInstance takes a helper directly.
 */
package com.daltatix.bonbon.UI.Login.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginMainPresenter_Factory implements Factory<LoginMainPresenter>
{
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public LoginMainPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider)
    {
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    public LoginMainPresenter get()
    {
        // Each call builds a new presenter and asks the provider again for its helper.
        return new LoginMainPresenter(this.mRetrofitHelperProvider.get());
    }

    public static LoginMainPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider)
    {
        return new LoginMainPresenter_Factory(mRetrofitHelperProvider);
    }

    public static LoginMainPresenter newInstance(RetrofitHelper mRetrofitHelper)
    {
        return new LoginMainPresenter(mRetrofitHelper);
    }
}
