/*
 * Supplies AddFenzuPresenter objects for Dagger. get() pulls a RetrofitHelper from the provider
 * and builds a fresh presenter on every call, so this factory itself never reuses an instance.
 * create wraps a provider, and newInstance builds a presenter from a helper already in hand.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFenzuPresenter_Factory implements Factory<AddFenzuPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public AddFenzuPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public AddFenzuPresenter get() {
    return new AddFenzuPresenter(mRetrofitHelperProvider.get());
  }

  public static AddFenzuPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new AddFenzuPresenter_Factory(mRetrofitHelperProvider);
  }

  public static AddFenzuPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new AddFenzuPresenter(mRetrofitHelper);
  }
}
