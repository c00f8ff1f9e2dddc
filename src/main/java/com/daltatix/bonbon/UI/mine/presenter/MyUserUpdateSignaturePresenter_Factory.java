/*
 * A Dagger Factory that builds MyUserUpdateSignaturePresenter from a Provider of RetrofitHelper.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyUserUpdateSignaturePresenter_Factory
    implements Factory<MyUserUpdateSignaturePresenter> {
  /**
   * Queried on every get call, so each presenter gets whatever instance the provider returns at
   * that moment.
   */
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public MyUserUpdateSignaturePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public MyUserUpdateSignaturePresenter get() {
    return new MyUserUpdateSignaturePresenter(mRetrofitHelperProvider.get());
  }

  public static MyUserUpdateSignaturePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MyUserUpdateSignaturePresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Builds the presenter from a ready RetrofitHelper, bypassing the provider.
   */
  public static MyUserUpdateSignaturePresenter newInstance(
      RetrofitHelper mRetrofitHelper) {
    return new MyUserUpdateSignaturePresenter(mRetrofitHelper);
  }
}
