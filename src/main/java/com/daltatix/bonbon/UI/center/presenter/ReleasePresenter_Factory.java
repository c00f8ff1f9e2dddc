/*
 * Dagger factory for ReleasePresenter that builds each presenter with a RetrofitHelper taken from
 * its provider. The static create and newInstance let callers build the factory, or a presenter,
 * without going through get.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleasePresenter_Factory implements Factory<ReleasePresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ReleasePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ReleasePresenter get() {
    // Asks the provider again on each call, so no presenter instance is reused.
    return new ReleasePresenter(mRetrofitHelperProvider.get());
  }

  public static ReleasePresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ReleasePresenter_Factory(mRetrofitHelperProvider);
  }

  public static ReleasePresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new ReleasePresenter(mRetrofitHelper);
  }
}
