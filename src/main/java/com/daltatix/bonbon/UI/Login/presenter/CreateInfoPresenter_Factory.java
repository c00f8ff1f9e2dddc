/*
 * Builds CreateInfoPresenter instances for dependency injection. get takes a RetrofitHelper from
 * the stored provider, create wraps a provider, and newInstance takes a ready helper.
 */
package com.daltatix.bonbon.UI.Login.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateInfoPresenter_Factory implements Factory<CreateInfoPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public CreateInfoPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public CreateInfoPresenter get() {
    // Each call builds a new presenter and asks the provider again; nothing is cached here.
    return new CreateInfoPresenter(mRetrofitHelperProvider.get());
  }

  public static CreateInfoPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new CreateInfoPresenter_Factory(mRetrofitHelperProvider);
  }

  public static CreateInfoPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new CreateInfoPresenter(mRetrofitHelper);
  }
}
