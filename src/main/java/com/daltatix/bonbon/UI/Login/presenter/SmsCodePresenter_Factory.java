/*
 * Implements Dagger's Factory so the injector can build SmsCodePresenter from a RetrofitHelper
 * provider.
 */
package com.daltatix.bonbon.UI.Login.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsCodePresenter_Factory
    implements Factory<SmsCodePresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SmsCodePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SmsCodePresenter get() {
    // Asks the provider for a helper on every call, so each get() returns a new presenter.
    return new SmsCodePresenter(mRetrofitHelperProvider.get());
  }

  public static SmsCodePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SmsCodePresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Builds a presenter directly from a helper, without going through any provider.
   */
  public static SmsCodePresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new SmsCodePresenter(mRetrofitHelper);
  }
}
