/*
 * Builds CircleEditPresenter for injection. get() pulls a RetrofitHelper from the provider and
 * constructs a new presenter on every call, so nothing is cached here. create wraps a provider in
 * this factory, and newInstance builds a presenter from a helper the caller already holds.
 */
package com.daltatix.bonbon.UI.findCircles.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleEditPresenter_Factory implements Factory<CircleEditPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public CircleEditPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public CircleEditPresenter get() {
    return new CircleEditPresenter(mRetrofitHelperProvider.get());
  }

  public static CircleEditPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new CircleEditPresenter_Factory(mRetrofitHelperProvider);
  }

  public static CircleEditPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new CircleEditPresenter(mRetrofitHelper);
  }
}
