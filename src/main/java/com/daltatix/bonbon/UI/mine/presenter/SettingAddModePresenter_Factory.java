/*
 * A Dagger Factory for SettingAddModePresenter that takes its RetrofitHelper from a Provider.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingAddModePresenter_Factory implements Factory<SettingAddModePresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SettingAddModePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  /**
   * Each call constructs a new presenter with a RetrofitHelper freshly obtained from the provider;
   * nothing is cached.
   */
  @Override
  public SettingAddModePresenter get() {
    return new SettingAddModePresenter(mRetrofitHelperProvider.get());
  }

  public static SettingAddModePresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SettingAddModePresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Builds a presenter directly from a given RetrofitHelper instead of a provider.
   */
  public static SettingAddModePresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new SettingAddModePresenter(mRetrofitHelper);
  }
}
