/*
 * Builds DailogPresenter instances for the dependency graph. get creates a new presenter on each
 * call, using whatever RetrofitHelper the stored Provider returns at that moment. The static
 * newInstance takes a helper directly and skips the Provider.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailogPresenter_Factory implements Factory<DailogPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public DailogPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public DailogPresenter get() {
    return new DailogPresenter(mRetrofitHelperProvider.get());
  }

  public static DailogPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new DailogPresenter_Factory(mRetrofitHelperProvider);
  }

  public static DailogPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new DailogPresenter(mRetrofitHelper);
  }
}
