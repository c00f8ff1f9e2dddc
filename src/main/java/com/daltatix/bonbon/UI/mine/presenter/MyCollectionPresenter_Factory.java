/*
 * Provides MyCollectionPresenter instances via Dagger's Factory. The stored Provider of
 * RetrofitHelper is asked for a helper on every get, and each call yields a new presenter. create
 * wraps a provider, and newInstance builds a presenter from a helper already in hand.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCollectionPresenter_Factory implements Factory<MyCollectionPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public MyCollectionPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public MyCollectionPresenter get() {
    return new MyCollectionPresenter(mRetrofitHelperProvider.get());
  }

  public static MyCollectionPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MyCollectionPresenter_Factory(mRetrofitHelperProvider);
  }

  public static MyCollectionPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new MyCollectionPresenter(mRetrofitHelper);
  }
}
