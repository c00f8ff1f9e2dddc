package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger-style factory for SmsCodePresenter; get() asks its Provider for a RetrofitHelper at each
 * call.
 */
public final class SmsCodePresenter_Factory implements Factory<SmsCodePresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SmsCodePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SmsCodePresenter get() {
    // Builds a new presenter for each get() call.
    return new SmsCodePresenter(mRetrofitHelperProvider.get());
  }

  public static SmsCodePresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SmsCodePresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Builds a presenter straight from a given helper, with no provider.
   */
  public static SmsCodePresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new SmsCodePresenter(mRetrofitHelper);
  }
}
