package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DetailCommentPresenter. It can call the package-private constructor because
 * it is in the same package.
 */
public final class DetailCommentPresenter_Factory implements Factory<DetailCommentPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public DetailCommentPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public DetailCommentPresenter get() {
    // Returns a new presenter on each call, built from a fresh get() on the provider.
    return new DetailCommentPresenter(mRetrofitHelperProvider.get());
  }

  public static DetailCommentPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new DetailCommentPresenter_Factory(mRetrofitHelperProvider);
  }

  public static DetailCommentPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new DetailCommentPresenter(mRetrofitHelper);
  }
}
