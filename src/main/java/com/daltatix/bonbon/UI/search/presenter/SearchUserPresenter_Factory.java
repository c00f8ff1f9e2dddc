/*
 * Dagger-style factory for SearchUserPresenter. get() asks the provider for a RetrofitHelper on
 * every call and builds a new presenter, while newInstance takes the helper directly.
 */
package com.daltatix.bonbon.UI.search.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchUserPresenter_Factory implements Factory<SearchUserPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SearchUserPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SearchUserPresenter get() {
    // Nothing is cached, so each get() returns a separate presenter with its own subscriptions.
    return new SearchUserPresenter(mRetrofitHelperProvider.get());
  }

  public static SearchUserPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SearchUserPresenter_Factory(mRetrofitHelperProvider);
  }

  public static SearchUserPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new SearchUserPresenter(mRetrofitHelper);
  }
}
