/*
 * Creates MyHomePageSettingPresenter for Dagger. That constructor is package-private, so this
 * factory must be in the same package to call it. get() reads a RetrofitHelper from the Provider
 * for each new presenter.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyHomePageSettingPresenter_Factory implements Factory<MyHomePageSettingPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public MyHomePageSettingPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public MyHomePageSettingPresenter get() {
    return new MyHomePageSettingPresenter(mRetrofitHelperProvider.get());
  }

  public static MyHomePageSettingPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MyHomePageSettingPresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Bypasses the Provider for callers that already hold a RetrofitHelper.
   */
  public static MyHomePageSettingPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new MyHomePageSettingPresenter(mRetrofitHelper);
  }
}
