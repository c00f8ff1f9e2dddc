/*
 * Supplies VisitorPresenter instances for Dagger. get() builds each one from a RetrofitHelper
 * taken from the stored Provider, and newInstance builds one from a RetrofitHelper the caller
 * passes in.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitorPresenter_Factory implements Factory<VisitorPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public VisitorPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public VisitorPresenter get() {
    return new VisitorPresenter(mRetrofitHelperProvider.get());
  }

  /**
   * create only wraps the provider, so no RetrofitHelper is requested until get() is called.
   */
  public static VisitorPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new VisitorPresenter_Factory(mRetrofitHelperProvider);
  }

  /** Proxies {@link VisitorPresenter#VisitorPresenter(RetrofitHelper)}. */
  public static VisitorPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new VisitorPresenter(mRetrofitHelper);
  }
}
