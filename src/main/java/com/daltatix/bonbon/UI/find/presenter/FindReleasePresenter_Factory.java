/*
 * Dagger factory for FindReleasePresenter. get() pulls a RetrofitHelper from the stored provider
 * on each call and passes it to newInstance, so each get() returns a new presenter. create wraps a
 * provider in a factory, and newInstance builds a presenter from a helper the caller already
 * holds.
 */
package com.daltatix.bonbon.UI.find.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindReleasePresenter_Factory implements Factory<FindReleasePresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public FindReleasePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public FindReleasePresenter get() {
    return newInstance(mRetrofitHelperProvider.get());
  }

  public static FindReleasePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FindReleasePresenter_Factory(mRetrofitHelperProvider);
  }

  public static FindReleasePresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new FindReleasePresenter(mRetrofitHelper);
  }
}
