/*
 * Builds UserSettingPresenter objects for Dagger in one of two ways. get() takes a RetrofitHelper
 * from a Provider, and the static newInstance takes a RetrofitHelper directly.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingPresenter_Factory implements Factory<UserSettingPresenter> {
  /**
   * Queried on every get() call rather than once at construction, so each presenter receives
   * whatever instance the provider returns at that moment.
   */
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public UserSettingPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public UserSettingPresenter get() {
    return new UserSettingPresenter(mRetrofitHelperProvider.get());
  }

  public static UserSettingPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new UserSettingPresenter_Factory(mRetrofitHelperProvider);
  }

  /** Proxies {@link UserSettingPresenter#UserSettingPresenter(RetrofitHelper)}. */
  public static UserSettingPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new UserSettingPresenter(mRetrofitHelper);
  }
}
