/*
 * Builds FollowPresenter instances for Dagger's Factory interface from a Provider of
 * RetrofitHelper. get asks the provider for a helper on every call and returns a new presenter.
 * newInstance takes a helper directly and never touches a provider.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowPresenter_Factory implements Factory<FollowPresenter> {
  /**
   * Held for the factory's whole life and queried once per get call.
   */
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public FollowPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public FollowPresenter get() {
    return new FollowPresenter(mRetrofitHelperProvider.get());
  }

  public static FollowPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FollowPresenter_Factory(mRetrofitHelperProvider);
  }

  public static FollowPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new FollowPresenter(mRetrofitHelper);
  }
}
