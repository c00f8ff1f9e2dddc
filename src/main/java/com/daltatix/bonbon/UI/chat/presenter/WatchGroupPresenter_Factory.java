/*
 * Implements Dagger's Factory interface for WatchGroupPresenter. It keeps a Provider of
 * RetrofitHelper and constructs a new presenter from that provider's output on every get().
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchGroupPresenter_Factory implements Factory<WatchGroupPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public WatchGroupPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public WatchGroupPresenter get() {
    return new WatchGroupPresenter(mRetrofitHelperProvider.get());
  }

  /**
   * Static entry point that wraps a Provider in a new factory; it creates no presenter itself.
   */
  public static WatchGroupPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new WatchGroupPresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Builds a WatchGroupPresenter from a given helper, bypassing the factory and its Provider.
   */
  public static WatchGroupPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new WatchGroupPresenter(mRetrofitHelper);
  }
}
