/*
 * Supplies MedalWallPresenter through Dagger's Factory contract. create wraps a Provider of
 * RetrofitHelper, and get pulls a helper from it and builds a fresh presenter each time.
 * newInstance builds one from a helper the caller already has, with no provider involved.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedalWallPresenter_Factory implements Factory<MedalWallPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public MedalWallPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public MedalWallPresenter get() {
    return new MedalWallPresenter(mRetrofitHelperProvider.get());
  }

  public static MedalWallPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MedalWallPresenter_Factory(mRetrofitHelperProvider);
  }

  public static MedalWallPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new MedalWallPresenter(mRetrofitHelper);
  }
}
