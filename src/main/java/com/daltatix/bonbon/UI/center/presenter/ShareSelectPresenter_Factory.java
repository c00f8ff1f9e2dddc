/*
 * Dagger factory for ShareSelectPresenter. get builds a presenter from the helper its provider
 * yields, create wraps a provider in a new factory, and newInstance builds a presenter from a
 * RetrofitHelper handed in directly.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareSelectPresenter_Factory implements Factory<ShareSelectPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ShareSelectPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ShareSelectPresenter get() {
    // Each call fetches from the provider and builds a new presenter, and nothing is cached.
    return new ShareSelectPresenter(mRetrofitHelperProvider.get());
  }

  public static ShareSelectPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ShareSelectPresenter_Factory(mRetrofitHelperProvider);
  }

  public static ShareSelectPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new ShareSelectPresenter(mRetrofitHelper);
  }
}
