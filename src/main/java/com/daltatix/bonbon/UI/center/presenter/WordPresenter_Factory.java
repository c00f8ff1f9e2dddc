/*
 * Dagger Factory for WordPresenter. get() takes a RetrofitHelper from the held Provider and passes
 * it to newInstance, so every get() call builds a new presenter.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordPresenter_Factory implements Factory<WordPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public WordPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public WordPresenter get() {
    return newInstance(mRetrofitHelperProvider.get());
  }

  public static WordPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new WordPresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Constructs a WordPresenter directly from a ready RetrofitHelper, without going through the
   * provider.
   */
  public static WordPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new WordPresenter(mRetrofitHelper);
  }
}
