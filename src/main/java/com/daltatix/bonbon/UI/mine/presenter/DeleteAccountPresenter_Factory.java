/*
 * Yields DeleteAccountPresenter objects for dagger's Factory interface, either through a
 * RetrofitHelper Provider or, with newInstance, from a helper given directly.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountPresenter_Factory implements Factory<DeleteAccountPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public DeleteAccountPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public DeleteAccountPresenter get() {
    // Every call fetches a helper from the provider and builds a new presenter around it, so
    // nothing is cached here.
    return new DeleteAccountPresenter(mRetrofitHelperProvider.get());
  }

  public static DeleteAccountPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new DeleteAccountPresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Builds from the passed helper and leaves out the provider.
   */
  public static DeleteAccountPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new DeleteAccountPresenter(mRetrofitHelper);
  }
}
