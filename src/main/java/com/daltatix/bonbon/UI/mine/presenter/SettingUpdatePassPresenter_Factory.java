/*
 * Dagger-style factory for SettingUpdatePassPresenter, holding a Provider of RetrofitHelper.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingUpdatePassPresenter_Factory
    implements Factory<SettingUpdatePassPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SettingUpdatePassPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SettingUpdatePassPresenter get() {
    // The provider is asked for its RetrofitHelper at each call, and each call builds a new
    // presenter.
    return new SettingUpdatePassPresenter(mRetrofitHelperProvider.get());
  }

  public static SettingUpdatePassPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SettingUpdatePassPresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Builds a presenter straight from a helper, with no provider involved.
   */
  public static SettingUpdatePassPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new SettingUpdatePassPresenter(mRetrofitHelper);
  }
}
