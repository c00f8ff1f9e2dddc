/*
 * Supplies FenzuManagerPresenter objects to the Dagger graph. Each get() call resolves a
 * RetrofitHelper from the Provider and returns a new presenter built by newInstance. The static
 * create only wraps the given Provider in a new factory.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FenzuManagerPresenter_Factory implements Factory<FenzuManagerPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public FenzuManagerPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public FenzuManagerPresenter get() {
    return newInstance(mRetrofitHelperProvider.get());
  }

  public static FenzuManagerPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FenzuManagerPresenter_Factory(mRetrofitHelperProvider);
  }

  public static FenzuManagerPresenter newInstance(RetrofitHelper retrofitHelper) {
    return new FenzuManagerPresenter(retrofitHelper);
  }
}
