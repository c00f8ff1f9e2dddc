/*
 * Dagger factory for ReportPresenter. The instance method get builds a presenter from the
 * provider's helper, while the static create and newInstance build the factory or the presenter
 * from what the caller passes.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ReportPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ReportPresenter get() {
    // Calls the provider each time, so every get builds a new presenter.
    return new ReportPresenter(mRetrofitHelperProvider.get());
  }

  public static ReportPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ReportPresenter_Factory(mRetrofitHelperProvider);
  }

  public static ReportPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new ReportPresenter(mRetrofitHelper);
  }
}
