/*
 * Dagger factory for SharePresenter. get pulls a RetrofitHelper from the stored provider and
 * builds a presenter with it, create wraps a provider, and newInstance builds a presenter from a
 * helper passed in.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePresenter_Factory implements Factory<SharePresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SharePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SharePresenter get() {
    // Nothing is cached, so each call yields a separate presenter.
    return new SharePresenter(mRetrofitHelperProvider.get());
  }

  public static SharePresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SharePresenter_Factory(mRetrofitHelperProvider);
  }

  public static SharePresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new SharePresenter(mRetrofitHelper);
  }
}
