/*
 * Dagger factory that builds MainPresenter from a Provider of RetrofitHelper. get() fetches a
 * helper from the provider on every call and wraps it in a new presenter. create stores the
 * provider, and newInstance skips the provider and takes a helper directly.
 */
package com.daltatix.bonbon.UI.main.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public MainPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public MainPresenter get() {
    return new MainPresenter(mRetrofitHelperProvider.get());
  }

  public static MainPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MainPresenter_Factory(mRetrofitHelperProvider);
  }

  public static MainPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new MainPresenter(mRetrofitHelper);
  }
}
