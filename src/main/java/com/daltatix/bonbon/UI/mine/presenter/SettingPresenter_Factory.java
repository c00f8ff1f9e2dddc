/*
 * A Dagger Factory for SettingPresenter that supplies its RetrofitHelper through a Provider.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SettingPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  /**
   * Returns a new presenter per call, asking the provider for the helper each time.
   */
  @Override
  public SettingPresenter get() {
    return new SettingPresenter(mRetrofitHelperProvider.get());
  }

  public static SettingPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SettingPresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Constructs the presenter from a helper the caller already holds, skipping the provider.
   */
  public static SettingPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new SettingPresenter(mRetrofitHelper);
  }
}
