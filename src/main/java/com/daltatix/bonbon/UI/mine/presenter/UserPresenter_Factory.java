package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger-style factory for UserPresenter, wrapping a Provider of RetrofitHelper.
 */
public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public UserPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public UserPresenter get() {
    // Gets a RetrofitHelper from the provider and builds a new UserPresenter on each call.
    return new UserPresenter(mRetrofitHelperProvider.get());
  }

  public static UserPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new UserPresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Builds a UserPresenter directly from a given helper.
   */
  public static UserPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new UserPresenter(mRetrofitHelper);
  }
}
