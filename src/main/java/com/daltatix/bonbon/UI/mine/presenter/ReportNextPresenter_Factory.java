/*
 * A Dagger Factory for ReportNextPresenter that resolves its RetrofitHelper from a Provider.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportNextPresenter_Factory implements Factory<ReportNextPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ReportNextPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  /**
   * Builds a fresh presenter on each call and queries the provider each time.
   */
  @Override
  public ReportNextPresenter get() {
    return new ReportNextPresenter(mRetrofitHelperProvider.get());
  }

  /**
   * Wraps the given provider in a new factory.
   */
  public static ReportNextPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ReportNextPresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Builds a presenter from an already resolved RetrofitHelper, without going through a provider.
   */
  public static ReportNextPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new ReportNextPresenter(mRetrofitHelper);
  }
}
