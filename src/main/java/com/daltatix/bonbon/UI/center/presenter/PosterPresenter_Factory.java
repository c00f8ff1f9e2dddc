/*
 * Dagger factory for PosterPresenter. get builds a presenter from the helper its provider
 * supplies, create turns a provider into a factory, and newInstance skips the provider and uses a
 * helper given directly.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosterPresenter_Factory implements Factory<PosterPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public PosterPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public PosterPresenter get() {
    // A new presenter is built on every call, and nothing is kept between calls.
    return new PosterPresenter(mRetrofitHelperProvider.get());
  }

  public static PosterPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new PosterPresenter_Factory(mRetrofitHelperProvider);
  }

  public static PosterPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new PosterPresenter(mRetrofitHelper);
  }
}
