/*
 * Implements Dagger's Factory for WelcomPresenter around a RetrofitHelper provider.
 */
package com.daltatix.bonbon.UI.Login.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomPresenter_Factory
    implements Factory<WelcomPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public WelcomPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public WelcomPresenter get() {
    // Pulls a helper from the provider on each call, so each get() returns a new presenter
    // instance.
    return new WelcomPresenter(mRetrofitHelperProvider.get());
  }

  /**
   * Wraps a provider in a new factory; no helper is fetched until get() is called.
   */
  public static WelcomPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new WelcomPresenter_Factory(mRetrofitHelperProvider);
  }

  public static WelcomPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new WelcomPresenter(mRetrofitHelper);
  }
}
