/*
 * Builds BigHeadPresenter objects for dagger's Factory interface, either from a Provider of
 * RetrofitHelper or, through newInstance, from a helper passed in directly.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BigHeadPresenter_Factory implements Factory<BigHeadPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public BigHeadPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public BigHeadPresenter get() {
    // The provider is asked again on each call, so every get() returns a new presenter holding
    // whatever helper the provider gives at that moment.
    return new BigHeadPresenter(mRetrofitHelperProvider.get());
  }

  public static BigHeadPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new BigHeadPresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Bypasses any provider and wraps the given helper at once.
   */
  public static BigHeadPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new BigHeadPresenter(mRetrofitHelper);
  }
}
