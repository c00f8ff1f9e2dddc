/*
 * Implements Dagger's Factory interface for GruopMenberPresenter. It holds a Provider of
 * RetrofitHelper and, on every get(), asks that provider for a helper and passes it to a newly
 * constructed presenter. The static create wraps a Provider, while newInstance needs a helper
 * already in hand.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GruopMenberPresenter_Factory implements Factory<GruopMenberPresenter> {
  /**
   * Kept as a Provider rather than a RetrofitHelper, so a helper is fetched at each get() call
   * instead of once when the factory is built.
   */
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public GruopMenberPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public GruopMenberPresenter get() {
    return new GruopMenberPresenter(mRetrofitHelperProvider.get());
  }

  public static GruopMenberPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new GruopMenberPresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Builds a presenter directly from the given helper, bypassing any Provider.
   */
  public static GruopMenberPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new GruopMenberPresenter(mRetrofitHelper);
  }
}
