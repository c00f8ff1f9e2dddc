/*
 * Dagger factory that builds MinePresenter from a Provider of RetrofitHelper. get() takes a helper
 * from the provider on each call, so every presenter starts with its own isWorking flag set to
 * false. create wraps a provider, and newInstance uses a helper passed in directly.
 */
package com.daltatix.bonbon.UI.main.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public MinePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public MinePresenter get() {
    return new MinePresenter(mRetrofitHelperProvider.get());
  }

  public static MinePresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MinePresenter_Factory(mRetrofitHelperProvider);
  }

  public static MinePresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new MinePresenter(mRetrofitHelper);
  }
}
