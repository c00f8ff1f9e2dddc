/*
 * Dagger factory for JurisdictionPresenter. get builds a new presenter with a RetrofitHelper
 * pulled from the stored provider, create wraps a provider in a factory, and newInstance builds a
 * presenter from a helper the caller already has.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JurisdictionPresenter_Factory implements Factory<JurisdictionPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public JurisdictionPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public JurisdictionPresenter get() {
    // Queries the provider on each call and caches nothing here, so every get returns a fresh
    // presenter.
    return new JurisdictionPresenter(mRetrofitHelperProvider.get());
  }

  public static JurisdictionPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new JurisdictionPresenter_Factory(mRetrofitHelperProvider);
  }

  public static JurisdictionPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new JurisdictionPresenter(mRetrofitHelper);
  }
}
