/*
 * A Dagger Factory that creates MyZanPresenter instances from a Provider of RetrofitHelper.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyZanPresenter_Factory implements Factory<MyZanPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public MyZanPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  /**
   * Each call builds a new presenter and asks the provider again, so no instance is cached here.
   */
  @Override
  public MyZanPresenter get() {
    return new MyZanPresenter(mRetrofitHelperProvider.get());
  }

  public static MyZanPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MyZanPresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Direct construction path that skips the provider.
   */
  public static MyZanPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new MyZanPresenter(mRetrofitHelper);
  }
}
