/*
 * Makes DeleteAccountPhonePresenter objects for dagger's Factory interface, building them from a
 * Provider of RetrofitHelper or, via newInstance, from a helper passed straight in.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountPhonePresenter_Factory
    implements Factory<DeleteAccountPhonePresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public DeleteAccountPhonePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public DeleteAccountPhonePresenter get() {
    // Asks the provider for a helper on each call and wraps it in a new presenter, so two get()
    // calls give two separate presenters.
    return new DeleteAccountPhonePresenter(mRetrofitHelperProvider.get());
  }

  public static DeleteAccountPhonePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new DeleteAccountPhonePresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Uses the supplied helper directly, without a provider.
   */
  public static DeleteAccountPhonePresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new DeleteAccountPhonePresenter(mRetrofitHelper);
  }
}
