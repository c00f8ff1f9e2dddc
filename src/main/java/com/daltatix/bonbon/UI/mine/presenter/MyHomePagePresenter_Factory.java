/*
 * Supplies MyHomePagePresenter for Dagger, either through get(), which reads a RetrofitHelper from
 * the stored Provider each time, or through newInstance, which takes the helper directly.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyHomePagePresenter_Factory implements Factory<MyHomePagePresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public MyHomePagePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public MyHomePagePresenter get() {
    // Each call constructs a fresh presenter instead of caching one.
    return new MyHomePagePresenter(mRetrofitHelperProvider.get());
  }

  public static MyHomePagePresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MyHomePagePresenter_Factory(mRetrofitHelperProvider);
  }

  public static MyHomePagePresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new MyHomePagePresenter(mRetrofitHelper);
  }
}
