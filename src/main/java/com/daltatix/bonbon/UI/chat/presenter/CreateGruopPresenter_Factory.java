/*
 * Dagger Factory for CreateGruopPresenter. get() takes a RetrofitHelper from the held Provider and
 * constructs a new presenter. The static create and newInstance offer the same construction
 * without an existing factory instance.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGruopPresenter_Factory implements Factory<CreateGruopPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public CreateGruopPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public CreateGruopPresenter get() {
    // A new presenter is built on every get(); this factory caches no instance.
    return new CreateGruopPresenter(mRetrofitHelperProvider.get());
  }

  public static CreateGruopPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new CreateGruopPresenter_Factory(mRetrofitHelperProvider);
  }

  public static CreateGruopPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new CreateGruopPresenter(mRetrofitHelper);
  }
}
