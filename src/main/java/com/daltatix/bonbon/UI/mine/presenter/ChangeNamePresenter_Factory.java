/*
 * Supplies ChangeNamePresenter objects through dagger's Factory interface, building them from a
 * RetrofitHelper Provider or, with newInstance, from a helper given directly.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeNamePresenter_Factory implements Factory<ChangeNamePresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ChangeNamePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ChangeNamePresenter get() {
    // Calls the provider on every get(), so each call yields a separate presenter rather than a
    // shared one.
    return new ChangeNamePresenter(mRetrofitHelperProvider.get());
  }

  public static ChangeNamePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ChangeNamePresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Constructs the presenter straight from the passed helper, with no provider involved.
   */
  public static ChangeNamePresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new ChangeNamePresenter(mRetrofitHelper);
  }
}
