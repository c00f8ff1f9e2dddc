/*
 * Implements Dagger's Factory for MyHomePageDynamicPresenter. get pulls a RetrofitHelper from the
 * stored Provider and constructs a new presenter each time it is called. create builds the factory
 * around a provider, and newInstance constructs a presenter directly from a helper the caller
 * supplies.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyHomePageDynamicPresenter_Factory
    implements Factory<MyHomePageDynamicPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public MyHomePageDynamicPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public MyHomePageDynamicPresenter get() {
    return new MyHomePageDynamicPresenter(mRetrofitHelperProvider.get());
  }

  public static MyHomePageDynamicPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MyHomePageDynamicPresenter_Factory(mRetrofitHelperProvider);
  }

  public static MyHomePageDynamicPresenter newInstance(
      RetrofitHelper mRetrofitHelper) {
    return new MyHomePageDynamicPresenter(mRetrofitHelper);
  }
}
