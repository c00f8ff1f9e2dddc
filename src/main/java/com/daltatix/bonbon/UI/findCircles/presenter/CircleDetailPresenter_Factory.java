/*
 * Builds CircleDetailPresenter for injection. get() pulls a RetrofitHelper from the provider and
 * constructs a new presenter on every call, so nothing is cached here. create wraps a provider in
 * this factory, and newInstance builds a presenter from a helper the caller already holds.
 */
package com.daltatix.bonbon.UI.findCircles.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleDetailPresenter_Factory implements Factory<CircleDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public CircleDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public CircleDetailPresenter get() {
    return new CircleDetailPresenter(mRetrofitHelperProvider.get());
  }

  public static CircleDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new CircleDetailPresenter_Factory(mRetrofitHelperProvider);
  }

  public static CircleDetailPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new CircleDetailPresenter(mRetrofitHelper);
  }
}
