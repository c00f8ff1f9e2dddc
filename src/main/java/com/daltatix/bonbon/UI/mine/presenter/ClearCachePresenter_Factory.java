/*
 * Produces ClearCachePresenter objects for dagger's Factory interface, from a RetrofitHelper
 * Provider or, through newInstance, from a helper supplied directly.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearCachePresenter_Factory implements Factory<ClearCachePresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ClearCachePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ClearCachePresenter get() {
    // The provider is consulted on each call, and a new presenter is built every time.
    return new ClearCachePresenter(mRetrofitHelperProvider.get());
  }

  public static ClearCachePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ClearCachePresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Builds the presenter from the given helper without going through any provider.
   */
  public static ClearCachePresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new ClearCachePresenter(mRetrofitHelper);
  }
}
