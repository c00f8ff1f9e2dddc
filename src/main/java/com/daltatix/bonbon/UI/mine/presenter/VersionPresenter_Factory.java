/*
 * Creates VersionPresenter objects for Dagger. get() pulls a RetrofitHelper from the stored
 * Provider on each call, while newInstance takes one directly.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionPresenter_Factory implements Factory<VersionPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public VersionPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public VersionPresenter get() {
    // No instance is cached here, so every get() call builds a separate presenter.
    return new VersionPresenter(mRetrofitHelperProvider.get());
  }

  public static VersionPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new VersionPresenter_Factory(mRetrofitHelperProvider);
  }

  /** Proxies {@link VersionPresenter#VersionPresenter(RetrofitHelper)}. */
  public static VersionPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new VersionPresenter(mRetrofitHelper);
  }
}
