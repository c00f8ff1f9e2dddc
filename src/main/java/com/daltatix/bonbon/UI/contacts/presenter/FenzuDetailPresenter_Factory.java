/*
 * Supplies FenzuDetailPresenter objects to the Dagger graph. get() takes a RetrofitHelper from the
 * Provider each time it is called and constructs a new presenter through newInstance. The static
 * create stores the Provider in a new factory for that graph.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FenzuDetailPresenter_Factory implements Factory<FenzuDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public FenzuDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public FenzuDetailPresenter get() {
    return newInstance(mRetrofitHelperProvider.get());
  }

  public static FenzuDetailPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FenzuDetailPresenter_Factory(mRetrofitHelperProvider);
  }

  public static FenzuDetailPresenter newInstance(RetrofitHelper retrofitHelper) {
    return new FenzuDetailPresenter(retrofitHelper);
  }
}
