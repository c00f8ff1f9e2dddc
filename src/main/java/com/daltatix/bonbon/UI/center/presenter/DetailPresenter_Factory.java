/*
 * Supplies DetailPresenter to the dependency graph. get makes a new presenter on every call with
 * whatever RetrofitHelper the Provider returns at that moment. newInstance builds one from a
 * helper given directly, bypassing the Provider.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailPresenter_Factory implements Factory<DetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public DetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public DetailPresenter get() {
    return new DetailPresenter(mRetrofitHelperProvider.get());
  }

  public static DetailPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new DetailPresenter_Factory(mRetrofitHelperProvider);
  }

  public static DetailPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new DetailPresenter(mRetrofitHelper);
  }
}
