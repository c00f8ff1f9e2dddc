/*
 * Dagger Factory for ForbiddenWordsPresenter. get() obtains a RetrofitHelper from the stored
 * Provider and constructs a new presenter, and the static create and newInstance provide the same
 * construction outside an instance.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForbiddenWordsPresenter_Factory implements Factory<ForbiddenWordsPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ForbiddenWordsPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ForbiddenWordsPresenter get() {
    // No instance is cached here, so each get() yields a separate presenter with its own
    // subscriptions.
    return new ForbiddenWordsPresenter(mRetrofitHelperProvider.get());
  }

  public static ForbiddenWordsPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ForbiddenWordsPresenter_Factory(mRetrofitHelperProvider);
  }

  public static ForbiddenWordsPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new ForbiddenWordsPresenter(mRetrofitHelper);
  }
}
