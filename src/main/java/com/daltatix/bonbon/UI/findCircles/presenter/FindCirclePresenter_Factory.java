/*
 * Builds FindCirclePresenter for injection. get() pulls a RetrofitHelper from the provider and
 * constructs a new presenter on every call, so nothing is cached here. create wraps a provider in
 * this factory, and newInstance builds a presenter from a helper the caller already holds.
 */
package com.daltatix.bonbon.UI.findCircles.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindCirclePresenter_Factory implements Factory<FindCirclePresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public FindCirclePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public FindCirclePresenter get() {
    return new FindCirclePresenter(mRetrofitHelperProvider.get());
  }

  public static FindCirclePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FindCirclePresenter_Factory(mRetrofitHelperProvider);
  }

  public static FindCirclePresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new FindCirclePresenter(mRetrofitHelper);
  }
}
