/*
 * Dagger factory for ShareSearchPresenter. get builds a presenter with the RetrofitHelper its
 * provider returns, create makes a factory around a provider, and newInstance builds a presenter
 * straight from a helper the caller supplies.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareSearchPresenter_Factory implements Factory<ShareSearchPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ShareSearchPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ShareSearchPresenter get() {
    // The provider is consulted on every call, and no presenter is reused between calls.
    return new ShareSearchPresenter(mRetrofitHelperProvider.get());
  }

  public static ShareSearchPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ShareSearchPresenter_Factory(mRetrofitHelperProvider);
  }

  public static ShareSearchPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new ShareSearchPresenter(mRetrofitHelper);
  }
}
