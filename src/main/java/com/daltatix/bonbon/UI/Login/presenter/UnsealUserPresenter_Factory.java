/*
 * Implements Dagger's Factory for UnsealUserPresenter, holding a RetrofitHelper provider and
 * offering both provider-based and direct construction.
 */
package com.daltatix.bonbon.UI.Login.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnsealUserPresenter_Factory
    implements Factory<UnsealUserPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public UnsealUserPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public UnsealUserPresenter get() {
    // Resolves the helper from the provider on every call, so each get() builds a separate
    // presenter.
    return new UnsealUserPresenter(mRetrofitHelperProvider.get());
  }

  public static UnsealUserPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new UnsealUserPresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Constructs a presenter from a helper the caller already has, without going through a provider.
   */
  public static UnsealUserPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new UnsealUserPresenter(mRetrofitHelper);
  }
}
