/*
 * Builds SettingPassPresenter instances for dependency injection. get resolves a RetrofitHelper
 * from the stored provider, create wraps a provider, and newInstance takes a helper directly.
 */
package com.daltatix.bonbon.UI.Login.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPassPresenter_Factory implements Factory<SettingPassPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SettingPassPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SettingPassPresenter get() {
    // Each call builds a new presenter and asks the provider again.
    return new SettingPassPresenter(mRetrofitHelperProvider.get());
  }

  public static SettingPassPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SettingPassPresenter_Factory(mRetrofitHelperProvider);
  }

  public static SettingPassPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new SettingPassPresenter(mRetrofitHelper);
  }
}
