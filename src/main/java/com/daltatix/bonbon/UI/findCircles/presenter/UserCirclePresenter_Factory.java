/*
 * Supplies UserCirclePresenter instances to Dagger. get() pulls a RetrofitHelper from the stored
 * provider and constructs a presenter with it; create wraps a provider, and newInstance builds a
 * presenter from a helper that is already available.
 */
package com.daltatix.bonbon.UI.findCircles.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCirclePresenter_Factory implements Factory<UserCirclePresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public UserCirclePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public UserCirclePresenter get() {
    // Nothing is cached here, so each call constructs a new presenter.
    return new UserCirclePresenter(mRetrofitHelperProvider.get());
  }

  public static UserCirclePresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new UserCirclePresenter_Factory(mRetrofitHelperProvider);
  }

  public static UserCirclePresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new UserCirclePresenter(mRetrofitHelper);
  }
}
