/*
 * A Dagger Factory for SettingBlackListPresenter; sitting in the same package lets it reach the
 * package-private constructor.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingBlackListPresenter_Factory implements Factory<SettingBlackListPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SettingBlackListPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  /**
   * Creates a new presenter on every call, with a RetrofitHelper taken from the provider each
   * time.
   */
  @Override
  public SettingBlackListPresenter get() {
    return new SettingBlackListPresenter(mRetrofitHelperProvider.get());
  }

  public static SettingBlackListPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SettingBlackListPresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Builds the presenter directly from a given RetrofitHelper, without a provider.
   */
  public static SettingBlackListPresenter newInstance(
      RetrofitHelper mRetrofitHelper) {
    return new SettingBlackListPresenter(mRetrofitHelper);
  }
}
