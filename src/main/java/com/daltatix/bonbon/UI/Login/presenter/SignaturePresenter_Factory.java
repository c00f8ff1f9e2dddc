/*
 * Builds SignaturePresenter instances for dependency injection. get resolves a RetrofitHelper from
 * the stored provider, create wraps a provider, and newInstance takes a helper directly.
 */
package com.daltatix.bonbon.UI.Login.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignaturePresenter_Factory implements Factory<SignaturePresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SignaturePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SignaturePresenter get() {
    // Each call builds a new presenter and asks the provider again.
    return new SignaturePresenter(mRetrofitHelperProvider.get());
  }

  public static SignaturePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SignaturePresenter_Factory(mRetrofitHelperProvider);
  }

  public static SignaturePresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new SignaturePresenter(mRetrofitHelper);
  }
}
